// Stand-in for AppLovin's bundled ExoPlayer Id3Decoder (g.e.g_2): its frame predicate type and the
// NO_FRAMES_PREDICATE body (d), which accepts no frame.
package com.applovin.exoplayer2.g.e;

public final class g_2 {
    public static boolean d(int majorVersion, int id0, int id1, int id2, int id3) {
        return false;
    }

    public interface a_2 {
        boolean evaluate(int majorVersion, int id0, int id1, int id2, int id3);
    }
}
