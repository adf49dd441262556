// Stand-in for Google sign-in's GoogleSignInClient (play-services-auth, a sign-in service; not served).
package com.google.android.gms.auth.api.signin;

import android.content.Context;

public final class GoogleSignInClient {
    /** The sign-in mode of the stand-in: 4, the plain sign-in intent. */
    public static final int MODE_SIGN_IN_INTENT = 4;

    private final Context context;
    private final GoogleSignInOptions options;

    public GoogleSignInClient(Context context, GoogleSignInOptions options) {
        this.context = context.getApplicationContext();
        this.options = options;
    }

    public Context getApplicationContext() {
        return context;
    }

    public int getSignInMode() {
        return MODE_SIGN_IN_INTENT;
    }

    public GoogleSignInOptions getApiOptions() {
        return options;
    }
}
