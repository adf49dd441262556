// Stand-in for AppLovin's bundled ExoPlayer Format (v_2); only used as a type here.
package com.applovin.exoplayer2;

public final class v_2 {
}
