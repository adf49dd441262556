// Stand-in for the AppLovin SDK's full-screen ad bottom banner (com.applovin.impl.adview.a_2): a plain View.
package com.applovin.impl.adview;

import android.content.Context;
import android.view.View;

public class a_2 extends View {
    public a_2(Context context) {
        super(context);
    }
}
