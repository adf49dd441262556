package app.callbacks;

import com.google.android.ump.ConsentForm;
import com.google.android.ump.FormError;

import geeks.appz.spleeter.ConsentManager;

// Adapts ConsentManager.Listener.onFormDismissed(FormError) to the UMP library's OnConsentFormDismissedListener type.
public final class ConsentDismissCallback implements ConsentForm.OnConsentFormDismissedListener {
    public final ConsentManager.Listener target;

    public ConsentDismissCallback(ConsentManager.Listener listener) {
        this.target = listener;
    }

    /**
     * A null formError is passed on unchanged.
     */
    @Override
    public final void onConsentFormDismissed(FormError formError) {
        this.target.onFormDismissed(formError);
    }
}
