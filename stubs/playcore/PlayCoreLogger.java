// Stand-in for Play Core's internal logger: a tag prefix and message formatting.
package playcore;

import java.util.Locale;

public final class PlayCoreLogger {
    public final String prefix;

    public PlayCoreLogger(String tag) {
        prefix = "PlayCore:" + tag;
    }

    public static String format(String prefix, String fmt, Object[] args) {
        String message = args == null || args.length == 0 ? fmt : String.format(Locale.US, fmt, args);
        return prefix + " : " + message;
    }
}
