// Stand-in for the AppLovin SDK's full-screen ad overlay view (com.applovin.impl.adview.v_2): a plain View.
package com.applovin.impl.adview;

import android.content.Context;
import android.view.View;

public class v_2 extends View {
    public v_2(Context context) {
        super(context);
    }
}
