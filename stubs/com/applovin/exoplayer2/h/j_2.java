// Stand-in for AppLovin's bundled ExoPlayer LoadEventInfo (h.j_2) (only used as a type here).
package com.applovin.exoplayer2.h;

public final class j_2 {
}
