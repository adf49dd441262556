// Stand-in for AppLovin's bundled ExoPlayer MediaSource (h.p_2) and its MediaPeriodId (h.p_2.a_2).
package com.applovin.exoplayer2.h;

public interface p_2 {
    /** MediaPeriodId */
    final class a_2 {
        public final Object a;

        public a_2(Object periodUid) {
            this.a = periodUid;
        }
    }
}
