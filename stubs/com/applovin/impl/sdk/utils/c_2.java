// Stand-in for the AppLovin SDK's view helper (com.applovin.impl.sdk.utils.c_2).
package com.applovin.impl.sdk.utils;

import android.view.View;
import android.view.ViewGroup;

public final class c_2 {
    private c_2() {
    }

    /** Puts view into parent on top of its other children (moving it from another parent). */
    public static void a(ViewGroup parent, View view) {
        if (view == null) return;
        if (view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        parent.addView(view);
    }
}
