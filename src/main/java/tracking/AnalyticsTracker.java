/*
 * Keeps one lazily created shared instance whose methods write info-level Logcat lines tagged
 * AnalyticsTracker, prefixed screen or event.
 */
package tracking;

import android.util.Log;

/** Screen analytics: each screen shown is written to Logcat. */
public final class AnalyticsTracker {
    private static AnalyticsTracker instance;

    /**
     * Synchronized so two threads cannot each create an instance.
     */
    public static synchronized AnalyticsTracker getInstance() {
        if (instance == null) {
            instance = new AnalyticsTracker();
        }
        return instance;
    }

    public void logScreen(String screenName) {
        Log.i("AnalyticsTracker", "screen " + screenName);
    }

    public void send(String event) {
        Log.i("AnalyticsTracker", "event " + event);
    }
}
