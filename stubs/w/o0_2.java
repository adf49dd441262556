// Stand-in for CameraX's Logger (obfuscated w.o0_2): writes to Logcat.
package w;

import android.util.Log;

public final class o0_2 {
    private o0_2() {
    }

    /** Logger.d */
    public static void a(String tag, String message) {
        // Logs every message; CameraX's Logger first checks its minimum level.
        Log.d(tag, message);
    }

    /** Logger.e */
    public static void b(String tag, String message) {
        Log.e(tag, message);
    }
}
