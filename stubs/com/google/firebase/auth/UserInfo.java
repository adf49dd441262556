// Stand-in for Firebase Auth's user info (service; firebase-auth is not served).
package com.google.firebase.auth;

public final class UserInfo {
    public final String uid;
    public final String email;

    public UserInfo(String uid, String email) {
        this.uid = uid;
        this.email = email;
    }
}
