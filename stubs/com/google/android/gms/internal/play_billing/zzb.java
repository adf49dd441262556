// Stand-in for Play Billing's internal log and bundle helpers (library internals).
package com.google.android.gms.internal.play_billing;

import android.os.Bundle;
import android.util.Log;

import l4.d_2;

public final class zzb {
    private zzb() {
    }

    /** Verbose log. */
    public static void zzn(String tag, String message) {
        Log.v(tag, message);
    }

    /** Warning log. */
    public static void zzo(String tag, String message) {
        Log.w(tag, message);
    }

    /** Warning log with the exception. */
    public static void zzp(String tag, String message, Throwable error) {
        Log.w(tag, message, error);
    }

    /** The extras of a buy-intent request built from the flow params. */
    public static Bundle zzf(d_2 params, boolean acknowledgeSupported, boolean y, boolean z, String libraryVersion) {
        Bundle extras = new Bundle();
        extras.putString("playBillingLibraryVersion", libraryVersion);
        if (params.d != null && params.d.b != 0) {
            extras.putInt("prorationMode", params.d.b);
        }
        if (!android.text.TextUtils.isEmpty(params.b)) {
            extras.putString("accountId", params.b);
        }
        if (!android.text.TextUtils.isEmpty(params.c)) {
            extras.putString("obfuscatedProfileId", params.c);
        }
        if (params.g) {
            extras.putBoolean("isOfferPersonalizedByDeveloper", true);
        }
        if (acknowledgeSupported) {
            extras.putBoolean("enablePendingPurchases", true);
        }
        return extras;
    }

    /** The response code of a service answer: 6 (error) for no bundle or a bad value, 0 when absent. */
    public static int zzb(Bundle bundle, String tag) {
        if (bundle == null) {
            zzo(tag, "Unexpected null bundle received!");
            return 6;
        }
        Object code = bundle.get("RESPONSE_CODE");
        if (code == null) {
            // Nothing is logged for a missing code here; Play Billing logs that it assumes OK.
            return 0;
        }
        if (code instanceof Integer) {
            return (Integer) code;
        }
        zzo(tag, "Unexpected type for bundle response code: " + code.getClass().getName());
        return 6;
    }

    /** The debug message of a service answer, "" when absent. */
    public static String zzk(Bundle bundle, String tag) {
        if (bundle == null) {
            return "";
        }
        Object message = bundle.get("DEBUG_MESSAGE");
        return message instanceof String ? (String) message : "";
    }
}
