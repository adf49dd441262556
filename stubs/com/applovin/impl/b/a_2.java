// Stand-in for the AppLovin SDK's ad with an end-card icon (com.applovin.impl.b.a_2).
package com.applovin.impl.b;

import android.util.Size;

public class a_2 extends com.applovin.impl.sdk.ad.e_2 {
    public boolean showIcon;
    public Size iconSizeDp = new Size(48, 48);

    public boolean LZ() {
        return showIcon;
    }

    public Size LY() {
        return iconSizeDp;
    }
}
