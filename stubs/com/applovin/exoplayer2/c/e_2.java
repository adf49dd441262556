// Stand-in for AppLovin's bundled ExoPlayer DecoderCounters (c.e_2) (only used as a type here).
package com.applovin.exoplayer2.c;

public final class e_2 {
}
