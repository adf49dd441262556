// Stand-in for the AppLovin SDK's full-screen ad video view (com.applovin.impl.adview.w_2): a plain View.
package com.applovin.impl.adview;

import android.content.Context;
import android.view.View;

public class w_2 extends View {
    public w_2(Context context) {
        super(context);
    }
}
