/*
 * Confirmation callback that wipes the stored chat. It writes the JSON of null under
 * ChatAdapter.CHAT_KEY in the default shared preferences, sets RESULT_OK on the settings screen,
 * shows a short toast and finishes that screen. Declining does nothing.
 */
package app.settings.menu;

import android.app.Activity;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.widget.Toast;

import app.util.DialogListener;
import chatui.ChatAdapter;

import com.google.gson.Gson;

import geeks.appz.spleeter.R;
import geeks.appz.spleeter.settings.SettingsActivity;

public final class ClearChatAction implements DialogListener {
    public final SettingsActivity settingsActivity;
    public final Activity appContext;

    public ClearChatAction(final SettingsActivity settingsActivity,
                           final SettingsActivity appContext) {
        this.settingsActivity = settingsActivity;
        this.appContext = appContext;
    }

    @Override
    public void onPositive() {
        final SharedPreferences settings = PreferenceManager.getDefaultSharedPreferences(appContext);
        final SharedPreferences.Editor edit = settings.edit();
        // Gson serializes null as the literal text null, so the key keeps a string value rather
        // than being removed.
        final String result = new Gson().toJson((Object) null);
        edit.putString(ChatAdapter.CHAT_KEY, result);
        edit.apply();
        final SettingsActivity s = settingsActivity;
        s.setResult(Activity.RESULT_OK);
        Toast.makeText(s, s.getString(R.string.chat_cleared), Toast.LENGTH_SHORT).show();
        s.finish();
    }

    @Override
    public void onNegative() {
    }
}
