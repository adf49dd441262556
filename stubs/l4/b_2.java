// Stand-in for Play Billing's BillingClientImpl (service), in the app's shrunk form. The store is the
// in-process BillingStore, so the client is connected from construction and connecting answers OK.
package l4;

import android.content.Context;
import android.content.IntentFilter;
import android.os.Handler;
import android.os.Looper;

import androidx.core.content.ContextCompat;

import com.android.billingclient.api.BillingStore;
import com.android.billingclient.api.Purchase;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.Future;
import java.util.concurrent.FutureTask;

public final class b_2 {
    /** b state (0 disconnected, 1 connecting, 2 connected, 3 closed); c library version; d UI
     *  handler; e purchases-updated broadcast manager; n context; p service connection; q..z
     *  feature flags (subscriptions, extra params, acknowledge, offer tokens, ...). */
    public int b;
    public String c = "6.0.1";
    public Handler d;
    public u.c_2 e;
    public Context n;
    public w_2 p;
    public boolean q = true;
    public boolean s = true;
    public boolean t = true;
    public boolean u = true;
    public boolean v = true;
    public boolean w = true;
    public boolean x = true;
    public boolean y;
    public boolean z;

    /**
     * enablePendingPurchases is ignored.
     */
    public b_2(boolean enablePendingPurchases, Context context, k_2 purchasesUpdatedListener) {
        Context appContext = context.getApplicationContext();
        this.n = appContext != null ? appContext : context;
        this.d = new Handler(Looper.getMainLooper());
        z_2 receiver = new z_2(purchasesUpdatedListener);
        this.e = new u.c_2(this.n, receiver);
        receiver.c = this.e;
        IntentFilter filter = new IntentFilter(BillingStore.PURCHASES_UPDATED);
        filter.addAction("com.android.vending.billing.ALTERNATIVE_BILLING");
        ContextCompat.registerReceiver(this.n, receiver, filter, ContextCompat.RECEIVER_NOT_EXPORTED);
        receiver.b = true;
        this.b = 2;
    }

    /** endConnection */
    public final void A() {
        z_2 receiver = (z_2) e.c;
        if (receiver.b) {
            try {
                n.unregisterReceiver(receiver);
            } catch (IllegalArgumentException ignored) {
            }
            receiver.b = false;
        }
        b = 3;
    }

    /** isReady */
    public final boolean B() {
        return b == 2;
    }

    /** queryProductDetailsAsync: the products the data file holds, in the asked order. */
    public final void C(l_2 params, i_2 listener) {
        ArrayList<h_2> list = new ArrayList<>();
        if (B()) {
            for (l_2.b_2 product : params.productList) {
                String json = BillingStore.productJson(product.productId, product.productType);
                if (json != null) {
                    try {
                        list.add(new h_2(json));
                    } catch (Exception ignored) {
                    }
                }
            }
        }
        // The listener runs at once on the calling thread, while the library posts its results to
        // the main thread.
        listener.a(list);
    }

    /** queryPurchasesAsync: the recorded purchases of the asked type (none unless a test recorded one). */
    public final void D(m_2 params, billingclient.PurchasesListener listener) {
        if (!B()) {
            listener.onPurchasesUpdated(new billingclient.BillingResult(x_2.j.a, x_2.j.b), new ArrayList<Purchase>());
            return;
        }
        List<Purchase> purchases = BillingStore.purchases(params.productType);
        listener.onPurchasesUpdated(new billingclient.BillingResult(0, ""), purchases);
    }

    /** The handler for results on the calling thread. */
    public final Handler E() {
        return Looper.myLooper() == null ? d : new Handler(Looper.myLooper());
    }

    /** Reports a purchase-flow result to the purchases-updated listener. */
    public final void F(e_2 billingResult) {
        ((z_2) e.c).listener.a(billingResult, null);
    }

    /** The result for a call that could not be made. */
    public final e_2 G() {
        return (b == 0 || b == 3) ? x_2.j : x_2.INTERNAL_ERROR;
    }

    /** Runs a service call; the in-process store answers at once, so it runs here and now. */
    public final Future H(Callable callable, long timeoutMillis, Runnable onTimeout, Handler handler) {
        // timeoutMillis, onTimeout and handler are ignored: the callable runs to completion before
        // this returns, so onTimeout never runs, unlike the library, which runs the call on a
        // background executor and schedules the timeout.
        FutureTask<Object> task = new FutureTask<Object>(callable);
        task.run();
        return task;
    }
}
