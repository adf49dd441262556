// Stand-in for Google sign-in's internal intent factory (play-services-auth, a sign-in service; not served):
// the sign-in intent opens the stand-in SignInHubActivity.
package signinintent;

import android.content.Context;
import android.content.Intent;

import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.auth.api.signin.internal.SignInHubActivity;

import com.google.android.gms.common.logging.Logger;

public final class SignInIntents {
    public static final String EXTRA_SERVER_CLIENT_ID = "serverClientId";
    private static final String TOKEN_PREFIX = "stand-in-id-token|";

    public static final Logger logger = new Logger("GoogleSignInCommon");

    private SignInIntents() {
    }

    public static Intent createSignInIntent(Context context, GoogleSignInOptions options) {
        Intent intent = new Intent("com.google.android.gms.auth.GOOGLE_SIGN_IN");
        intent.setClass(context, SignInHubActivity.class);
        // Only the server client id travels with the intent; the library packs the whole sign-in
        // configuration instead.
        intent.putExtra(EXTRA_SERVER_CLIENT_ID, options.getServerClientId());
        return intent;
    }

    /** The ID token the stand-in issues for an account: "stand-in-id-token|<client id>|<email>". */
    public static String idTokenFor(String email, String serverClientId) {
        // Real Google ID tokens are signed JWTs; this one is plain text that emailOf reads back.
        return TOKEN_PREFIX + serverClientId + "|" + email;
    }

    /** The account e-mail of a token issued by idTokenFor, or null for any other token. */
    public static String emailOf(String idToken) {
        if (idToken == null || !idToken.startsWith(TOKEN_PREFIX)) return null;
        int bar = idToken.lastIndexOf('|');
        String email = idToken.substring(bar + 1);
        return bar < TOKEN_PREFIX.length() - 1 || email.isEmpty() ? null : email;
    }
}
