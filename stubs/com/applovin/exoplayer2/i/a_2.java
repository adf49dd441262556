// Stand-in for AppLovin's bundled ExoPlayer Cue (i.a_2): keeps the values it was restored from.
package com.applovin.exoplayer2.i;

import android.os.Bundle;

public class a_2 implements com.applovin.exoplayer2.g_2 {
    public final Bundle values;

    /**
     * Only copies the bundle; ExoPlayer's creator parses typed fields from it.
     */
    public a_2(Bundle bundle) {
        this.values = new Bundle(bundle);
    }

    /** Bundleable creator: restores an instance from bundle. */
    public static com.applovin.exoplayer2.g_2 a(Bundle bundle) {
        return new com.applovin.exoplayer2.i.a_2(bundle);
    }
}
