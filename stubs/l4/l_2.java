// Stand-in for Play Billing's QueryProductDetailsParams (service): the products to look up.
package l4;

import java.util.ArrayList;
import java.util.List;

public final class l_2 {
    public final List<b_2> productList;

    public l_2(a_2 builder) {
        this.productList = builder.productList;
    }

    /** Builder: a(list) sets the product list. */
    public static final class a_2 {
        List<b_2> productList = new ArrayList<>();

        public a_2 a(List<b_2> list) {
            this.productList = new ArrayList<>(list);
            return this;
        }
    }

    /** One product: id and type ("subs" or "inapp"). */
    public static final class b_2 {
        public final String productId;
        public final String productType;

        b_2(String productId, String productType) {
            this.productId = productId;
            this.productType = productType;
        }

        /** Builder: a product id, b product type, a() builds. */
        public static final class a_2 {
            public String a;
            public String b;

            public l_2.b_2 a() {
                if (a == null) {
                    throw new IllegalArgumentException("Product id must be provided.");
                }
                if (b == null) {
                    throw new IllegalArgumentException("Product type must be provided.");
                }
                return new l_2.b_2(a, b);
            }
        }
    }
}
