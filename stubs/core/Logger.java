// Stand-in for CameraX's Logger as the obfuscated code names it (core.Logger).
package core;

import android.util.Log;

public final class Logger {
    private Logger() {
    }

    public static void debug(String tag, String message) {
        Log.d(tag, message);
    }
}
