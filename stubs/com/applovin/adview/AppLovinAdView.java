// Stand-in for the AppLovin SDK's public AppLovinAdView (ad service SDK, not served): a plain frame.
package com.applovin.adview;

import android.content.Context;
import android.widget.FrameLayout;

public class AppLovinAdView extends FrameLayout {
    public AppLovinAdView(Context context) {
        super(context);
    }
}
