/*
 * Click handler for MainActivity2 that calls ClickTracker.debounce(2000, view), then starts
 * SettingsActivity with an explicit Intent, using the activity as the context.
 */
package app.callbacks;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import geeks.appz.spleeter.MainActivity2;
import geeks.appz.spleeter.settings.SettingsActivity;
import helpers.ClickTracker;

// Opens the SettingsActivity; a failed launch is ignored.
public final class SettingsClickListener implements View.OnClickListener {
    public final MainActivity2 activity;

    public SettingsClickListener(MainActivity2 activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        ClickTracker.debounce(2000, view);
        Context baseContext = this.activity;
        // Any exception from startActivity, such as an unresolved activity, is caught; only its
        // message is read, so nothing is shown to the user.
        try {
            baseContext.startActivity(new Intent(baseContext, SettingsActivity.class));
        } catch (Exception e) {
            e.getMessage();
        }
    }
}
