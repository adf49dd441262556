// Stand-in for Google sign-in's SignInHubActivity (play-services-auth, a sign-in service; not served): the
// account is the one set in the setting "google_sign_in_account" (default SharedPreferences) or the system
// property "google.signin.account"; with none set the sign-in fails with status 12500 (SIGN_IN_FAILED).
package com.google.android.gms.auth.api.signin.internal;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.preference.PreferenceManager;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.Status;

import signinintent.SignInIntents;

public class SignInHubActivity extends Activity {
    public static final String ACCOUNT_SETTING = "google_sign_in_account";
    public static final String ACCOUNT_PROPERTY = "google.signin.account";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // No account picker is shown, unlike the library's activity: the result is built at once
        // from the saved setting or system property, and the activity finishes within onCreate.
        Intent result = resultFor(this, getIntent());
        setResult(result.hasExtra("googleSignInAccount") ? RESULT_OK : RESULT_CANCELED, result);
        finish();
    }

    /** The result data of a sign-in request: the account and its ID token, or a failure status. */
    public static Intent resultFor(android.content.Context context, Intent request) {
        String email = PreferenceManager.getDefaultSharedPreferences(context).getString(ACCOUNT_SETTING, null);
        if (email == null || email.isEmpty()) {
            email = System.getProperty(ACCOUNT_PROPERTY);
        }
        Intent data = new Intent();
        if (email == null || email.isEmpty()) {
            data.putExtra("googleSignInStatus", new Status(12500, "No Google account is set for sign-in"));
        } else {
            String clientId = request == null ? null : request.getStringExtra(SignInIntents.EXTRA_SERVER_CLIENT_ID);
            data.putExtra("googleSignInAccount", new GoogleSignInAccount(email, SignInIntents.idTokenFor(email, clientId)));
            data.putExtra("googleSignInStatus", Status.RESULT_SUCCESS);
        }
        return data;
    }
}
