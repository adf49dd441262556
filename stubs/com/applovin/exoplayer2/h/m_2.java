// Stand-in for AppLovin's bundled ExoPlayer MediaLoadData (h.m_2) (only used as a type here).
package com.applovin.exoplayer2.h;

public final class m_2 {
}
