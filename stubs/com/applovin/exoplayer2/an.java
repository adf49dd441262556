// Stand-in for AppLovin's bundled ExoPlayer Player (an): Commands (an.a_2) and PositionInfo (an.e_2).
package com.applovin.exoplayer2;

import android.os.Bundle;

public interface an {
    /** Player.Commands */
    final class a_2 {
    }

    /** Player.PositionInfo, restored from a bundle. */
    final class e_2 implements g_2 {
        public final Bundle values;

        public e_2(Bundle bundle) {
            this.values = new Bundle(bundle);
        }

        public static g_2 a(Bundle bundle) {
            return new an.e_2(bundle);
        }
    }
}
