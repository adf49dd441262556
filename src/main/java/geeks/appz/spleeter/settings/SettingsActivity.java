/*
 * Shows the app's settings as a vertical list that closes from the close button. onCreate attaches
 * a SettingsAdapter over the shared settingItems list, with an ItemClickHandler holding this
 * activity as its listener. onResume runs after onCreate and on every return to the screen; it
 * clears and rebuilds the rows from the current subscription and sign-in state, then tells the
 * adapter to redraw. Each row carries an action code string, a title and an icon resource.
 */
package geeks.appz.spleeter.settings;

import android.os.Bundle;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import billing.BillingManager;

import com.google.firebase.analytics.FirebaseAnalytics;

import helpers.ClickTracker;

import geeks.appz.spleeter.BaseAppCompatActivity;
import geeks.appz.spleeter.R;

import app.settings.menu.SettingItem;
import app.settings.menu.SettingsAdapter;
import app.settings.menu.SettingsItemListener;

import config.AppConfig;

import java.util.ArrayList;

public class SettingsActivity extends BaseAppCompatActivity
{
    public final SettingsActivity settingsActivity = this;

    /**
     * Rows the adapter shows. The list is created once with the activity and refilled in place by
     * onResume, so it stays the same list object.
     */
    public final ArrayList<SettingItem> settingItems = new ArrayList<>();

    public RecyclerView recyclerView;

