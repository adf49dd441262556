/*
 * A linear layout manager with default vertical orientation whose only addition is a public
 * scroll-speed field, changeable at runtime before a smooth scroll starts.
 */
package geeks.appz.spleeter;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;

/** LinearLayoutManager carrying the smooth-scroll speed that app.callbacks.SmoothScroller reads. */
public class SmoothLinearLayoutManager extends LinearLayoutManager {
    /** Milliseconds per inch; a float so SmoothScroller's division by dpi is not truncated. */
    public float scrollMsPerInch = 25f;

    public SmoothLinearLayoutManager(Context context) {
        super(context);
    }
}
