/*
 * Reads download-related values from the default SharedPreferences: a coin balance, and whether a
 * download-limit offer should be shown. Failed preference reads fall back to defaults instead of
 * throwing.
 */
package app.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import billing.BillingManager;
import config.AppConfig;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoUnit;
import java.util.Locale;

public final class DownloadLimits {

    public static int getCoinCount(Context context) {
        int coinNb = 0;
        try {
            SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(context);
            // When the key is absent the configured default is returned; if reading fails the
            // result stays 0.
            coinNb = sp.getInt("AI_COINS", AppConfig.defaultCoins);
        } catch (Exception e) {
        }

        return coinNb;
    }

    public static boolean shouldOfferDownload(Context context, String downloadId) {
        String prevDownloadId = null;
        try {
            SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(context);
            prevDownloadId = sp.getString("DOWNLOAD_ID", null);
        } catch (Exception e) {
        }

        LocalDate currDate = LocalDate.now();
        DateTimeFormatter formatter = DateTimeFormatter.ofPattern("yyyy-MM-dd", Locale.US);
        String downloadDateStr = "";
        try {
            SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
            downloadDateStr = prefs.getString("LAST_DOWNLOAD_DATE", "");
        } catch (Exception e) {
        }

        int daysSinceDownloadDate;
        // A missing date counts as zero days, the same as a download made today.
        if (downloadDateStr == null || downloadDateStr.isEmpty())
            daysSinceDownloadDate = 0;
        else {
            // The stored date must be in yyyy-MM-dd form, and a malformed value throws from parse
            // outside any catch. A date one day back gives 1, which makes the result false, and so
            // does a future date's negative count.
            LocalDate dlDate = LocalDate.parse(downloadDateStr, formatter);
            daysSinceDownloadDate = (int) ChronoUnit.DAYS.between(dlDate, currDate);
        }

        // True only if the counter is not exactly 1, limits are enabled, a non-empty earlier ID
        // differs from this one, and that download was today.
        return (BillingManager.instanceCounter.get() != 1)
                && AppConfig.downloadLimitEnabled
                && (prevDownloadId != null
                && !prevDownloadId.isEmpty()
                && !prevDownloadId.equals(downloadId)
                && daysSinceDownloadDate == 0);
    }
}
