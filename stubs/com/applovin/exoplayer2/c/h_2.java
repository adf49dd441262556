// Stand-in for AppLovin's bundled ExoPlayer DecoderReuseEvaluation (c.h_2) (only used as a type here).
package com.applovin.exoplayer2.c;

public final class h_2 {
}
