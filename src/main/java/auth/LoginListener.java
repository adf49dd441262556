/*
 * One callback with no arguments; success carries no user data.
 */
package auth;

/** Told when the signed-in user's record is loaded or created. */
public interface LoginListener {
    void onUserReady();
}
