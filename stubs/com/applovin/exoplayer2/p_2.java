// Stand-in for a Bundleable of AppLovin's bundled ExoPlayer (p_2; which one is unknown): keeps the values it was restored from.
package com.applovin.exoplayer2;

import android.os.Bundle;

public class p_2 implements com.applovin.exoplayer2.g_2 {
    public final Bundle values;

    /**
     * Only copies the bundle; ExoPlayer's creators parse typed fields from it.
     */
    public p_2(Bundle bundle) {
        this.values = new Bundle(bundle);
    }

    /** Bundleable creator: restores an instance from bundle. */
    public static com.applovin.exoplayer2.g_2 b(Bundle bundle) {
        return new com.applovin.exoplayer2.p_2(bundle);
    }
}
