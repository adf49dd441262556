// Stand-in for Play Billing's service calls (service), in the app's shrunk form: kind 0 acknowledges a
// purchase, kind 1 asks for a buy intent; both answered by the in-process BillingStore.
package l4;

import com.android.billingclient.api.AcknowledgePurchaseResponseListener;
import com.android.billingclient.api.BillingStore;

import java.util.concurrent.Callable;

public final class n_2 implements Callable<Object> {
    public final int kind;
    public final b_2 client;
    private a_2 params;
    private AcknowledgePurchaseResponseListener listener;
    private String productId;
    private String productType;

    public n_2(int kind, b_2 client, a_2 params, AcknowledgePurchaseResponseListener listener) {
        this.kind = kind;
        this.client = client;
        this.params = params;
        this.listener = listener;
    }

    public n_2(int kind, b_2 client, String productId, String productType) {
        this.kind = kind;
        this.client = client;
        this.productId = productId;
        this.productType = productType;
    }

    @Override
    public Object call() {
        if (kind == 0) {
            listener.a(BillingStore.acknowledge(params.a) ? x_2.i : x_2.ITEM_NOT_OWNED);
            return null;
        }
        return BillingStore.buyIntent(productId, productType);
    }
}
