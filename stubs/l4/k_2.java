// Stand-in for Play Billing's PurchasesUpdatedListener (service): a(result, purchases).
package l4;

import com.android.billingclient.api.Purchase;

import java.util.List;

public interface k_2 {
    void a(e_2 billingResult, List<Purchase> purchases);
}
