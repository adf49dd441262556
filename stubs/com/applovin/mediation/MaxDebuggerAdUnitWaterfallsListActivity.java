// Stand-in for AppLovin MAX's mediation-debugger screen (ad service SDK): an empty activity.
package com.applovin.mediation;

import android.app.Activity;

public class MaxDebuggerAdUnitWaterfallsListActivity extends Activity {
    /** The ad unit shown and the SDK it belongs to. */
    public com.applovin.impl.mediation.debugger.b.a.a_2 adUnit;
    public com.applovin.impl.sdk.n_2 sdk;

    public void initialize(com.applovin.impl.mediation.debugger.b.a.a_2 adUnit, com.applovin.impl.sdk.n_2 sdk) {
        this.adUnit = adUnit;
        this.sdk = sdk;
    }
}
