/*
 * Shows the purchase screen: five feature lines, an optional timed celebration banner, and a
 * two-column grid of plans that starts a purchase of the selected plan. onStart registers two
 * receivers on the application context and then asks BillingManager to initialize. A
 * "billing_setup_init" broadcast carries prices, which ProductsReceiver writes into the four
 * ProductEntry objects pre-created in productMap and copies once, in fixed order, into products.
 * It then calls updatePlansView to switch between spinner and grid, while a "billing_ok" broadcast
 * finishes the screen. The next button finds the selected plan's details in BillingManager's
 * lists, checks the purchase parameters and launches the returned buy intent through
 * ProxyBillingActivity.
 */
package geeks.appz.spleeter.billing;

import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.util.AppNavigator;
import app.util.ViewUtils;

import billing.BillingManager;
import billing.PlanAdapter;
import billing.ProductEntry;
import billing.ProductInfo;

import cc.n0_2;
import cc.u_2;

import com.airbnb.lottie.LottieAnimationView;
import com.android.billingclient.api.ProxyBillingActivity;
import com.android.billingclient.api.SkuDetails;
import com.google.android.gms.internal.play_billing.zzb;
import com.google.android.gms.internal.play_billing.zzm;
import com.google.android.gms.internal.play_billing.zzu;
import com.google.android.gms.internal.play_billing.zzz;
import com.google.firebase.analytics.FirebaseAnalytics;

import config.AppConfig;

import geeks.appz.spleeter.BaseAppCompatActivity;
import geeks.appz.spleeter.R;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.CancellationException;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

import l4.b_2;
import l4.d_2;
import l4.e_2;
import l4.h_2;
import l4.n_2;
import l4.p_2;
import l4.x_2;

import helpers.ClickTracker;

public class BillingActivity extends BaseAppCompatActivity {

    public static final int NO_PRODUCTS = 0;

    /**
     * Written only by updatePlansView; it becomes true only after a broadcast with a non-empty
     * product list, and until then the next button's click does nothing past the debounce.
     */
    public boolean billingReady;
    /**
     * Starts true and changes only when the Play Store package lookup in updatePlansView succeeds,
     * so a failed lookup keeps whatever value was last read.
     */
    public boolean playStoreEnabled;
    public TextView playStoreStatusText;
    public AppCompatTextView feature1Text;
    public AppCompatTextView feature2Text;
    public AppCompatTextView feature3Text;
    public AppCompatTextView feature4Text;
    public AppCompatTextView feature5Text;
    public RecyclerView recyclerView;
    public AppCompatTextView privacyPolicyView;
    public AppCompatTextView termsOfUseView;
    public AppCompatTextView nextButton;
    /**
     * Keyed by SKU and filled with exactly four entries in onCreate. ProductsReceiver changes
     * priceText on these same objects, and products holds the same references, so a price update
     * reaches the list without re-adding rows.
     */
    public final HashMap<String, ProductEntry> productMap;
    /**
     * Starts empty and is handed to PlanAdapter in onCreate. ProductsReceiver fills it only while
     * it is empty, in the order weekly, monthly, yearly, lifetime.
     */
    public ArrayList<ProductEntry> products;
    public ProductsReceiver productsReceiver;
    public FinishReceiver finishReceiver;
    public LottieAnimationView spinner;
    public LottieAnimationView sparklesAnimation;
    public AppCompatTextView topDescription;

    public BillingActivity() {
        this.billingReady = false;
        this.playStoreEnabled = true;
        this.productMap = new HashMap<>();
        this.products = new ArrayList<>();
    }

