// Stand-in for the AppLovin SDK's full-screen ad countdown view (com.applovin.impl.adview.n_2): a plain View.
package com.applovin.impl.adview;

import android.content.Context;
import android.view.View;

public class n_2 extends View {
    public n_2(Context context) {
        super(context);
    }
}
