// Stand-in for Google sign-in's GoogleSignInOptions (play-services-auth, a sign-in service; not served):
// the options the app builds, with the field names its inlined Builder code reads.
package com.google.android.gms.auth.api.signin;

import android.accounts.Account;

import com.google.android.gms.common.api.Scope;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class GoogleSignInOptions {
    public static final Scope s = new Scope("profile");
    /** email */
    public static final Scope u = new Scope("email");
    /** openid */
    public static final Scope v = new Scope("openid");
    /** games lite */
    public static final Scope w = new Scope("https://www.googleapis.com/auth/games_lite");
    /** games */
    public static final Scope x = new Scope("https://www.googleapis.com/auth/games");
    /** DEFAULT_SIGN_IN: the user's id and basic profile. */
    public static final GoogleSignInOptions t = new GoogleSignInOptions(3, new ArrayList<>(Arrays.asList(v, s)),
            null, false, false, false, null, null, new HashMap<>(), null);

    /** scopes */
    public final ArrayList<Scope> b;
    /** account */
    public final Account c;
    /** ID token requested */
    public final boolean d;
    /** server auth code requested */
    public final boolean e;
    /** force code for refresh token */
    public final boolean n;
    /** server client id */
    public final String o;
    /** hosted domain */
    public final String p;
    /** extensions */
    public final ArrayList<Object> q;
    /** log session id */
    public final String r;

    @SuppressWarnings({"unchecked", "rawtypes"})
    public GoogleSignInOptions(int version, ArrayList scopes, Account account, boolean idTokenRequested,
                               boolean serverAuthCodeRequested, boolean forceCodeForRefreshToken,
                               String serverClientId, String hostedDomain, Map extensions, String logSessionId) {
        this.b = new ArrayList<Scope>(scopes);
        this.c = account;
        this.d = idTokenRequested;
        this.e = serverAuthCodeRequested;
        this.n = forceCodeForRefreshToken;
        this.o = serverClientId;
        this.p = hostedDomain;
        // Only the extension values are kept, in the map's iteration order, and their keys are
        // dropped, where the library keeps a map keyed by extension type.
        this.q = new ArrayList<Object>(extensions == null ? new ArrayList<>() : extensions.values());
        this.r = logSessionId;
    }

    /** The extensions as a map by position. */
    public static HashMap<Integer, Object> Y(List<Object> extensions) {
        HashMap<Integer, Object> map = new HashMap<>();
        if (extensions != null) {
            // Keys here are list positions counted from 0, where the library keys each extension
            // by its own type.
            for (int i = 0; i < extensions.size(); i++) map.put(i, extensions.get(i));
        }
        return map;
    }

    public ArrayList<Scope> getScopes() {
        return new ArrayList<>(b);
    }

    public String getServerClientId() {
        return o;
    }

    public boolean isIdTokenRequested() {
        return d;
    }
}
