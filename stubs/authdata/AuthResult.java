// Stand-in for Firebase Auth's AuthResult (service; firebase-auth is not served).
package authdata;

public final class AuthResult {
    private final FirebaseUserRef user;

    public AuthResult(FirebaseUserRef user) {
        this.user = user;
    }

    public FirebaseUserRef getUser() {
        return user;
    }
}
