/*
 * A LinearSmoothScroller that reads SmoothLinearLayoutManager.scrollMsPerInch on each speed
 * calculation, so a change to that field affects later scrolls.
 */
package app.callbacks;

import android.content.Context;
import android.util.DisplayMetrics;

import androidx.recyclerview.widget.LinearSmoothScroller;

import geeks.appz.spleeter.SmoothLinearLayoutManager;

// Scroll speed taken from the layout manager and scaled by display density.
public final class SmoothScroller extends LinearSmoothScroller {
    public final SmoothLinearLayoutManager manager;

    public SmoothScroller(SmoothLinearLayoutManager manager, Context context) {
        super(context);
        this.manager = manager;
    }

    @Override
    public final float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
        // Milliseconds per pixel: for example, 800 ms per inch at 400 dpi gives 2 ms per pixel.
        return this.manager.scrollMsPerInch / displayMetrics.densityDpi;
    }
}
