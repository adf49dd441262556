// Stand-in for AppLovin's bundled ExoPlayer Metadata (g.a_2) (only used as a type here).
package com.applovin.exoplayer2.g;

public final class a_2 {
}
