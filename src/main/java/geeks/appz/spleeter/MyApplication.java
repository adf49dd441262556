/*
 * Application class whose only state is one static field shared by all screens.
 */
package geeks.appz.spleeter;

import android.app.Application;

import model.UserRecord;

public class MyApplication extends Application {
    /** The signed-in user's record, set by the login. */
    public static UserRecord sessionInfo;
}
