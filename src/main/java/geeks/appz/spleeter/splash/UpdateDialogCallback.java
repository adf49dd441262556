/*
 * Handles the optional update dialog: "later" continues through proceedToNext, while accepting
 * sets upgradeAccepted and calls rateApp, so onResume rechecks the version on return.
 */
package geeks.appz.spleeter.splash;

import app.util.AppNavigator;
import app.util.DialogListener;

public final class UpdateDialogCallback implements DialogListener {
    public final SplashActivity activity;

    public UpdateDialogCallback(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onNegative() {
        activity.proceedToNext();
    }

    @Override
    public void onPositive() {
        activity.upgradeAccepted = true;
        AppNavigator.rateApp(activity);
    }

}
