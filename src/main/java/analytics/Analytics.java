/*
 * Sends three Firebase Analytics events with fixed names, each through the shared
 * FirebaseAnalytics instance for the given context; only video_error carries a parameter, which is
 * the caller's flag string under the key flag.
 */
package analytics;

import android.content.Context;
import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;

/** App events sent to Firebase Analytics. */
public final class Analytics {

    public static void logError(Context context, String flag) {
        Bundle bundle = new Bundle();
        bundle.putString("flag", flag);
        FirebaseAnalytics.getInstance(context).logEvent("video_error", bundle);
    }

    public static void logSaveEvent(Context context) {
        FirebaseAnalytics.getInstance(context).logEvent("video_saved", new Bundle());
    }

    public static void logShareEvent(Context context) {
        FirebaseAnalytics.getInstance(context).logEvent("video_shared", new Bundle());
    }
}
