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
        switch (this.kind) {
            case MAIN_ACTIVITY:
                MainActivity2 mainActivity = (MainActivity2) this.host;
                // A null formError means the form closed without an error, so no toast is shown.
                if (formError != null) {
                    Toast.makeText(mainActivity, formError.getMessage(), Toast.LENGTH_SHORT).show();
                }
                // Both branches log the same message whether or not there was an error.
                Log.d("ump_log", "resumeGame...");
                return;
            default:
                SettingsActivity settingsActivity = (SettingsActivity) this.host;
                if (formError != null) {
                    Toast.makeText(settingsActivity, formError.getMessage(), Toast.LENGTH_SHORT).show();
                }
                Log.d("ump_log", "resumeGame...");
                return;
        }
    }
}
