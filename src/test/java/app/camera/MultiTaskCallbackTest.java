/*
 * Robolectric tests of how purchase queries set BillingManager.instanceCounter, which these tests
 * read as the VIP state: 0 is not VIP, 1 is VIP, and -1 is the reset value. setUp clears the store
 * and the static singleton before getInstance, so each test gets a freshly initialized manager.
 * The first test restores VIP through queryPurchases; the second feeds MultiTaskCallback's
 * onPurchasesUpdated directly.
 */
package app.camera;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import billing.BillingManager;
import billingclient.BillingResult;

import com.android.billingclient.api.BillingStore;
import com.android.billingclient.api.Purchase;

import java.util.Collections;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Kind 22: the answer to the purchases query that restores VIP state. */
@RunWith(RobolectricTestRunner.class)
public class MultiTaskCallbackTest {
    private Application app;
    private BillingManager manager;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        BillingStore.resetForTest();
        // Both statics are reset before getInstance is called, so that call starts from null and
        // -1.
        BillingManager.instance = null;
        BillingManager.instanceCounter.set(-1);
        manager = BillingManager.getInstance();
        manager.initialize(app);
    }

    /**
     * Fails unless the store holds exactly one purchase of the type, then returns that purchase's
     * acknowledged flag.
     */
    private static boolean acknowledged(String type) {
        List<Purchase> purchases = BillingStore.purchases(type);
        assertEquals(1, purchases.size());
        return purchases.get(0).c.optBoolean("acknowledged");
    }

    @Test
    public void restoreSetsVipStateFromTheStoresPurchases() {
        // No purchases: not VIP, but an existing VIP state is kept.
        manager.queryPurchases(app);
        // A successful query with no purchases turns -1 into 0, yet the next query leaves a 1
        // untouched.
        assertEquals(0, BillingManager.instanceCounter.get());
        BillingManager.instanceCounter.set(1);
        manager.queryPurchases(app);
        assertEquals(1, BillingManager.instanceCounter.get());

        // A paid but unacknowledged subscription is acknowledged, which makes the user VIP.
        BillingManager.instanceCounter.set(0);
        BillingStore.recordPurchaseForTest(app, BillingManager.weeklySku);
        assertFalse(acknowledged("subs"));
        manager.queryPurchases(app);
        assertTrue(acknowledged("subs"));
        assertEquals(1, BillingManager.instanceCounter.get());

        // An acknowledged purchase restores VIP by itself.
        BillingManager.instanceCounter.set(0);
        // Relies on the previous block: the weekly purchase stays in the store, now acknowledged,
        // so this query finds it alone.
        manager.queryPurchases(app);
        assertEquals(1, BillingManager.instanceCounter.get());
    }

    @Test
    public void pendingPurchaseOrFailedQueryGrantsNothing() {
        MultiTaskCallback callback = new MultiTaskCallback(22, manager, app);
        BillingManager.instanceCounter.set(0);
        Purchase pending = new Purchase("{\"productId\":\"" + BillingManager.weeklySku
                + "\",\"purchaseState\":4,\"purchaseToken\":\"pending-token\",\"acknowledged\":false}", "");
        // Response code 0 with the purchase the test calls pending: the counter stays 0.
        callback.onPurchasesUpdated(new BillingResult(0, ""), Collections.singletonList(pending));
        assertEquals(0, BillingManager.instanceCounter.get());

        // A failed query leaves the state as it was, even with an empty list.
        BillingManager.instanceCounter.set(-1);
        callback.onPurchasesUpdated(new BillingResult(-1, "Service connection is disconnected."),
                Collections.<Purchase>emptyList());
        // The successful empty query in the other test wrote 0; this failed one keeps -1.
        assertEquals(-1, BillingManager.instanceCounter.get());
    }
}
