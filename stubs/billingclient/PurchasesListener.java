// Stand-in for Play Billing's PurchasesResponseListener (service): the answer to a purchases query.
package billingclient;

import com.android.billingclient.api.Purchase;

import java.util.List;

public interface PurchasesListener {
    void onPurchasesUpdated(BillingResult result, List<Purchase> purchases);
}
