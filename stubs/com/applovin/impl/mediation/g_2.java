// Stand-in for AppLovin MAX's mediated-adapter wrapper (ad service SDK, obfuscated com.applovin.impl.mediation.g_2):
// its deferred show (i) and load (b) calls; with no ad network there is nothing to load or show.
package com.applovin.impl.mediation;

import android.app.Activity;
import android.util.Log;
import android.view.ViewGroup;

import com.applovin.mediation.MaxAdFormat;
import com.applovin.mediation.adapter.parameters.MaxAdapterResponseParameters;

public class g_2 {
    public static void i(g_2 adapter, ViewGroup container, androidx.lifecycle.i_2 lifecycle, Activity activity) {
        Log.d("MediationAdapter", "show skipped; no ad network in this build");
    }

    public static void b(g_2 adapter, MaxAdapterResponseParameters parameters, MaxAdFormat format, Activity activity) {
        Log.d("MediationAdapter", "load of " + format + " skipped; no ad network in this build");
    }
}
