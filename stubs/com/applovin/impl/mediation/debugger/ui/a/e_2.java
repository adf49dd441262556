// Stand-in for an AppLovin mediation-debugger screen (ad service SDK, obfuscated ...debugger.ui.a.e_2):
// a(...) is its click handler; with no ad network there is nothing to show.
package com.applovin.impl.mediation.debugger.ui.a;

import android.util.Log;
import android.view.View;

public class e_2 {
    public static void a(e_2 screen, View view) {
        Log.d("MediationDebugger", "click ignored; no ad network in this build");
    }
}
