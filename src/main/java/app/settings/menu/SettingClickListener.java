/*
 * Handles a tap on one settings row: it debounces the view, reads the row's SettingItem from the
 * owning adapter at the position fixed at bind time, and branches on the item's string action
 * code. Each code either starts another screen or intent, opens a confirmation dialog whose
 * callback does the work, signs the user out, shows the privacy-options form, or closes the
 * settings screen. The adapter's listener is cast to SettingsActivity.ItemClickHandler to reach
 * the activity, and codes not matched below are ignored.
 */
package app.settings.menu;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.Toast;

import tracking.AnalyticsTracker;
import app.callbacks.ConsentDismissHandler;
import helpers.ClickTracker;
import app.util.AppNavigator;

import com.google.android.ump.UserMessagingPlatform;
import com.google.firebase.auth.FirebaseAuth;

import geeks.appz.spleeter.AboutActivity;
import geeks.appz.spleeter.ConsentManager;
import geeks.appz.spleeter.R;
import geeks.appz.spleeter.history.HistoryActivity;
import geeks.appz.spleeter.settings.SettingsActivity;

public final class SettingClickListener implements View.OnClickListener {
    public final SettingsAdapter owner;
    /**
     * Index into owner.items fixed when the row was bound; it is used as is on click.
     */
    public final int position;

    public SettingClickListener(final SettingsAdapter owner,
                                final int position) {
        this.owner = owner;
        this.position = position;
    }

