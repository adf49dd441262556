/*
 * Drives the plan purchase screen under Robolectric, always reaching it the way a user does: from
 * the About screen's VIP card. The billing state is static and outlives a single test, so setUp
 * resets all of it. That covers the BillingManager singleton, its instanceCounter, the SKU names,
 * BillingStore's recorded purchases and the AppConfig fields. The tests cover the plan list, a
 * store flow that ends without a purchase, a recorded purchase that is acknowledged and turned
 * into VIP, VIP restored on a later visit, and the holiday banner. The screen posts its updates to
 * the main looper, so idle() follows each step.
 */
package geeks.appz.spleeter.billing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import app.util.DownloadLimits;

import billing.BillingManager;
import billing.PlanAdapter;

import com.android.billingclient.api.BillingStore;
import com.android.billingclient.api.ProxyBillingActivity;
import com.android.billingclient.api.Purchase;
import com.sun.net.httpserver.HttpServer;

import config.AppConfig;

import geeks.appz.spleeter.AboutActivity;
import geeks.appz.spleeter.R;

import java.net.InetSocketAddress;
import java.time.Duration;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class BillingActivityTest {

    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        // Clearing the singleton makes the next screen build a new BillingManager, so nothing from
        // an earlier test receives this test's purchases.
        BillingManager.instance = null;
        // -1 differs from both 0 and 1, so the later asserts of 0 and 1 can only come from queries
        // and purchases made during this test.
        BillingManager.instanceCounter.set(-1);
        // The purchase tests record "ai_monthly_0" and "ai_yearly_0", so these names must stay in
        // step with those calls.
        BillingManager.monthlySku = "ai_monthly_0";
        BillingManager.yearlySku = "ai_yearly_0";
        BillingManager.inAppSku = "in_app_a";
        BillingStore.resetForTest();
        AppConfig.celebrationConfig = null;
        // The purchase test expects a second download today to be gated before VIP, with this flag
        // set to true.
        AppConfig.downloadLimitEnabled = true;
    }

    /** Opens the plan screen as the user does (About's "get VIP" card) and lets it settle. */
    private ActivityController<BillingActivity> openBilling() {
        // setup() runs create, start and resume on About before the tap, and the class-name check
        // fails fast if the card opens some other screen.
        AboutActivity about = Robolectric.buildActivity(AboutActivity.class).setup().get();
        about.findViewById(R.id.card_view_about_app_get_vip).performClick();
        Intent intent = shadowOf(about).getNextStartedActivity();
        assertEquals(BillingActivity.class.getName(), intent.getComponent().getClassName());
        // The intent from About is passed on unchanged, so any extras About adds reach
        // BillingActivity just as in the app.
        ActivityController<BillingActivity> controller =
                Robolectric.buildActivity(BillingActivity.class, intent).setup();
        // The plan list and spinner are updated by posted work; without this idle the callers'
        // asserts would run before it.
        idle();
        return controller;
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static List<String> rowTexts(RecyclerView list) {
        // A RecyclerView creates no child views until it is measured and laid out; a fixed 1080 x
        // 1920 size gives room for the four rows the tests expect, so getChildCount covers every
        // plan.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            // Reads only each row's price text, in child order, so the list compares directly with
            // the expected order.
            texts.add(((TextView) list.getChildAt(i).findViewById(R.id.text_view_plan_price)).getText().toString());
        }
        return texts;
    }

    @Test
    public void showsTheFourPlansWithTheirPrices() {
        BillingActivity activity = openBilling().get();

        RecyclerView list = activity.findViewById(R.id.recycler_view_subs_plans);
        assertEquals(View.VISIBLE, list.getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.lottieSpinner).getVisibility());
        View next = activity.findViewById(R.id.next);
        assertEquals(View.VISIBLE, next.getVisibility());
        assertEquals(1f, next.getAlpha(), 0f);
        // Order matters: index 2, "$29.99 / year", is the row the purchase-flow test taps.
        List<String> expected = new ArrayList<>();
        expected.add("$1.99 / week");
        expected.add("$4.99 / month");
        expected.add("$29.99 / year");
        expected.add("$49.99 / lifetime");
        assertEquals(expected, rowTexts(list));
    }

    @Test
    public void nextStartsThePurchaseFlowAndTheUserStaysUnpaid() {
        BillingActivity activity = openBilling().get();
        RecyclerView list = activity.findViewById(R.id.recycler_view_subs_plans);
        // Called only for its layout side effect, so that getChildAt below returns a real row view
        // instead of null.
        rowTexts(list);

        // Choose the yearly plan, then Next.
        list.getChildAt(2).performClick();
        idle();
        // selectedIndex 2 matches the yearly price, so the tap reached the adapter before Next
        // reads the choice.
        assertEquals(2, ((PlanAdapter) list.getAdapter()).selectedIndex);
        activity.findViewById(R.id.next).performClick();
        idle();

        // Next does not buy directly; it starts ProxyBillingActivity, and only what that screen
        // reports back decides the outcome.
        Intent flow = shadowOf(activity).getNextStartedActivity();
        assertEquals(ProxyBillingActivity.class.getName(), flow.getComponent().getClassName());
        // The store side ends the flow without a purchase.
        Robolectric.buildActivity(ProxyBillingActivity.class, flow).setup();
        idle();

        // 1 is the VIP value in these tests, so anything else means the abandoned flow granted
        // nothing; the screen also stays open for another choice.
        assertNotEquals(1, BillingManager.instanceCounter.get());
        assertTrue(BillingStore.purchases("subs").isEmpty());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void recordedPurchaseIsAcknowledgedMakesVipClosesTheScreenAndLiftsTheDownloadGate() {
        // The user downloaded one song today: a second one is gated.
        PreferenceManager.getDefaultSharedPreferences(app).edit()
                .putString("DOWNLOAD_ID", "song-1")
                .putString("LAST_DOWNLOAD_DATE", LocalDate.now().toString())
                .commit();
        BillingActivity activity = openBilling().get();
        // With one download recorded under today's date, song-2 is gated (true) before any
        // purchase.
        assertTrue(DownloadLimits.shouldOfferDownload(app, "song-2"));

        // Recording the purchase notifies the BillingManager held by the open screen; the idle
        // lets it acknowledge, set VIP, toast and finish on the main looper.
        Purchase purchase = BillingStore.recordPurchaseForTest(app, "ai_monthly_0");
        idle();

        // The stored purchase must now be acknowledged, and the token comparison proves it is the
        // same purchase rather than a second one.
        assertTrue(BillingStore.purchases("subs").get(0).c.optBoolean("acknowledged", false));
        assertEquals(purchase.c.optString("purchaseToken"),
                BillingStore.purchases("subs").get(0).c.optString("purchaseToken"));
        assertEquals(1, BillingManager.instanceCounter.get());
        assertTrue(activity.isFinishing());
        assertEquals(app.getString(R.string.purchase_succeeded), ShadowToast.getTextOfLatestToast());
        // With VIP, song-2 is no longer gated even though today's download is still recorded.
        assertFalse(DownloadLimits.shouldOfferDownload(app, "song-2"));
    }

    @Test
    public void resumeRestoresVipFromTheRecordedPurchases() {
        // No purchase: the query on resume sets the state to 0.
        ActivityController<BillingActivity> first = openBilling();
        // The first screen's resume query finds no purchase and sets 0.
        assertEquals(0, BillingManager.instanceCounter.get());
        // Destroying the first screen leaves no billing client to hear the purchase recorded next,
        // which is why the counter is still 0 below.
        first.pause().stop().destroy();
        idle();

        // A purchase made and acknowledged earlier (no billing client listening now).
        Purchase purchase = BillingStore.recordPurchaseForTest(app, "ai_yearly_0");
        // acknowledge returns true for the token just recorded, so the purchase is already
        // acknowledged before the second screen opens.
        assertTrue(BillingStore.acknowledge(purchase.c.optString("purchaseToken")));
        idle();
        assertEquals(0, BillingManager.instanceCounter.get());

        BillingActivity second = openBilling().get();
        // The second screen's resume query finds the stored purchase and sets 1, but unlike a
        // fresh purchase it does not close the screen.
        assertEquals(1, BillingManager.instanceCounter.get());
        assertFalse(second.isFinishing());
    }

    @Test
    public void holidayBannerShowsOnlyForTwoPartConfigAndSurvivesAFailedAnimationLoad() throws Exception {
        // Three comma parts: malformed, no banner, default description.
        AppConfig.celebrationConfig = "Holiday sale, 50% off,https://holiday.invalid/banner.json";
        BillingActivity plain = openBilling().get();
        assertEquals(View.GONE, plain.findViewById(R.id.animationViewCelebration).getVisibility());
        assertEquals(View.GONE, plain.findViewById(R.id.animationViewHoliday).getVisibility());
        assertEquals(app.getString(R.string.billing_description),
                ((TextView) plain.findViewById(R.id.top_description)).getText().toString());

        // Two parts: the banner shows. Its animation address is stale (404), so the load fails.
        HttpServer server = HttpServer.create(new InetSocketAddress("localhost", 0), 0);
        AtomicInteger requests = new AtomicInteger();
        server.createContext("/", exchange -> {
            requests.incrementAndGet();
            // A 404 with length -1 sends headers only, so the load fails with no body to read.
            exchange.sendResponseHeaders(404, -1);
            exchange.close();
        });
        server.start();
        try {
            // Exactly two comma-separated parts: the text before the comma becomes the red
            // description, and the part after is the animation address.
            AppConfig.celebrationConfig = "Holiday sale,http://localhost:" + server.getAddress().getPort() + "/banner.json";
            BillingActivity holiday = openBilling().get();
            View celebration = holiday.findViewById(R.id.animationViewCelebration);
            View holidayView = holiday.findViewById(R.id.animationViewHoliday);
            assertEquals(View.VISIBLE, celebration.getVisibility());
            assertEquals(View.VISIBLE, holidayView.getVisibility());
            TextView description = holiday.findViewById(R.id.top_description);
            assertEquals("Holiday sale", description.getText().toString());
            assertEquals(ContextCompat.getColor(app, R.color.app_red), description.getCurrentTextColor());

            // The failed load reaches the main thread without taking the screen down.
            for (int i = 0; i < 100 && requests.get() == 0; i++) {
                // Up to 100 rounds of 100 ms, about ten seconds of real time, waiting for the
                // request; the looper is idled each round so posted callbacks run, and the sleep
                // gives the loading thread real time.
                idle();
                Thread.sleep(100);
            }
            // Ten more rounds give the failure time to reach the main looper and run there while
            // the assertions below check the screen survives.
            for (int i = 0; i < 10; i++) {
                idle();
                Thread.sleep(100);
            }
            // Exactly one request shows the address was fetched once, with no further attempts in
            // this time.
            assertEquals(1, requests.get());

            // The banner hides itself after three seconds.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3000));
            // idleFor advanced the paused main-looper clock three seconds at once, firing the
            // delayed hide without waiting in real time.
            assertEquals(View.GONE, celebration.getVisibility());
            assertEquals(View.GONE, holidayView.getVisibility());
            assertFalse(holiday.isFinishing());
        } finally {
            // Stopped in finally, so a failing assert does not leave the port bound for later
            // tests.
            server.stop(0);
        }
    }
}
