// Stand-in for the AppLovin SDK's video style settings of a full-screen ad (com.applovin.impl.adview.u_2).
package com.applovin.impl.adview;

import android.view.Gravity;

public class u_2 {
    public int gravity = Gravity.CENTER;
    public float heightPercent = 100f;
    public float widthPercent = 100f;
    public int marginDp;
    public int fadeInDelaySeconds;
    public long fadeInDurationMs;
    public int fadeOutDelaySeconds;
    public long fadeOutDurationMs;

    /** Gravity of the video row and column. */
    public int rZ() {
        return gravity;
    }

    /** Height weight of the video row, out of 100. */
    public float rX() {
        return heightPercent;
    }

    /** Width weight of the video, out of 100. */
    public float rW() {
        return widthPercent;
    }

    /** Margin around the video, in dp. */
    public int rY() {
        return marginDp;
    }

    public int se() {
        return fadeInDelaySeconds;
    }

    public long sc() {
        return fadeInDurationMs;
    }

    public int sf() {
        return fadeOutDelaySeconds;
    }

    public long sd() {
        return fadeOutDurationMs;
    }
}
