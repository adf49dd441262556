// Stand-in for AppLovin's bundled ExoPlayer TrackSelectionParameters (j.i_2): keeps the values it was restored from.
package com.applovin.exoplayer2.j;

import android.os.Bundle;

public class i_2 implements com.applovin.exoplayer2.g_2 {
    public final Bundle values;

    /**
     * Only copies the bundle; ExoPlayer's creator parses typed fields from it.
     */
    public i_2(Bundle bundle) {
        this.values = new Bundle(bundle);
    }

    /** Bundleable creator: restores an instance from bundle. */
    public static com.applovin.exoplayer2.g_2 a(Bundle bundle) {
        return new com.applovin.exoplayer2.j.i_2(bundle);
    }
}
