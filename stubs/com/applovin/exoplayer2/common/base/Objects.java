// Stand-in for the Guava Objects helper repackaged inside AppLovin's bundled ExoPlayer.
package com.applovin.exoplayer2.common.base;

import java.util.Arrays;

public final class Objects {
    private Objects() {
    }

    public static boolean equal(Object first, Object second) {
        return first == second || (first != null && first.equals(second));
    }

    public static int hashCode(Object... values) {
        return Arrays.hashCode(values);
    }
}
