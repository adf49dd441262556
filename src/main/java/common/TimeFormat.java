/*
 * Static helpers: formatTime truncates milliseconds to whole seconds and passes them to
 * formatPosition, which zero-pads minutes and seconds; checkState throws on a false condition.
 */
package common;

import java.util.Locale;

/** Time texts of the share screen's player, and a state check. */
public final class TimeFormat {
    /** Milliseconds as mm:ss. */
    public static String formatTime(int millis) {
        // E.g. 65999 ms becomes 65 s, shown as 01:05.
        return formatPosition(millis / 1000);
    }

    /** Seconds as mm:ss. */
    public static String formatPosition(long seconds) {
        return String.format(Locale.US, "%02d:%02d", seconds / 60, seconds % 60);
    }

    public static void checkState(boolean expression) {
        if (!expression) {
            throw new IllegalStateException();
        }
    }
}