    @Override
    public void onClick(final View view) {
        // Prevent clicking too quickly
        ClickTracker.debounce(2000, view);
        // Run the action of the clicked settings row
        final SettingsAdapter s = owner;
        // Without a listener the click does nothing, and the item is never read.
        final SettingsItemListener listener = s.listener;
        if (listener != null) {
            final SettingItem item = s.items.get(position);
            // Casting throws ClassCastException if the listener is any other SettingsItemListener
            // implementation.
            final SettingsActivity.ItemClickHandler handler = (SettingsActivity.ItemClickHandler) listener;
            final SettingsActivity activity = handler.getActivity();
            // A null item or a null action code ends the click silently.
            if (item != null) {
                final String code = item.actionCode;
                if (code != null) {
                    // Codes are matched as strings; "1" asks for confirmation, and only the
                    // positive button, through StoreLauncher, opens the subscription store page.
                    if (item.actionCode.equals("1")) {
                        final SettingsActivity hostActivity = activity.settingsActivity;
                        if (hostActivity != null) {
                            AppNavigator.showDialog(hostActivity,
                                    activity.getString(R.string.unsubscribe),
                                    activity.getString(R.string.unsubscribe_message),
                                    activity.getString(R.string.yes),
                                    activity.getString(R.string.no),
                                    true,
                                    1,
                                    new StoreLauncher(hostActivity));
                        }
                    } else if (item.actionCode.equals("0")) {
                        ClickTracker.eventTag = 0;
                        AppNavigator.openBilling(activity);
                    } else if (item.actionCode.equals("2")) {
                        final SettingsActivity hostActivity = activity.settingsActivity;
                        if (hostActivity != null) {
                            try {
                                // Shares the app link as plain text through a system chooser with
                                // no title; any failure to start it is caught and dropped.
                                final String url = hostActivity.getString(R.string.app_url);
                                final Intent i = new Intent();
                                i.setAction(Intent.ACTION_SEND);
                                i.putExtra(Intent.EXTRA_TEXT, url);
                                i.setType("text/plain");
                                hostActivity.startActivity(Intent.createChooser(i, null));
                            } catch (final Exception e) {
                                e.getMessage();
                            }
                        }
                    } else if (item.actionCode.equals("3")) {
                        final SettingsActivity hostActivity = activity.settingsActivity;
                        try {
                            // Tries the store app URI first; only ActivityNotFoundException
                            // triggers the web URI fallback, and if that also throws, a toast
                            // shows the play_store_app_enable message instead.
                            hostActivity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(hostActivity.getResources().getString(R.string.query_my_apps_in_play_store))));
                        } catch (final ActivityNotFoundException exc) {
                            try {
                                hostActivity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(hostActivity.getResources().getString(R.string.query_my_apps_in_web))));
                            } catch (final Exception ignored) {
                                Toast.makeText(hostActivity, hostActivity.getString(R.string.play_store_app_enable), Toast.LENGTH_SHORT).show();
                            }
                        }
                    } else if (item.actionCode.equals("4")) {
                        try {
                            // Failures to start this screen are caught and ignored, as in the
                            // about branch.
                            activity.startActivity(new Intent(activity, HistoryActivity.class));
                        } catch (final Exception e) {
                            e.getMessage();
                        }
                    } else if (item.actionCode.equals("5")) {
                        // Rating is delegated to AppNavigator with the host settings activity.
                        AppNavigator.rateApp(activity.settingsActivity);
                    } else if (item.actionCode.equals("9")) {
                        final SettingsActivity hostActivity = activity.settingsActivity;
                        if (hostActivity != null) {
                            // ClearChatAction gets activity as the screen that receives RESULT_OK
                            // and is finished, and hostActivity as the context for the preferences
                            // write.
                            AppNavigator.showDialog(hostActivity,
                                    activity.getString(R.string.clear_chat),
                                    activity.getString(R.string.clear_chat_message),
                                    activity.getString(R.string.yes),
                                    activity.getString(R.string.no),
                                    true,
                                    1,
                                    new ClearChatAction(activity, hostActivity));
                        }
                    } else if (item.actionCode.equals("6")) {
                        // Codes 6 and 7 open the privacy policy and terms documents by their URL
                        // resources.
                        AppNavigator.openUrl(activity, activity.getString(R.string.privacy_policy_pdf));
                    } else if (item.actionCode.equals("7")) {
                        AppNavigator.openUrl(activity, activity.getString(R.string.terms_of_use_pdf));
                    } else if (item.actionCode.equals("8")) {
                        // Sign out
                        try {
                            // The sign-out steps share one try, so a throw partway leaves the
                            // later steps undone.
                            final FirebaseAuth firebaseAuth = FirebaseAuth.getInstance();
                            firebaseAuth.signOut();
                            config.AppConfig.signedIn = false;
                            final SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(activity);
                            // commit writes the auto_sign_in flag synchronously before the toast
                            // appears.
                            pref.edit().putBoolean("auto_sign_in", false).commit();
                        } catch (final Exception ignored) {
                        }
                        // The toast follows the try, so it is shown whether or not sign-out threw.
                        Toast.makeText(activity, R.string.sign_out_successfully, Toast.LENGTH_SHORT).show();
                    } else if (item.actionCode.equals("10")) {
                        // Sends a finish analytics event, then closes the settings activity.
                        AnalyticsTracker.getInstance().send("finish");
                        activity.finish();
                    } else if (item.actionCode.equals("11")) {
                        try {
                            final Intent i = new Intent(activity, AboutActivity.class);
                            activity.startActivity(i);
                        } catch (final Exception e) {
                            e.getMessage();
                        }
                    } else if (item.actionCode.equals("12")) {
                        try {
                            final Activity formActivity = activity;
                            final Context appContext = formActivity.getApplicationContext();
                            // Creates the shared ConsentManager lazily, with the application
                            // context, when none exists yet.
                            if (ConsentManager.instance == null) {
                                ConsentManager.instance = new ConsentManager(appContext);
                            }
                            // The form opens only when the manager reports that privacy options
                            // are required; otherwise a not_required toast is shown, and any
                            // exception in this branch is dropped.
                            if (ConsentManager.instance.isPrivacyOptionsRequired()) {
                                UserMessagingPlatform.showPrivacyOptionsForm(
                                        formActivity,
                                        new ConsentDismissHandler(activity, 1)
                                );
                            } else {
                                Toast.makeText(formActivity, formActivity.getString(R.string.not_required), Toast.LENGTH_SHORT).show();
                            }
                        } catch (final Exception ex) {
                        }
                    }
                }
            }
        }
    }
}
