// Stand-in for AppLovin MAX's mediation-debugger ad-unit screen helper (ad service SDK, obfuscated
// com.applovin.impl.mediation.debugger.ui.a.d_2): hands the ad unit and the SDK to the created waterfalls screen.
package com.applovin.impl.mediation.debugger.ui.a;

import com.applovin.mediation.MaxDebuggerAdUnitWaterfallsListActivity;

public final class d_2 {
    private d_2() {
    }

    public static void b(com.applovin.impl.mediation.debugger.b.a.a_2 adUnit, com.applovin.impl.sdk.n_2 sdk,
            MaxDebuggerAdUnitWaterfallsListActivity activity) {
        activity.initialize(adUnit, sdk);
    }
}
