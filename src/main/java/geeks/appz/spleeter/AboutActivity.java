/*
 * Shows the about screen with the app title, the version text, an update row or a no-update
 * message, and a VIP card. The update choice depends on AppConfig.latestVersionCode, and the
 * card's visibility depends on BillingManager.instanceCounter. onCreate builds the views and click
 * handlers once. onResume recomputes only the three visibilities, so changes made to those shared
 * static values while the screen was hidden appear on return.
 */
package geeks.appz.spleeter;

import android.content.pm.PackageInfo;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;

import app.util.AppNavigator;
import app.util.ViewUtils;
import billing.BillingManager;
import config.AppConfig;
import helpers.ClickTracker;

public class AboutActivity extends BaseAppCompatActivity
{

    @Override
    public final
    void onCreate(final Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about);
        final AppCompatTextView tx_title = findViewById(R.id.about_app_title);
        ViewUtils.applyFont(this, tx_title);
        final AppCompatTextView tx_version = findViewById(R.id.about_app_version);

        ViewUtils.applyFont(this, tx_version);
        try
        {
            final PackageInfo pInfo = this.getPackageManager().getPackageInfo(this.getPackageName(), 0);
            tx_version.setText(String.format("%s %s", getString(R.string.version), pInfo.versionName));

        } catch (final Exception e)
        {
            // A failed package lookup is only printed, and the version view keeps whatever text
            // the layout gives it.
            e.printStackTrace();
        }

        // The update row shows only when latestVersionCode is above 15. For example, 16 shows it,
        // while 15 or lower shows the no-update text; the two views are always set opposite each
        // other.
        final boolean show_update_option = (15 < AppConfig.latestVersionCode);

        final LinearLayoutCompat btnUpdateApp = findViewById(R.id.about_app_layout_update);
        btnUpdateApp.setVisibility(show_update_option ? View.VISIBLE : View.GONE);
        // Tapping update is debounced for 500 ms and opens the rate page via AppNavigator.rateApp.
        btnUpdateApp.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public
            void onClick(final View v)
            {
                ClickTracker.debounce(500, v);
                AppNavigator.rateApp(AboutActivity.this);
            }
        });
        final AppCompatTextView tx_no_update_available = findViewById(R.id.about_app_no_update_available);
        ViewUtils.applyFont(this, tx_no_update_available);
        tx_no_update_available.setVisibility(show_update_option ? View.GONE : View.VISIBLE);
        final CardView btn_get_vip = findViewById(R.id.card_view_about_app_get_vip);
        // When the counter reads exactly 1, the card becomes INVISIBLE, so it keeps its space in
        // the layout instead of collapsing as GONE would.
        btn_get_vip.setVisibility(BillingManager.instanceCounter.get() == 1 ? View.INVISIBLE : View.VISIBLE);
        btn_get_vip.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public
            void onClick(final View v)
            {
                ClickTracker.debounce(100, v);
                // Sets the shared ClickTracker.eventTag to 3 before opening billing, and the value
                // stays set afterwards.
                ClickTracker.eventTag = 3;
                AppNavigator.openBilling(AboutActivity.this);
            }
        });
    }


    @Override
    public final
    void onResume()
    {
        super.onResume();
        // Repeats the checks from onCreate without reapplying fonts or listeners.
        final boolean show_update_option = (15 < AppConfig.latestVersionCode);
        final LinearLayoutCompat btnUpdateApp = findViewById(R.id.about_app_layout_update);
        btnUpdateApp.setVisibility(show_update_option ? View.VISIBLE : View.GONE);
        final AppCompatTextView tx_no_update_available = findViewById(R.id.about_app_no_update_available);
        tx_no_update_available.setVisibility(show_update_option ? View.GONE : View.VISIBLE);
        final CardView btn_get_vip = findViewById(R.id.card_view_about_app_get_vip);
        btn_get_vip.setVisibility(BillingManager.instanceCounter.get() == 1 ? View.INVISIBLE : View.VISIBLE);
    }
}
