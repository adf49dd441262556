package app.callbacks;

import billing.BillingManager;
import config.AppConfig;
import database.DataError;
import database.DataListener;
import database.FirestoreDocumentRef;
import geeks.appz.spleeter.splash.SplashActivity;
import nodes.NodeHolder;
import snapshot.Snapshot;

import java.util.HashMap;

// Receives the remote config document. The splash listener is told to go on
// whether or not the fields could be read.
public final class ConfigCallback implements DataListener {
    public final FirestoreDocumentRef loader;
    /**
     * The splash's listener, told once the config was read or could not be.
     */
    public final ConfigListener listener;

    public ConfigCallback(FirestoreDocumentRef loader, ConfigListener listener) {
        this.loader = loader;
        this.listener = listener;
    }

    /**
     * A cancelled read still lets the splash go on, so startup never waits on the config.
     */
    @Override
    public final void onCancelled(DataError error) {
        this.listener.onConfigReady();
        error.toException().toString();
    }

    @Override
    public final void onDataChange(Snapshot snapshot) {
        ConfigListener listener = this.listener;
        try {
            // The listener is removed first so that later changes to the document don't run this
            // again.
            this.loader.removeListener(this);
            // "config" needs at least four comma-separated integers. "3,2,5,1" sets the
            // frequencies to 3, 2 and 5 and turns debuggable on. Too few parts or a bad number
            // throws, and fields already parsed keep their new values.
            String[] split = ((String) ((HashMap) ((NodeHolder) snapshot.node).content.getValue()).get("config")).split(",");
            AppConfig.interstitialAdFrequency = Integer.parseInt(split[0]);
            AppConfig.processAdFrequency = Integer.parseInt(split[1]);
            AppConfig.videoResultsFrequency = Integer.parseInt(split[2]);
            AppConfig.isDebuggable = Integer.parseInt(split[3]) == 1;
            try {
                // If "login" is missing or not a Long, the previous value is kept.
                AppConfig.loginRequired = ((Long) ((HashMap) ((NodeHolder) snapshot.node).content.getValue()).get("login")).longValue() == 1;
            } catch (Exception ignored) {
            }
            try {
                // The version fields; a missing one keeps its previous value.
                AppConfig.forceUpgradeVersion = ((Long) ((HashMap) ((NodeHolder) snapshot.node).content.getValue()).get("force_upgrade_version")).intValue();
            } catch (Exception ignored) {
            }
            try {
                AppConfig.latestVersionCode = ((Long) ((HashMap) ((NodeHolder) snapshot.node).content.getValue()).get("update_version")).intValue();
            } catch (Exception ignored) {
            }
            listener.onConfigReady();
        } catch (Exception e) {
            // On failure the splash proceeds and "vip" and "holiday" are never read.
            e.getMessage();
            listener.onConfigReady();
            return;
        }
        // onConfigReady() has already run, so code started by it may still see the previous draftMode
        // and SKUs.
        try {
            AppConfig.draftMode = (String) ((HashMap) ((NodeHolder) snapshot.node).content.getValue()).get("vip");
        } catch (Exception ignored) {
        }
        try {
            AppConfig.celebrationConfig = (String) ((HashMap) ((NodeHolder) snapshot.node).content.getValue()).get("holiday");
            // The holiday SKUs are used only when "holiday" splits into exactly two parts, such as
            // "a,b".
            if (AppConfig.celebrationConfig != null
                    && !AppConfig.celebrationConfig.isEmpty()
                    && AppConfig.celebrationConfig.split(",").length == 2) {
                BillingManager.monthlySku = "ai_monthly_0_h";
                BillingManager.yearlySku = "ai_yearly_0_h";
                BillingManager.inAppSku = "in_app_a_h";
            }
        } catch (Exception ignored2) {
        }
    }
}
