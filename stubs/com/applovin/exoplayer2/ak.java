// Stand-in for AppLovin's bundled ExoPlayer PlaybackException (ak), restored from a bundle.
package com.applovin.exoplayer2;

import android.os.Bundle;

public class ak extends Exception implements g_2 {
    public final Bundle values;

    public ak(Bundle bundle) {
        this.values = new Bundle(bundle);
    }
}
