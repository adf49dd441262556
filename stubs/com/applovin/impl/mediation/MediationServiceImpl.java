// Stand-in for the AppLovin MAX mediation service (ad service SDK): b(...) is its deferred ad-loaded hand-off;
// with no ad network there is no ad to hand over.
package com.applovin.impl.mediation;

import android.util.Log;

import com.applovin.mediation.MaxAdListener;

public class MediationServiceImpl {
    public static void b(MediationServiceImpl service, com.applovin.impl.mediation.b.c_2 ad, Long delayMs, MaxAdListener listener) {
        Log.d("MediationServiceImpl", "ad hand-off skipped; no ad network in this build");
    }
}
