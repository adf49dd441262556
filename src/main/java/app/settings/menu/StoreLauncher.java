/*
 * Confirmation callback that opens the subscription store URL. It first restricts the intent to
 * the Chrome package; if starting that throws, it clears the package and offers a browser chooser.
 * Declining does nothing.
 */
package app.settings.menu;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import app.util.DialogListener;

import geeks.appz.spleeter.R;
import geeks.appz.spleeter.settings.SettingsActivity;

public final class StoreLauncher implements DialogListener {
    public final Activity activity;

    public StoreLauncher(final SettingsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPositive() {
        final Context c = activity;
        final String url = c.getString(R.string.subscription_store_url);
        final Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        i.setPackage("com.android.chrome");
        try {
            c.startActivity(i);
        } catch (final Exception e) {
            e.getMessage();
            // Chrome browser presumably not installed so allow user to choose instead
            i.setPackage(null);
            // This fallback call is outside any try, so a failure here propagates to the dialog's
            // caller.
            c.startActivity(Intent.createChooser(i, "Select Browser"));
        }
    }

    @Override
    public void onNegative() {
    }
}
