// Stand-in for AppLovin's bundled ExoPlayer Timeline (ab_2) with its Window creator (ab_2.c_2).
package com.applovin.exoplayer2;

import android.os.Bundle;

public class ab_2 {
    /** Timeline.Window, restored from a bundle. */
    public static final class c_2 implements g_2 {
        public final Bundle values;

        public c_2(Bundle bundle) {
            this.values = new Bundle(bundle);
        }

        public static g_2 a(Bundle bundle) {
            return new ab_2.c_2(bundle);
        }
    }
}
