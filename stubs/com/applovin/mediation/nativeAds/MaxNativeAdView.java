// Stand-in for AppLovin MAX's MaxNativeAdView (ad service SDK). b(ad, view) is its click hand-off for a
// native ad's view; with no ad network there is nothing to report.
package com.applovin.mediation.nativeAds;

import android.util.Log;
import android.view.View;

public final class MaxNativeAdView {
    private MaxNativeAdView() {
    }

    public static void b(MaxNativeAd ad, View view) {
        Log.d("MaxNativeAdView", "native ad view clicked; no ad network in this build");
    }
}
