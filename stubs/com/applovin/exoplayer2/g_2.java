// Stand-in for AppLovin's bundled ExoPlayer Bundleable (g_2) and its Creator (g_2.a_2).
package com.applovin.exoplayer2;

import android.os.Bundle;

public interface g_2 {
    interface a_2 {
        g_2 fromBundle_2(Bundle bundle);
    }
}
