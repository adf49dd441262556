// Stand-in for Firebase Auth's FirebaseUser (service; firebase-auth is not served).
package authdata;

public final class FirebaseUserRef {
    public final UserInfo userInfo;

    public FirebaseUserRef(UserInfo userInfo) {
        this.userInfo = userInfo;
    }

    public String getUid() {
        return userInfo.uid;
    }

    public String getEmail() {
        return userInfo.email;
    }
}
