// Stand-in for Play Billing's BillingFlowParams (service), in the app's shrunk form.
package l4;

import com.android.billingclient.api.SkuDetails;

import java.util.ArrayList;
import java.util.List;

public final class d_2 {
    /** A first product has a package name; b, c account / profile ids; d update params; e product
     *  params; f old-style SkuDetails; g offer personalized. */
    public boolean a;
    public String b;
    public String c;
    public b_2 d;
    public List e;
    public ArrayList<SkuDetails> f;
    public boolean g;

    /** ProductDetailsParams: a product details, b offer token. */
    public static final class a_2 {
        public final h_2 a;
        public final String b;

        public a_2(a_3 builder) {
            this.a = builder.a;
            this.b = builder.b;
        }

        /** Builder of ProductDetailsParams. */
        public static final class a_3 {
            public h_2 a;
            public String b;
        }
    }

    /** SubscriptionUpdateParams: a old purchase token, b replacement mode. */
    public static final class b_2 {
        public String a;
        public int b;
    }
}
