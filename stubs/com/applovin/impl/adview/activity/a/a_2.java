// Stand-in for the AppLovin SDK's base layout of a full-screen ad (com.applovin.impl.adview.activity.a.a_2):
// holds the ad, the activity, the SDK and the root frame the views go into.
package com.applovin.impl.adview.activity.a;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.applovin.impl.sdk.ad.e_2;
import com.applovin.impl.sdk.n_2;
import com.applovin.sdk.AppLovinSdkUtils;

public class a_2 {
    public final e_2 aiL;
    public final Activity ahM;
    public final n_2 sdk;
    public final ViewGroup aiM;
    public final FrameLayout.LayoutParams aiN =
            new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT, Gravity.CENTER);

    public a_2(e_2 ad, Activity activity, n_2 sdk) {
        this.aiL = ad;
        this.ahM = activity;
        this.sdk = sdk;
        this.aiM = new FrameLayout(activity);
        this.aiM.setLayoutParams(aiN);
    }

    /** Adds view to the root frame as a square of sizeDp at gravity. */
    public void a(int sizeDp, int gravity, View view) {
        int size = AppLovinSdkUtils.dpToPx(ahM, sizeDp);
        aiM.addView(view, new FrameLayout.LayoutParams(size, size, gravity));
    }
}
