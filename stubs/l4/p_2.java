// Stand-in for Play Billing's buy-intent call with extra params (service), answered by the in-process
// BillingStore.
package l4;

import android.os.Bundle;

import com.android.billingclient.api.BillingStore;

import java.util.concurrent.Callable;

public final class p_2 implements Callable<Object> {
    public final b_2 client;
    public final int apiVersion;
    public final String productId;
    public final String productType;
    public final d_2 params;
    public final Bundle extras;

    public p_2(b_2 client, int apiVersion, String productId, String productType, d_2 params, Bundle extras) {
        this.client = client;
        this.apiVersion = apiVersion;
        this.productId = productId;
        this.productType = productType;
        this.params = params;
        this.extras = extras;
    }

    @Override
    public Object call() {
        return BillingStore.buyIntent(productId, productType);
    }
}
