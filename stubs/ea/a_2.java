// Stand-in for androidx.core's Preconditions / PermissionChecker helpers (obfuscated ea.a_2).
package ea;

import android.content.Context;

import androidx.core.content.PermissionChecker;

public final class a_2 {
    private a_2() {
    }

    /** PermissionChecker.checkSelfPermission: 0 granted, -1 denied. */
    public static int u(Context context, String permission) {
        return PermissionChecker.checkSelfPermission(context, permission);
    }

    /** Preconditions.checkNotNull(reference, message) */
    public static <T> T s(T reference, String message) {
        if (reference == null) {
            throw new NullPointerException(message);
        }
        return reference;
    }

    /** Preconditions.checkState(expression, message) */
    public static void v(String message, boolean expression) {
        if (!expression) {
            throw new IllegalStateException(message);
        }
    }
}
