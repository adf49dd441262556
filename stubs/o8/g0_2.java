// Stand-in for the app's obfuscated copy of ExoPlayer's Util.
package o8;

import android.os.Build;

import java.util.Objects;

public final class g0_2 {
    /** Util.SDK_INT */
    public static final int a = Build.VERSION.SDK_INT;

    /** Util.areEqual */
    public static boolean a(Object o1, Object o2) {
        return Objects.equals(o1, o2);
    }
}
