/*
 * Two pure static conversions that keep no state.
 */
package app.util;

import java.util.Locale;

/**
 * Time helpers of the time ruler and its segments: seconds from h:m:s, and milliseconds as text.
 */
public final class TimeUtils {
    private TimeUtils() {
    }

    /** Hours, minutes and (fractional) seconds as seconds: 1, 2, 5.5 gives 3725.5. */
    public static float toSeconds(int hours, int minutes, float seconds) {
        return hours * 3600f + minutes * 60f + seconds;
    }

    /** Milliseconds as "m:ss.t" (tenths), with hours in front when there are any: 3725500 gives "1:02:05.5". */
    public static String formatMillis(long millis) {
        // Tenths are truncated, not rounded: 1999 ms gives tenths 9 and seconds 1, shown as
        // 0:01.9.
        long tenths = (millis % 1000) / 100;
        long totalSeconds = millis / 1000;
        long hours = totalSeconds / 3600;
        long minutes = (totalSeconds % 3600) / 60;
        long seconds = totalSeconds % 60;
        if (hours > 0) {
            return String.format(Locale.US, "%d:%02d:%02d.%d", hours, minutes, seconds, tenths);
        }
        // Minutes are not padded when there are no hours, so 65000 ms gives 1:05.0.
        return String.format(Locale.US, "%d:%02d.%d", minutes, seconds, tenths);
    }
}
