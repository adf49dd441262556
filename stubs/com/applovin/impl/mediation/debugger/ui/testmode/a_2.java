// Stand-in for AppLovin's mediation test-mode screen (ad service SDK, obfuscated ...debugger.ui.testmode.a_2):
// d(...) is its click handler; with no ad network there is no test mode to switch.
package com.applovin.impl.mediation.debugger.ui.testmode;

import android.util.Log;
import android.view.View;

public class a_2 {
    public static void d(a_2 screen, View view) {
        Log.d("TestMode", "click ignored; no ad network in this build");
    }
}
