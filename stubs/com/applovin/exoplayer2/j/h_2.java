// Stand-in for AppLovin's bundled ExoPlayer TrackSelectionArray (j.h_2) (only used as a type here).
package com.applovin.exoplayer2.j;

public final class h_2 {
}
