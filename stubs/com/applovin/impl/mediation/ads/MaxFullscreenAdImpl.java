// Stand-in for AppLovin MAX's full-screen ad (ad service SDK): a(...) is its deferred show call; with no ad
// network there is no ad to show.
package com.applovin.impl.mediation.ads;

import android.app.Activity;
import android.util.Log;

public class MaxFullscreenAdImpl {
    public static void a(MaxFullscreenAdImpl ad, String placement, String customData, Activity activity) {
        Log.d("MaxFullscreenAdImpl", "show skipped; no ad network in this build");
    }
}
