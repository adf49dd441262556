/*
 * Marks the session signed in, ends the activity's loading state and opens the main screen with no
 * Uri. It then finishes the login activity so that back does not return to it. email is stored but
 * not read here.
 */
package auth;

import app.util.AppNavigator;
import config.AppConfig;
import geeks.appz.spleeter.login.LoginActivity;

/** Ends the login once the user record is ready: on to the main screen. */
public final class UserDataCallback implements LoginListener {
    public final LoginActivity activity;
    public final String email;

    public UserDataCallback(LoginActivity activity, String email) {
        this.activity = activity;
        this.email = email;
    }

    @Override
    public void onUserReady() {
        AppConfig.signedIn = true;
        LoginActivity.setLoading(activity, false);
        AppNavigator.openMainWithUri(activity, null);
        activity.finish();
    }
}
