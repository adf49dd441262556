// Stand-in for AppLovin's bundled ExoPlayer DrmSessionManager (d.h_2) and its DrmSessionReference
// (d.h_2.a_2); a() is the body of the EMPTY reference's release, which holds nothing to release.
package com.applovin.exoplayer2.d;

public interface h_2 {
    interface a_2 {
        void release();

        static void a() {
        }
    }
}
