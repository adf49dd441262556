// Stand-in for CameraX's ContextUtil (obfuscated y.e_2).
package y;

import android.content.Context;

public final class e_2 {
    private e_2() {
    }

    /** getApplicationContext(context) */
    public static Context a(Context context) {
        Context app = context.getApplicationContext();
        // The attribution tag is dropped; CameraX keeps it on API 30 and up.
        return app != null ? app : context;
    }
}
