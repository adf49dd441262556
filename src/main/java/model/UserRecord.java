/*
 * Mutable user data; the two-argument constructor leaves status at 0, and the empty one leaves
 * everything at defaults.
 */
package model;

/** The signed-in user's record, stored under users/<uid>. */
public final class UserRecord {
    public String id;
    public int loginType;
    public int status;

    public UserRecord() {
    }

    public UserRecord(String id, int loginType) {
        this.id = id;
        this.loginType = loginType;
    }
}
