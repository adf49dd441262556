// Stand-in for AppLovin's bundled ExoPlayer AdPlaybackState (h.a.a_2) with its AdGroup creator (a_3).
package com.applovin.exoplayer2.h.a;

import android.os.Bundle;

public final class a_2 {
    /** AdGroup, restored from a bundle. */
    public static final class a_3 implements com.applovin.exoplayer2.g_2 {
        public final Bundle values;

        /**
         * Only copies the bundle; ExoPlayer's creator parses typed fields from it.
         */
        public a_3(Bundle bundle) {
            this.values = new Bundle(bundle);
        }

        public static com.applovin.exoplayer2.g_2 a(Bundle bundle) {
            return new com.applovin.exoplayer2.h.a.a_2.a_3(bundle);
        }
    }
}
