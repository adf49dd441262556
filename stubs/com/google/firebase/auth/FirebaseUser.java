// Stand-in for Firebase Auth's FirebaseUser (service; firebase-auth is not served).
package com.google.firebase.auth;

public final class FirebaseUser {
    public final UserInfo userInfo;

    public FirebaseUser(UserInfo userInfo) {
        this.userInfo = userInfo;
    }

    public String getUid() {
        return userInfo.uid;
    }

    public String getEmail() {
        return userInfo.email;
    }
}