    @Override
    public final void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_settings);

        try
        {
            Bundle bundle = new Bundle();
            FirebaseAnalytics.getInstance(this).logEvent("activity_settings_open", bundle);
        } catch (Exception ignored) { }

        RelativeLayout closeButton = findViewById(R.id.close);
        // ClickTracker.debounce receives 2000 and the tapped view before the activity finishes.
        closeButton.setOnClickListener(view -> {
            ClickTracker.debounce(2000, view);
            finish();
        });

        recyclerView = findViewById(R.id.recyclerView);

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);

        // The adapter starts with an empty list that onResume fills. The listener hands the rows
        // this activity.
        recyclerView.setAdapter(
                new SettingsAdapter(
                        settingItems,
                        new ItemClickHandler(this)
                )
        );
    }

    /** The adapter's listener: gives a tapped row the settings screen it acts on. */
    public static final class ItemClickHandler implements SettingsItemListener
    {
        /**
         * Kept so that the listener can hand the activity back through getActivity.
         */
        public final SettingsActivity activity;

        public ItemClickHandler(SettingsActivity activity)
        {
            this.activity = activity;
        }

        public SettingsActivity getActivity()
        {
            return activity;
        }
    }

    @Override
    public final void onResume()
    {
        super.onResume();

        // Subscription counts as true only when BillingManager.instanceCounter reads exactly 1; 0,
        // 2 or any other value counts as not subscribed.
        boolean isSubscribedTrue = BillingManager.instanceCounter.get() == 1 ? true : false;

        boolean isSignedIn = AppConfig.signedIn;

        // Clearing first stops repeated onResume calls from appending a second copy of every row.
        settingItems.clear();

        // Without a subscription the list opens with the subscribe row, code "0". With one, the
        // unsubscribe row, code "1", is added further down instead, so exactly one of the two
        // appears.
        if (!isSubscribedTrue)
        {
            SettingItem settingItemSubscribe = new SettingItem();
            settingItemSubscribe.actionCode = "0";
            String titleSubscribe = getString(R.string.subscribe);
            settingItemSubscribe.title = titleSubscribe;
            settingItemSubscribe.iconResId = R.drawable.ic_subscribe_white;
            settingItems.add(settingItemSubscribe);
        }

        // The rows from here to terms are added every time, in this order: home "10", history "4",
        // share "2", more apps "3", rate "5", privacy policy "6", terms "7". Action codes do not
        // follow row position, so neither can be derived from the other.
        SettingItem settingItemHome = new SettingItem();
        settingItemHome.actionCode = "10";
        String titleHome = getString(R.string.homepage);
        settingItemHome.title = titleHome;
        settingItemHome.iconResId = R.drawable.ic_home;
        settingItems.add(settingItemHome);

        SettingItem settingItemHistory = new SettingItem();
        settingItemHistory.actionCode = "4";
        settingItemHistory.title = getString(R.string.history);
        settingItemHistory.iconResId = R.drawable.ic_history;
        settingItems.add(settingItemHistory);

        SettingItem settingItemShare = new SettingItem();
        settingItemShare.actionCode = "2";
        String titleShare = getString(R.string.share_app);
        settingItemShare.title = titleShare;
        settingItemShare.iconResId = R.drawable.ic_share_white;
        settingItems.add(settingItemShare);

        SettingItem settingItemMoreApps = new SettingItem();
        settingItemMoreApps.actionCode = "3";
        String titleMoreApps = getString(R.string.more_apps);
        settingItemMoreApps.title = titleMoreApps;
        settingItemMoreApps.iconResId = R.drawable.ic_more_apps;
        settingItems.add(settingItemMoreApps);

        SettingItem settingItemRate = new SettingItem();
        settingItemRate.actionCode = "5";
        String titleRate = getString(R.string.rate_us);
        settingItemRate.title = titleRate;
        settingItemRate.iconResId = R.drawable.ic_rate;
        settingItems.add(settingItemRate);

        SettingItem settingPrivacyPolicy = new SettingItem();
        settingPrivacyPolicy.actionCode = "6";
        String titlePrivacyPolicy = getString(R.string.privacy_policy);
        settingPrivacyPolicy.title = titlePrivacyPolicy;
        settingPrivacyPolicy.iconResId = R.drawable.ic_privacy_policy_white;
        settingItems.add(settingPrivacyPolicy);

        SettingItem settingItemTerms = new SettingItem();
        settingItemTerms.actionCode = "7";
        String titleTerms = getString(R.string.terms_of_use);
        settingItemTerms.title = titleTerms;
        settingItemTerms.iconResId = R.drawable.ic_terms_and_conditions_white;
        settingItems.add(settingItemTerms);

        // The sign-out row, code "8", appears only when AppConfig.signedIn is true at resume time.
        if (isSignedIn)
        {
            SettingItem settingItemLogout = new SettingItem();
            settingItemLogout.actionCode = "8";
            String titleLogout = getString(R.string.sign_out);
            settingItemLogout.title = titleLogout;
            settingItemLogout.iconResId = R.drawable.ic_sign_out;
            settingItems.add(settingItemLogout);
        }

        if (isSubscribedTrue)
        {
            SettingItem settingItemSubscribe = new SettingItem();
            settingItemSubscribe.actionCode = "1";
            String titleSubscribe = getString(R.string.unsubscribe);
            settingItemSubscribe.title = titleSubscribe;
            settingItemSubscribe.iconResId = R.drawable.ic_unsubscribe_white;
            settingItems.add(settingItemSubscribe);
        }

        // Clear chat, code "9", is always added. For example, being subscribed and signed in gives
        // 12 rows, from home to about, while being neither gives 11, starting with subscribe.
        SettingItem settingItemClearChat = new SettingItem();
        settingItemClearChat.actionCode = "9";
        settingItemClearChat.title = getString(R.string.clear_chat);
        settingItemClearChat.iconResId = R.drawable.ic_clear_chat;
        settingItems.add(settingItemClearChat);

        // Any exception while building the ads personal data row, code "12", drops only that row,
        // and the about row is still added after it. Its icon comes from the platform's android.R
        // drawables rather than the app's own.
        try
        {
            SettingItem settingItemAdsPersonalData = new SettingItem();
            settingItemAdsPersonalData.actionCode = "12";
            String titleAdsPersonalData = getString(R.string.ads_personal_data);
            settingItemAdsPersonalData.title = titleAdsPersonalData;
            settingItemAdsPersonalData.iconResId = android.R.drawable.ic_menu_preferences;
            settingItems.add(settingItemAdsPersonalData);
        } catch (Exception ignored) { }

        // About, code "11", is the last row on every pass.
        SettingItem settingItemAbout = new SettingItem();
        settingItemAbout.actionCode = "11";
        String titleAbout = getString(R.string.about);
        settingItemAbout.title = titleAbout;
        settingItemAbout.iconResId = R.drawable.ic_about;
        settingItems.add(settingItemAbout);

        try
        {
            // The adapter set in onCreate is told the list changed so the rebuilt rows are drawn;
            // any exception from this refresh is swallowed.
            recyclerView.getAdapter().notifyDataSetChanged();
        } catch (Exception ignored) { }
    }
}
