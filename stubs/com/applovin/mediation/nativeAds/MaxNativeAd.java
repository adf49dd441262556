// Stand-in for AppLovin MAX's MaxNativeAd (ad service SDK): a native ad; this build loads none.
package com.applovin.mediation.nativeAds;

public class MaxNativeAd {
}
