// Stand-in for the AppLovin SDK's full-screen ad (com.applovin.impl.sdk.ad.e_2): the layout settings
// the ad layout reads, as plain fields.
package com.applovin.impl.sdk.ad;

import com.applovin.impl.adview.u_2;

public class e_2 {
    /** Edge the ad content is anchored to; null fills the screen. */
    public d_2 contentEdge;
    public u_2 videoStyle = new u_2();
    public boolean countdownOnLeft;
    public boolean closeOnLeft;
    public int countdownSizeDp = 30;

    public d_2 HA() {
        return contentEdge;
    }

    public u_2 Gp() {
        return videoStyle;
    }

    public boolean GS() {
        return countdownOnLeft;
    }

    public boolean GR() {
        return closeOnLeft;
    }

    public int GN() {
        return countdownSizeDp;
    }

    public enum d_2 {
        TOP, BOTTOM, LEFT, RIGHT
    }
}
