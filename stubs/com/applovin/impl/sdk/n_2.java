// Stand-in for the AppLovin SDK instance (com.applovin.impl.sdk.n_2): with no ad server here, every
// setting answers its default value.
package com.applovin.impl.sdk;

import com.applovin.impl.sdk.c.b_2;

public class n_2 {
    public <T> T a(b_2<T> key) {
        return key.defaultValue;
    }
}
