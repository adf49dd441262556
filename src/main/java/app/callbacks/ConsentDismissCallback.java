package app.callbacks;

import com.google.android.ump.ConsentForm;
import com.google.android.ump.FormError;

import forms.FormCallback;
import geeks.appz.spleeter.consent.ConsentListener;

// Adapts FormCallback.onFormDismissed(FormError) to the UMP library's OnConsentFormDismissedListener type.
public final class ConsentDismissCallback implements ConsentForm.OnConsentFormDismissedListener {
    public final ConsentListener target;

    public ConsentDismissCallback(ConsentListener listener) {
        this.target = listener;
    }

    /**
     * The target must also be a FormCallback, or this cast throws. A null formError is passed on
     * unchanged.
     */
    @Override
    public final void onConsentFormDismissed(FormError formError) {
        ((FormCallback) this.target).onFormDismissed(formError);
    }
}
