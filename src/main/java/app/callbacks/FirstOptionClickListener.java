/*
 * Click handler for MainActivity2 that first calls ClickTracker.debounce(1000, view) and then asks
 * MainActivity2.selectTab to switch the given activity to tab 0.
 */
package app.callbacks;

import android.view.View;

import geeks.appz.spleeter.MainActivity2;
import helpers.ClickTracker;

public final class FirstOptionClickListener implements View.OnClickListener {
    public final MainActivity2 activity;

    public FirstOptionClickListener(MainActivity2 activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        ClickTracker.debounce(1000, view);
        MainActivity2.selectTab(this.activity, 0);
    }
}
