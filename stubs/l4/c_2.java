// Stand-in for Play Billing's BillingClientStateListener (service): a(result) = onBillingSetupFinished.
package l4;

public interface c_2 {
    void a(e_2 billingResult);
}
