/*
 * Wraps the UMP ConsentInformation of one context. gatherConsent asks for fresh consent
 * information. On success, MultiTaskCallback, built with the activity and listener, carries on; on
 * failure, the FormError goes straight to the listener. isPrivacyOptionsRequired reads the cached
 * status, so it reflects the last completed update.
 */
package geeks.appz.spleeter;

import android.app.Activity;
import android.content.Context;

import com.google.android.ump.ConsentInformation;
import com.google.android.ump.ConsentRequestParameters;
import com.google.android.ump.FormError;
import com.google.android.ump.UserMessagingPlatform;

import app.camera.MultiTaskCallback;

/**
 * The ads-consent state (UMP ConsentInformation): gathers consent, showing the consent form if it
 * is required, and tells whether the privacy-options entry must be offered.
 */
public final class ConsentManager {
    /**
     * Shared instance, created by MainActivity2 with the application context so it does not hold
     * an activity.
     */
    public static ConsentManager instance;

    public final ConsentInformation consentInformation;

    public ConsentManager(Context context) {
        this.consentInformation = UserMessagingPlatform.getConsentInformation(context);
    }

    /**
     * Updates the consent information, then shows the consent form if required; the listener hears
     * when that is over, with the error if any.
     */
    public void gatherConsent(Activity activity, Listener listener) {
        // Default parameters, with no debug geography or test device settings.
        ConsentRequestParameters params = new ConsentRequestParameters.Builder().build();
        consentInformation.requestConsentInfoUpdate(activity, params,
                new MultiTaskCallback(24, activity, listener),
                listener::onFormDismissed);
    }

    public boolean isPrivacyOptionsRequired() {
        return consentInformation.getPrivacyOptionsRequirementStatus()
                == ConsentInformation.PrivacyOptionsRequirementStatus.REQUIRED;
    }

    /** Told when consent gathering is over: formError is null when it ended without error. */
    public interface Listener {
        void onFormDismissed(FormError formError);
    }
}
