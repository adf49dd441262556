// Stand-in for AppLovin's bundled ExoPlayer PlaybackParameters (ac_2); only used as a type here.
package com.applovin.exoplayer2;

public final class ac_2 {
}
