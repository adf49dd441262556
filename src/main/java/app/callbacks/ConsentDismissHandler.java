package app.callbacks;

import android.util.Log;
import android.widget.Toast;

import com.google.android.ump.ConsentForm;
import com.google.android.ump.FormError;

import androidx.appcompat.app.AppCompatActivity;

import geeks.appz.spleeter.MainActivity2;
import geeks.appz.spleeter.settings.SettingsActivity;

// Consent form dismissal for MainActivity2 (kind 0) or SettingsActivity (any
// other kind): shows the form error, if any, and logs.
public final class ConsentDismissHandler implements ConsentForm.OnConsentFormDismissedListener {
    /**
     * Kind 0 means MainActivity2, and every other value means SettingsActivity.
     */
    static final int MAIN_ACTIVITY = 0;

    public final int kind;
    public final AppCompatActivity host;

    /**
     * The host must match the kind, or the cast on dismissal throws ClassCastException.
     */
    public ConsentDismissHandler(AppCompatActivity host, int kind) {
        this.kind = kind;
        this.host = host;
    }

    @Override
    public final void onConsentFormDismissed(FormError formError) {
        int i = this.kind;
        AppCompatActivity appCompatActivity = this.host;
        switch (i) {
            case MAIN_ACTIVITY:
                MainActivity2 mainActivity = (MainActivity2) appCompatActivity;
                int i2 = MainActivity2.DEFAULT_INDEX;
                mainActivity.getClass();
                // A null formError means the form closed without an error, so no toast is shown. 0
                // is Toast.LENGTH_SHORT.
                if (formError != null) {
                    Toast.makeText(mainActivity, formError.getMessage(), 0).show();
                }
                // Both branches log the same message whether or not there was an error.
                Log.d("ump_log", "resumeGame...");
                return;
            default:
                SettingsActivity settingsActivity = (SettingsActivity) appCompatActivity;
                int i3 = SettingsActivity.DEFAULT_INDEX;
                settingsActivity.getClass();
                if (formError != null) {
                    Toast.makeText(settingsActivity, formError.getMessage(), 0).show();
                }
                Log.d("ump_log", "resumeGame...");
                return;
        }
    }
}
