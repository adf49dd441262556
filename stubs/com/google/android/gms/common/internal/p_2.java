// Stand-in for play-services-basement's Preconditions under the obfuscated name the app calls (library internals).
package com.google.android.gms.common.internal;

import android.text.TextUtils;

public final class p_2 {
    private p_2() {
    }

    /** checkNotNull */
    public static <T> T h(T reference) {
        if (reference == null) throw new NullPointerException("null reference");
        return reference;
    }

    /** checkNotEmpty */
    public static String e(String string) {
        if (TextUtils.isEmpty(string)) throw new IllegalArgumentException("Given String is empty or null");
        return string;
    }

    /** checkArgument */
    public static void b(boolean expression, Object errorMessage) {
        if (!expression) throw new IllegalArgumentException(String.valueOf(errorMessage));
    }
}
