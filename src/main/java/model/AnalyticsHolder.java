package model;

/** The signed-in user's record, stored under users/<uid>. */
public final class AnalyticsHolder {
    public String id;
    public int loginType;
    public int status;

    public AnalyticsHolder() {
    }

    public AnalyticsHolder(String id, int loginType) {
        this.id = id;
        this.loginType = loginType;
    }
}
