// Stand-in for the AppLovin SDK's full-screen ad skip button (com.applovin.impl.adview.h_2): a plain View.
package com.applovin.impl.adview;

import android.content.Context;
import android.view.View;

public class h_2 extends View {
    public h_2(Context context) {
        super(context);
    }
}
