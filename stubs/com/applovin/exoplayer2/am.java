// Stand-in for AppLovin's bundled ExoPlayer MediaMetadata (am); only used as a type here.
package com.applovin.exoplayer2;

public final class am {
}
