// Stand-in for Play Billing's QueryPurchasesParams (service): the product type to query.
package l4;

public final class m_2 {
    public final String productType;

    public m_2(a_2 builder) {
        if (builder.a == null) {
            throw new IllegalArgumentException("Product type must be set");
        }
        this.productType = builder.a;
    }

    /** Builder: a product type. */
    public static final class a_2 {
        public String a;
    }
}
