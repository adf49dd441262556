// Stand-in for Firebase Auth (service; firebase-auth is not served): accepts the ID tokens issued by the
// Google sign-in stand-in; the user id is derived from the account e-mail; the user is kept in memory.
package com.google.firebase.auth;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.nio.charset.StandardCharsets;
import java.util.UUID;

import signinintent.SignInIntents;

public final class FirebaseAuth {
    private static FirebaseAuth instance;

    /** The signed-in user, or null. */
    private FirebaseUser currentUser;

    public static synchronized FirebaseAuth getInstance() {
        if (instance == null) {
            instance = new FirebaseAuth();
        }
        return instance;
    }

    public FirebaseUser getCurrentUser() {
        return currentUser;
    }

    public Task<AuthResult> signInWithCredential(GoogleAuthCredential credential) {
        String email = credential == null ? null : SignInIntents.emailOf(credential.idToken);
        if (email == null) {
            return Tasks.forException(new IllegalArgumentException("The supplied auth credential is malformed"));
        }
        // Unlike Firebase, which assigns uids on its server, the uid is the first 28 hex digits of
        // a name-based UUID of the prefixed e-mail, so one address always gives one uid.
        String uid = UUID.nameUUIDFromBytes(("google:" + email).getBytes(StandardCharsets.UTF_8))
                .toString().replace("-", "").substring(0, 28);
        currentUser = new FirebaseUser(new UserInfo(uid, email));
        return Tasks.forResult(new AuthResult(currentUser));
    }

    public void signOut() {
        currentUser = null;
    }
}
