// Stand-in for Play Billing's AcknowledgePurchaseParams (service): a purchase token.
package l4;

public final class a_2 {
    public String a;
}
