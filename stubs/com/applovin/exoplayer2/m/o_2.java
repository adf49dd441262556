// Stand-in for AppLovin's bundled ExoPlayer VideoSize (m.o_2) (only used as a type here).
package com.applovin.exoplayer2.m;

public final class o_2 {
}
