/*
 * Process-wide static settings plus stateless helpers for database writes, array lookup, time text
 * and sign-in errors. Other screens read the fields directly, so a value is only as fresh as its
 * last write. defaultCoins and downloadLimitEnabled start with values of their own; the other
 * fields start at Java defaults.
 */
package config;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.ResolvableApiException;
import com.google.android.gms.common.api.Status;

import java.util.Locale;

import nodes.Node;
import paths.DataPath;

/**
 * The app's settings from the remote "config" node (written by ConfigCallback), the signed-in
 * state, and a few small helpers.
 */
public final class AppConfig {
    public static final int LOGIN_TYPE_GOOGLE = 1;

    public static int interstitialAdFrequency;
    public static int processAdFrequency;
    public static int videoResultsFrequency;
    public static boolean isDebuggable;
    /** The login screen is shown after the splash. */
    public static boolean loginRequired;
    public static String draftMode;
    /** The holiday offer, "a,b" when one runs. */
    public static String celebrationConfig;
    /** Builds below this must upgrade. */
    public static int forceUpgradeVersion;
    /** The newest build; older ones are offered an update. */
    public static int latestVersionCode;
    public static int defaultCoins = 3;
    public static boolean downloadLimitEnabled = true;
    /** A user is signed in (set when the user record is ready). */
    public static boolean signedIn;

    /** The priority node of a write (this database keeps none, so it only wraps the value). */
    public static Node toNode(DataPath path, Object priority) {
        // The path argument is not read; only the priority is wrapped.
        return new Node(priority);
    }

    public static boolean contains(String value, String[] values) {
        for (String v : values) {
            // Null-safe equality: a null value matches a null entry, so contains(null, {"a",
            // null}) is true.
            if (value == null ? v == null : value.equals(v)) return true;
        }
        return false;
    }

    /** Milliseconds as mm:ss. */
    public static String formatTime(long millis) {
        // Integer division drops the remainder: 125999 ms gives 125 s, shown as 02:05. Past 99
        // minutes the minutes field simply widens.
        long seconds = millis / 1000;
        return String.format(Locale.US, "%02d:%02d", seconds / 60, seconds % 60);
    }

    /** The exception a failed sign-in status stands for. */
    public static Exception exceptionFromStatus(Status status) {
        // A status with a resolution becomes the resolvable subclass, so the caller can start its
        // resolution.
        return status.hasResolution() ? new ResolvableApiException(status) : new ApiException(status);
    }
}
