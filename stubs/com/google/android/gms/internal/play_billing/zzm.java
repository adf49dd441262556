// Stand-in for Play Billing's internal Preconditions (library internals).
package com.google.android.gms.internal.play_billing;

public final class zzm {
    private zzm() {
    }

    /** checkNotNull with a message. */
    public static <T> T zzc(T value, String message) {
        if (value == null) {
            throw new NullPointerException(message);
        }
        return value;
    }
}
