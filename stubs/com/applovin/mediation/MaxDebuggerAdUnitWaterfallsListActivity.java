// Stand-in for AppLovin MAX's mediation-debugger screen (ad service SDK): an empty activity.
package com.applovin.mediation;

import android.app.Activity;

public class MaxDebuggerAdUnitWaterfallsListActivity extends Activity {
}
