// Stand-in for an AppLovin creative-debugger screen (ad service SDK, obfuscated com.applovin.impl.a.a.b.a.c_2):
// a(...) is its click handler; with no ad network there is nothing to show.
package com.applovin.impl.a.a.b.a;

import android.util.Log;
import android.view.View;

public class c_2 {
    public static void a(c_2 screen, View view) {
        Log.d("CreativeDebugger", "click ignored; no ad network in this build");
    }
}