    /**
     * Picks one of three screen states after recording readiness and dimming the next button to
     * half alpha when not ready. With the Play Store disabled, it shows the spinner and status
     * text and hides the rest. With billing not ready or no products, it shows only the spinner.
     * Otherwise it shows grid, sparkles and next button and refreshes the adapter. Apart from
     * nextButton, the views are not null-checked, so this must run after onCreate has bound them.
     */
    public final void updatePlansView(boolean billingReady_) {
        this.billingReady = billingReady_;
        if (nextButton != null) {
            nextButton.setAlpha(billingReady_ ? 1f : 0.5f);
        }
        // A missing Play Store package throws here; the catch keeps the previous playStoreEnabled
        // value, which is true on first use.
        try {
            PackageManager packageManager = getPackageManager();
            PackageInfo packageInfo = packageManager.getPackageInfo("com.android.vending", 0);
            playStoreEnabled = packageInfo.applicationInfo.enabled;
        } catch (Exception ex) {
            ex.getMessage();
        }
        // This branch returns with the status text visible; every later path hides it first.
        if (!playStoreEnabled) {
            spinner.setVisibility(View.VISIBLE);
            playStoreStatusText.setVisibility(View.VISIBLE);
            nextButton.setVisibility(View.INVISIBLE);
            sparklesAnimation.setVisibility(View.INVISIBLE);
            recyclerView.setVisibility(View.INVISIBLE);
            return;
        }

        playStoreStatusText.setVisibility(View.INVISIBLE);

        // For example, a broadcast with an empty product list arrives as updatePlansView(false),
        // so this branch keeps the spinner and hides the grid.
        if (!billingReady_ || products == null || products.isEmpty()) {
            spinner.setVisibility(View.VISIBLE);
            nextButton.setVisibility(View.INVISIBLE);
            sparklesAnimation.setVisibility(View.INVISIBLE);
            recyclerView.setVisibility(View.INVISIBLE);
        } else {
            spinner.setVisibility(View.GONE);
            nextButton.setVisibility(View.VISIBLE);
            sparklesAnimation.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.VISIBLE);
            Objects.toString(recyclerView);
            Objects.toString(recyclerView.getAdapter());
            // The cast relies on onCreate having set a PlanAdapter on this RecyclerView.
            PlanAdapter adapter = (PlanAdapter) recyclerView.getAdapter();
            // Items are filled from products only when the adapter has no list yet; an existing
            // list is kept and simply redrawn below.
            if (adapter.items == null) {
                (adapter.items = new ArrayList<>()).addAll(this.products);
            }
            Objects.toString(products == null ? "null" : Integer.valueOf(products.size()));
            // A full redraw, so every row picks up priceText values written by ProductsReceiver.
            recyclerView.getAdapter().notifyDataSetChanged();
        }
    }

    /**
     * The order matters: views must be bound, productMap filled and the adapter set before the
     * closing updatePlansView(false), which dereferences spinner, playStoreStatusText,
     * sparklesAnimation and recyclerView.
     */
    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_billing_2);

        ViewUtils.applyStyle(this, this.findViewById(R.id.top_title));
        // topDescription is kept in a field because the celebration branch below replaces its text
        // and colour.
        ViewUtils.applyStyle(this, this.topDescription = this.findViewById(R.id.top_description));
        ViewUtils.applyStyle(this, this.findViewById(R.id.billingMessage));

        // Any analytics failure is ignored, so logging the open event can never stop the screen
        // from opening.
        try {
            Bundle analyticsParams = new Bundle();
            String event = ("activity_billing_open");
            FirebaseAnalytics.getInstance(this)
                    .logEvent(event, analyticsParams);
        } catch (Exception ex) {

        }

        // One entry per plan: weekly, monthly, yearly and lifetime.
        ProductEntry weeklyEntry = new ProductEntry();
        // Each entry starts with only its productId; priceText is filled later from the products
        // broadcast.
        weeklyEntry.productId = BillingManager.weeklySku;
        productMap.put(BillingManager.weeklySku, weeklyEntry);
        ProductEntry monthlyEntry = new ProductEntry();
        monthlyEntry.productId = BillingManager.monthlySku;
        productMap.put(BillingManager.monthlySku, monthlyEntry);
        ProductEntry yearlyEntry = new ProductEntry();
        yearlyEntry.productId = BillingManager.yearlySku;
        productMap.put(BillingManager.yearlySku, yearlyEntry);
        ProductEntry lifetimeEntry = new ProductEntry();
        lifetimeEntry.productId = BillingManager.inAppSku;
        productMap.put(BillingManager.inAppSku, lifetimeEntry);

        // Any exception here, including a null action bar, is ignored.
        try {
            getActionBar().hide();
        } catch (Exception ex) {

        }

        // Each feature line is HTML: the v_mark string in bold #9b4ef1 colour, a space, then the
        // feature text. The same pattern repeats for all five lines.
        feature1Text = findViewById(R.id.feature_01);
        feature1Text.setText(Html.fromHtml("<b>" +
                "<font color=#9b4ef1>" + getString(R.string.v_mark) + "</font>" +
                "</b>" + " " + getString(R.string.unlimited_songs_per_day)));

        feature2Text = findViewById(R.id.feature_02);
        feature2Text.setText(Html.fromHtml("<b>" +
                "<font color=#9b4ef1>" + getString(R.string.v_mark) + "</font>" +
                "</b>" + " " + getString(R.string.feature_no_ads)));

        feature3Text = findViewById(R.id.feature_03);
        feature3Text.setText(Html.fromHtml("<b>" +
                "<font color=#9b4ef1>" + getString(R.string.v_mark) + "</font>" +
                "</b>" + " " + getString(R.string.feature_ultra_hd)));

        feature4Text = findViewById(R.id.feature_04);
        feature4Text.setText(Html.fromHtml("<b>" +
                "<font color=#9b4ef1>" + getString(R.string.v_mark) + "</font>" +
                "</b>" + " " + getString(R.string.feature_full_hd)));

        feature5Text = findViewById(R.id.feature_05);
        feature5Text.setText(Html.fromHtml("<b>" +
                "<font color=#9b4ef1>" + getString(R.string.v_mark) + "</font>" +
                "</b>" + " " + getString(R.string.download_srt)));


        LottieAnimationView celebrationAnimation = findViewById(R.id.animationViewCelebration);
        LottieAnimationView holidayAnimation = findViewById(R.id.animationViewHoliday);
        // If either animation view is missing from the layout, both are left as the layout defines
        // them and the description keeps its text.
        if (celebrationAnimation != null && holidayAnimation != null) {

            // A null or empty config hides both views, so the banner appears only when a config is
            // set.
            if ((AppConfig.celebrationConfig == null) || (AppConfig.celebrationConfig.isEmpty())) {

                celebrationAnimation.setVisibility(View.GONE);
                holidayAnimation.setVisibility(View.GONE);

            } else {

                // Expected format: "<description text>,<animation url>"
                String[] split = AppConfig.celebrationConfig.split(",");

                // The split must give exactly two parts. For example "desc,url" gives ["desc",
                // "url"] and shows the banner, while a description that itself contains a comma
                // gives three parts and hides both views.
                if (split.length != 2) {

                    celebrationAnimation.setVisibility(View.GONE);
                    holidayAnimation.setVisibility(View.GONE);

                } else {

                    celebrationAnimation.setVisibility(View.VISIBLE);
                    holidayAnimation.setVisibility(View.VISIBLE);
                    // The first part replaces the top description and turns it red; this stays
                    // after the animations are hidden.
                    topDescription.setText(split[0]);
                    topDescription.setTextColor(getColor(R.color.app_red));

                    // A load failure is swallowed, and the views are still hidden by the delayed
                    // task. Lottie reports a failed load on the main thread later, and without a
                    // failure listener it rethrows it there.
                    try {
                        holidayAnimation.setFailureListener(error -> error.getMessage());
                        holidayAnimation.setAnimationFromUrl(split[1]);
                    } catch (Exception ex) {

                    }
                    // Both views are hidden 3000 ms later on the main looper, whether or not the
                    // animation loaded.
                    new Handler(Looper.getMainLooper()).postDelayed(new HideViewsTask(celebrationAnimation, holidayAnimation), 3000);
                }
            }
        }

        // Styles are applied after the HTML text is set on all five lines.
        ViewUtils.applyStyle(this, feature1Text);
        ViewUtils.applyStyle(this, feature2Text);
        ViewUtils.applyStyle(this, feature3Text);
        ViewUtils.applyStyle(this, feature4Text);
        ViewUtils.applyStyle(this, feature5Text);

        // These two views, like sparklesAnimation below, must be bound before updatePlansView runs
        // at the end of onCreate.
        playStoreStatusText = (TextView) findViewById(R.id.text_view_play_store_enabled);
        spinner = findViewById(R.id.lottieSpinner);

        sparklesAnimation = findViewById(R.id.lottie_next_sparkles);

        ((AppCompatImageView) findViewById(R.id.close)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                ClickTracker.debounce(2000, view);
                finish();
            }
        });

        nextButton = this.findViewById(R.id.next);
        ViewUtils.applyStyle(this, nextButton);
        nextButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                ClickTracker.debounce(2000, view);

                // The selected plan is the adapter item at selectedIndex; items are filled by
                // updatePlansView once products have arrived.
                if ((recyclerView != null) && (recyclerView.getAdapter() != null)) {

                    ProductEntry productEntry = ((PlanAdapter) recyclerView.getAdapter()).items.get(((PlanAdapter) recyclerView.getAdapter()).selectedIndex);

                    productEntry.toString();
                    // Until a products broadcast has set billingReady, a tap ends here with no
                    // purchase attempt.
                    if (billingReady) {
                        BillingManager billingManager = BillingManager.getInstance();
                        String productId = productEntry.productId;
                        ArrayList<h_2> subsDetails = billingManager.subsProductDetails;
                        // The subscription list is searched first, then the in-app list, and the
                        // first entry whose c equals the plan's productId wins. For example, the
                        // lifetime plan (inAppSku) is not matched among subscriptions, so it is
                        // found in the in-app list.
                        if (subsDetails != null || billingManager.inAppProductDetails != null) {
                            // Look up the product details of the selected plan
                            h_2 productDetails = null;
                            if (subsDetails != null) {
                                for (int i = 0; i < billingManager.subsProductDetails.size(); i++) {
                                    if (billingManager.subsProductDetails.get(i).c.equals(productId)) {
                                        productDetails = billingManager.subsProductDetails.get(i);
                                        break;
                                    }
                                }
                            }
                            if (productDetails == null && billingManager.inAppProductDetails != null) {
                                for (int i = 0; i < billingManager.inAppProductDetails.size(); i++) {
                                    if (billingManager.inAppProductDetails.get(i).c.equals(productId)) {
                                        productDetails = billingManager.inAppProductDetails.get(i);
                                        break;
                                    }
                                }
                            }
                            // If neither list has the selected productId, the tap does nothing
                            // further.
                            if (productDetails != null) {
                                String productType = productDetails.d;
                                String offerToken;
                                // Only a "subs" product takes its offer token from the first
                                // element of j; any other type uses an empty string, which still
                                // passes the non-null requirement checked below.
                                if (productType.equals("subs")) {
                                    offerToken = ((h_2.d_2) productDetails.j.get(0)).a;
                                } else {
                                    offerToken = "";
                                }

                                // Build the product params and the billing flow params
                                d_2.a_2.a_3 paramsBuilder = new d_2.a_2.a_3();
                                paramsBuilder.a = productDetails;
                                if (productDetails.a() != null) {
                                    paramsBuilder.b = productDetails.a().b;
                                }
                                paramsBuilder.b = offerToken;
                                // Both the details and the offer token must be non-null; the
                                // messages name which one is required.
                                zzm.zzc(paramsBuilder.a, "ProductDetails is required for constructing ProductDetailsParams.");
                                zzm.zzc(paramsBuilder.b, "offerToken is required for constructing ProductDetailsParams.");
                                // The list holds the one params object built here, so the checks
                                // that compare later entries against the first never fire for it.
                                n0_2 productParamsList = u_2.A(new d_2.a_2(paramsBuilder));
                                ArrayList<d_2.a_2> paramsList = new ArrayList<>(productParamsList);
                                boolean hasParams = !paramsList.isEmpty();
                                // An empty list is rejected before any entry is read.
                                if (!hasParams) {
                                    throw new IllegalArgumentException("Details of the products must be provided.");
                                }
                                d_2.a_2 firstParams = paramsList.get(0);
                                for (int i = 0; i < paramsList.size(); i++) {
                                    d_2.a_2 params = paramsList.get(i);
                                    if (params == null) {
                                        throw new IllegalArgumentException("ProductDetailsParams cannot be null.");
                                    }
                                    if (i != 0) {
                                        h_2 details = params.a;
                                        // Products after the first must share the first one's
                                        // type, unless they are "play_pass_subs".
                                        if (!details.d.equals(firstParams.a.d) && !details.d.equals("play_pass_subs")) {
                                            throw new IllegalArgumentException("All products should have same ProductType.");
                                        }
                                    }
                                }
                                // Package names must match across products unless either side is
                                // "play_pass_subs"; the first product's packageName is the
                                // reference.
                                String packageName = firstParams.a.b.optString("packageName");
                                for (d_2.a_2 params : paramsList) {
                                    if (!firstParams.a.d.equals("play_pass_subs") && !params.a.d.equals("play_pass_subs")
                                            && !packageName.equals(params.a.b.optString("packageName"))) {
                                        throw new IllegalArgumentException("All products must have the same package name.");
                                    }
                                }
                                // Flow options: a is true when the first product has a non-empty
                                // packageName. b and c are null, the update params carry a null
                                // value and mode 0, f is an empty SKU list, g is false, and e
                                // holds the product params list.
                                d_2 flowParams = new d_2();
                                flowParams.a = hasParams && !paramsList.get(0).a.b.optString("packageName").isEmpty();
                                flowParams.b = null;
                                flowParams.c = null;
                                boolean hasOldPurchase = !(TextUtils.isEmpty(null) && TextUtils.isEmpty(null));
                                boolean hasExternalTransactionId = !TextUtils.isEmpty(null);
                                if (hasOldPurchase && hasExternalTransactionId) {
                                    throw new IllegalArgumentException("Please provide Old SKU purchase information(token/id) or original external transaction id, not both.");
                                }
                                d_2.b_2 updateParams = new d_2.b_2();
                                updateParams.a = null;
                                updateParams.b = 0;
                                flowParams.d = updateParams;
                                flowParams.f = new ArrayList<>();
                                flowParams.g = false;
                                flowParams.e = zzu.zzk(paramsList);

                                // Launch the billing flow
                                b_2 billingClient = billingManager.billingClient;
                                e_2 billingResult;
                                launch:
                                {
                                    // When the client's B() check fails, result j is reported and
                                    // nothing is launched.
                                    if (!billingClient.B()) {
                                        billingResult = x_2.j;
                                        billingClient.F(billingResult);
                                    } else {
                                        // flowParams.f was set to an empty list above, so
                                        // skuDetailsList is empty and only the product params list
                                        // feeds the request.
                                        ArrayList skuDetailsList = new ArrayList<>();
                                        skuDetailsList.addAll(flowParams.f);
                                        List productParams = flowParams.e;
                                        SkuDetails skuDetails = (SkuDetails) zzz.zza(skuDetailsList, null);
                                        d_2.a_2 firstProductParams = (d_2.a_2) zzz.zza(productParams, null);
                                        if (skuDetails != null) {
                                            throw null;
                                        }
                                        h_2 firstDetails = firstProductParams.a;
                                        String firstProductId = firstDetails.c;
                                        String firstProductType = firstDetails.d;
                                        // Capability checks run in order and each logs its reason
                                        // and reports a distinct result. They check subscriptions
                                        // against q, extra buy-intent params against s, multi-item
                                        // purchases against w, and ProductDetails purchases
                                        // against x. For example, a first product with a non-empty
                                        // packageName sets flowParams.a, so that purchase needs s.
                                        if (firstProductType.equals("subs") && !billingClient.q) {
                                            zzb.zzo("BillingClient", "Current client doesn't support subscriptions.");
                                            billingResult = x_2.l;
                                            billingClient.F(billingResult);
                                        } else if ((flowParams.b != null || flowParams.c != null || flowParams.d.b != 0
                                                || flowParams.a || flowParams.g) && !billingClient.s) {
                                            zzb.zzo("BillingClient",
                                                    "Current client doesn't support extra params for buy intent.");
                                            billingResult = x_2.f;
                                            billingClient.F(billingResult);
                                        } else if (skuDetailsList.size() > 1 && !billingClient.w) {
                                            zzb.zzo("BillingClient",
                                                    "Current client doesn't support multi-item purchases.");
                                            billingResult = x_2.m;
                                            billingClient.F(billingResult);
                                        } else if (!productParams.isEmpty() && !billingClient.x) {
                                            zzb.zzo("BillingClient",
                                                    "Current client doesn't support purchases with ProductDetails.");
                                            billingResult = x_2.o;
                                            billingClient.F(billingResult);
                                        } else {
                                            // Both request variants are submitted through H with a
                                            // 5000 ms limit and the client's handler; the s flag
                                            // chooses between the p_2 request with an extras
                                            // bundle and the plainer n_2 request.
                                            Handler handler = billingClient.d;
                                            Future future;
                                            if (billingClient.s) {
                                                Bundle extras = zzb.zzf(flowParams, billingClient.t, billingClient.y,
                                                        billingClient.z, billingClient.c);
                                                // This branch runs only with SKU details; with the
                                                // empty list built above, the product-params branch
                                                // runs instead.
                                                if (!skuDetailsList.isEmpty()) {
                                                    ArrayList<String> skuDetailsTokens = new ArrayList<>();
                                                    new ArrayList<>();
                                                    new ArrayList<>();
                                                    new ArrayList<>();
                                                    new ArrayList<>();
                                                    Iterator iterator = skuDetailsList.iterator();
                                                    if (iterator.hasNext()) {
                                                        iterator.next();
                                                        throw null;
                                                    }
                                                    if (!skuDetailsTokens.isEmpty()) {
                                                        extras.putStringArrayList("skuDetailsTokens", skuDetailsTokens);
                                                    }
                                                    if (skuDetailsList.size() > 1) {
                                                        ArrayList<String> additionalSkus = new ArrayList<>(skuDetailsList.size() - 1);
                                                        ArrayList<String> additionalSkuTypes = new ArrayList<>(skuDetailsList.size() - 1);
                                                        if (1 < skuDetailsList.size()) {
                                                            skuDetailsList.get(1);
                                                            throw null;
                                                        }
                                                        extras.putStringArrayList("additionalSkus", additionalSkus);
                                                        extras.putStringArrayList("additionalSkuTypes", additionalSkuTypes);
                                                    }
                                                } else {
                                                    // For each product: its h token is added when
                                                    // non-empty, its offer token b is always added
                                                    // (empty for in-app products), and its serialized
                                                    // doc id when non-empty. Products after the first
                                                    // also go into additionalSkus and their types. For
                                                    // one yearly plan this gives one offer token and no
                                                    // additional SKUs, so those two keys are not put.
                                                    ArrayList<String> additionalSkus = new ArrayList<>(productParams.size() - 1);
                                                    ArrayList<String> additionalSkuTypes = new ArrayList<>(productParams.size() - 1);
                                                    ArrayList<String> skuDetailsTokens = new ArrayList<>();
                                                    ArrayList<String> offerIdTokens = new ArrayList<>();
                                                    ArrayList<String> serializedDocIds = new ArrayList<>();
                                                    for (int i = 0; i < productParams.size(); i++) {
                                                        d_2.a_2 params = (d_2.a_2) productParams.get(i);
                                                        h_2 details = params.a;
                                                        if (!details.h.isEmpty()) {
                                                            skuDetailsTokens.add(details.h);
                                                        }
                                                        offerIdTokens.add(params.b);
                                                        String serializedDocId = details.i;
                                                        if (!TextUtils.isEmpty(serializedDocId)) {
                                                            serializedDocIds.add(serializedDocId);
                                                        }
                                                        if (i > 0) {
                                                            additionalSkus.add(((d_2.a_2) productParams.get(i)).a.c);
                                                            additionalSkuTypes.add(((d_2.a_2) productParams.get(i)).a.d);
                                                        }
                                                    }
                                                    // This key is always put on this path, so the check
                                                    // below requires billingClient.u for every
                                                    // product-params purchase.
                                                    extras.putStringArrayList("SKU_OFFER_ID_TOKEN_LIST", offerIdTokens);
                                                    if (!skuDetailsTokens.isEmpty()) {
                                                        extras.putStringArrayList("skuDetailsTokens", skuDetailsTokens);
                                                    }
                                                    if (!serializedDocIds.isEmpty()) {
                                                        extras.putStringArrayList("SKU_SERIALIZED_DOCID_LIST", serializedDocIds);
                                                    }
                                                    if (!additionalSkus.isEmpty()) {
                                                        extras.putStringArrayList("additionalSkus", additionalSkus);
                                                        extras.putStringArrayList("additionalSkuTypes", additionalSkuTypes);
                                                    }
                                                }
                                                if (extras.containsKey("SKU_OFFER_ID_TOKEN_LIST") && !billingClient.u) {
                                                    billingResult = x_2.n;
                                                    billingClient.F(billingResult);
                                                    break launch;
                                                }
                                                if (skuDetails != null) {
                                                    throw null;
                                                }
                                                boolean hasSkuPackageName;
                                                // skuPackageName is put only when non-empty, and
                                                // hasSkuPackageName then feeds the API version
                                                // choice.
                                                if (!TextUtils.isEmpty(firstDetails.b.optString("packageName"))) {
                                                    extras.putString("skuPackageName", firstDetails.b.optString("packageName"));
                                                    hasSkuPackageName = true;
                                                } else {
                                                    hasSkuPackageName = false;
                                                }
                                                if (!TextUtils.isEmpty(null)) {
                                                    extras.putString("accountName", null);
                                                }
                                                // A PROXY_PACKAGE extra on this activity's own
                                                // intent is forwarded together with that package's
                                                // version name. If the package is not installed, the
                                                // version is recorded as "package not found".
                                                Intent intent = BillingActivity.this.getIntent();
                                                if (intent == null) {
                                                    zzb.zzo("BillingClient", "Activity's intent is null.");
                                                } else if (!TextUtils.isEmpty(intent.getStringExtra("PROXY_PACKAGE"))) {
                                                    String proxyPackage = intent.getStringExtra("PROXY_PACKAGE");
                                                    extras.putString("proxyPackage", proxyPackage);
                                                    try {
                                                        extras.putString("proxyPackageVersion",
                                                                billingClient.n.getPackageManager().getPackageInfo(proxyPackage, 0).versionName);
                                                    } catch (PackageManager.NameNotFoundException e) {
                                                        extras.putString("proxyPackageVersion", "package not found");
                                                    }
                                                }
                                                // Version 17 applies when x is set and there are
                                                // product params, else 15 when v is set and a
                                                // package name was added, else 9 when t is set, else
                                                // 6. Since a non-empty product list without x was
                                                // rejected earlier, a non-empty list reaching here
                                                // gives 17.
                                                int apiVersion = billingClient.x && !productParams.isEmpty() ? 17
                                                        : billingClient.v && hasSkuPackageName ? 15 : billingClient.t ? 9 : 6;
                                                future = billingClient.H(new p_2(billingClient, apiVersion, firstProductId,
                                                        firstProductType, flowParams, extras), 5000L, null, handler);
                                            } else {
                                                future = billingClient.H(new n_2(1, billingClient, firstProductId,
                                                        firstProductType), 5000L, null, handler);
                                            }
                                            try {
                                                // The result is awaited for up to 5000 ms. A
                                                // non-zero response code, together with the bundle's
                                                // debug message, becomes the reported result and
                                                // nothing is launched.
                                                Bundle buyIntentBundle = (Bundle) future.get(5000L, TimeUnit.MILLISECONDS);
                                                int responseCode = zzb.zzb(buyIntentBundle, "BillingClient");
                                                String debugMessage = zzb.zzk(buyIntentBundle, "BillingClient");
                                                if (responseCode != 0) {
                                                    zzb.zzo("BillingClient",
                                                            "Unable to buy item, Error response code: " + responseCode);
                                                    billingResult = new e_2();
                                                    billingResult.a = responseCode;
                                                    billingResult.b = debugMessage;
                                                    billingClient.F(billingResult);
                                                    break launch;
                                                }
                                                // On response code 0, the BUY_INTENT PendingIntent
                                                // from the bundle is passed to ProxyBillingActivity,
                                                // which this activity starts.
                                                Intent proxyIntent = new Intent(BillingActivity.this,
                                                        ProxyBillingActivity.class);
                                                proxyIntent.putExtra("BUY_INTENT",
                                                        (PendingIntent) buyIntentBundle.getParcelable("BUY_INTENT"));
                                                BillingActivity.this.startActivity(proxyIntent);
                                            } catch (TimeoutException | CancellationException e) {
                                                zzb.zzp("BillingClient",
                                                        "Time out while launching billing flow. Try to reconnect", e);
                                                billingResult = x_2.k;
                                                billingClient.F(billingResult);
                                                break launch;
                                            } catch (Exception e) {
                                                zzb.zzp("BillingClient",
                                                        "Exception while launching billing flow. Try to reconnect", e);
                                                billingResult = x_2.j;
                                                billingClient.F(billingResult);
                                                break launch;
                                            }
                                            billingResult = x_2.i;
                                        }
                                    }
                                }
                                int resultCode = billingResult.a;
                            }
                        }
                    }
                }
            }
        });

        // Terms of use and privacy policy each open a URL from a string resource after the 2000 ms
        // debounce.
        termsOfUseView = findViewById(R.id.termsOfUse);
        ViewUtils.applyStyle(this, termsOfUseView);
        termsOfUseView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                ClickTracker.debounce(2000, v);
                AppNavigator.openUrl(BillingActivity.this,
                        BillingActivity.this.getString(R.string.terms_of_use_pdf));
            }
        });

        privacyPolicyView = findViewById(R.id.privacyPolicy);
        ViewUtils.applyStyle(this, privacyPolicyView);
        privacyPolicyView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                ClickTracker.debounce(2000, v);
                AppNavigator.openUrl(BillingActivity.this,
                        BillingActivity.this.getString(R.string.privacy_policy_pdf));
            }
        });

        recyclerView = findViewById(R.id.recycler_view_subs_plans);
        recyclerView.setHasFixedSize(false);
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        // Plans are laid out two per row.
        recyclerView.setLayoutManager(new GridLayoutManager(this, 2));
        // The adapter receives the same products list that ProductsReceiver fills later.
        recyclerView.setAdapter(new PlanAdapter(this, products));

        // The screen starts in the not-ready state, showing the spinner or, with the Play Store
        // disabled, the status text, until a products broadcast arrives.
        updatePlansView(false);
    }

    /**
     * The billing client belongs to the BillingManager singleton. Its A() call is made only when
     * the client exists, and any exception from it or from reading the client is ignored.
     */
    @Override
    public final void onDestroy() {
        super.onDestroy();
        BillingManager billingManager = BillingManager.getInstance();
        try {
            b_2 billingClient = billingManager.billingClient;
            if (billingClient != null) {
                try {
                    billingClient.A();
                } catch (Exception ex) {
                    ex.getMessage();
                }
            }
        } catch (Exception ex) {
            ex.getMessage();
        }
    }

    /**
     * Purchases are queried each time the screen returns to the foreground, including after coming
     * back from the buy flow.
     */
    @Override
    public final void onResume() {
        super.onResume();
        BillingManager.getInstance().queryPurchases(this);
    }

    /**
     * Turns a products broadcast into plan prices: each ProductInfo whose productId is a key in
     * productMap gets priceText set to its formatted price, " / " and the period string.
     * File.separator is "/" on Android, so a weekly price of 4.99 reads "4.99 / week" with the
     * localized word. Product ids not in productMap are skipped.
     */
    public final class ProductsReceiver extends BroadcastReceiver {
        @Override
        public final void onReceive(Context context, Intent intent) {
            int billingResponseCode = intent.getIntExtra("billing_response_code", 0);
            String billingResponseDebugMessage = intent.getStringExtra("billing_response_debug_message");
            ArrayList<ProductInfo> productsParcelable = intent.getParcelableArrayListExtra("billing_products_parcelable");
            if (productsParcelable != null && !productsParcelable.isEmpty()) {
                for (int i = 0; i < productsParcelable.size(); ++i) {
                    productsParcelable.get(i).toString();

                    if (productMap.containsKey(productsParcelable.get(i).productId)) {
                        if (productsParcelable.get(i).productId.equals(BillingManager.weeklySku)) {
                            productMap.get(productsParcelable.get(i).productId).priceText = productsParcelable.get(i).formattedPrice + " " + File.separator + " " + getString(R.string.week);
                        } else if (productsParcelable.get(i).productId.equals(BillingManager.monthlySku)) {
                            productMap.get(productsParcelable.get(i).productId).priceText = productsParcelable.get(i).formattedPrice + " " + File.separator + " " + getString(R.string.month);
                        } else if (productsParcelable.get(i).productId.equals(BillingManager.yearlySku)) {
                            productMap.get(productsParcelable.get(i).productId).priceText = productsParcelable.get(i).formattedPrice + " " + File.separator + " " + getString(R.string.year);
                        } else if (productsParcelable.get(i).productId.equals(BillingManager.inAppSku)) {
                            productMap.get(productsParcelable.get(i).productId).priceText = productsParcelable.get(i).formattedPrice + " " + File.separator + " " + getString(R.string.lifetime);
                        }
                    }
                }

                // products is filled only while empty, so a repeated broadcast updates prices in
                // place through the shared entries instead of adding duplicate rows.
                if (products == null) {
                    products = new ArrayList<>();
                }
                if (products.isEmpty()) {
                    if (productMap.get(BillingManager.weeklySku) != null) {
                        products.add(productMap.get(BillingManager.weeklySku));
                    }
                    if (productMap.get(BillingManager.monthlySku) != null) {
                        products.add(productMap.get(BillingManager.monthlySku));
                    }
                    if (productMap.get(BillingManager.yearlySku) != null) {
                        products.add(productMap.get(BillingManager.yearlySku));
                    }
                    if (productMap.get(BillingManager.inAppSku) != null) {
                        products.add(productMap.get(BillingManager.inAppSku));
                    }
                }
                // A non-empty broadcast marks billing ready and shows the grid.
                updatePlansView(true);
            } else {
                // A missing or empty product list leaves the screen in the not-ready state with
                // the spinner showing.
                Objects.toString(productsParcelable == null ? "null" : Integer.valueOf(productsParcelable.size()));
                int noProducts = BillingActivity.NO_PRODUCTS;
                updatePlansView(false);
            }
        }
    }

    /**
     * Closes the screen when a "billing_ok" broadcast arrives while it is started.
     */
    public final class FinishReceiver extends BroadcastReceiver {
        @Override
        public final void onReceive(Context context, Intent intent) {
            BillingActivity.this.finish();
        }
    }

    /**
     * Both receivers are registered on the application context as not exported, so only broadcasts
     * from this app reach them. They are registered before BillingManager.initialize, so a
     * broadcast sent during initialization can already be received. Each onStart creates fresh
     * receivers, which onStop unregisters.
     */
    @Override
    public final void onStart() {
        super.onStart();
        finishReceiver = new FinishReceiver();
        IntentFilter filter = new IntentFilter();
        filter.addAction("billing_ok");
        ContextCompat.registerReceiver(getApplicationContext(), finishReceiver, new IntentFilter(filter),
                ContextCompat.RECEIVER_NOT_EXPORTED);

        productsReceiver = new ProductsReceiver();
        IntentFilter filter2 = new IntentFilter();
        filter2.addAction("billing_setup_init");
        ContextCompat.registerReceiver(getApplicationContext(), productsReceiver, new IntentFilter(filter2),
                ContextCompat.RECEIVER_NOT_EXPORTED);

        BillingManager.getInstance().initialize(this);
    }

    /**
     * Unregistering happens before super.onStop, and any exception from it is ignored.
     */
    @Override
    public final void onStop() {
        try {
            getApplicationContext().unregisterReceiver(finishReceiver);
            getApplicationContext().unregisterReceiver(productsReceiver);
        } catch (Exception ex) {

        }
        super.onStop();
    }
}
