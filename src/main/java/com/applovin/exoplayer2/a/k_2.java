/*
 * Deferred call storing two objects, an index and a type. Type 0 casts the objects to b_2.a_2 and
 * ab_2 and forwards them with the index to a_2.e0. Any other type only casts the target to q6.b_2.
 */
package com.applovin.exoplayer2.a;

import com.applovin.exoplayer2.ab_2;

public final class k_2 implements com.applovin.exoplayer2.l.p_2.a_2, o8.n_2.a_2 {
    public final int a;
    public final Object c;
    public final Object d;
    public final int b;

    public k_2(Object first, Object second, int index, int type) {
        this.a = type;
        this.c = first;
        this.d = second;
        this.b = index;
    }

    @Override
    public void invoke(Object listener) {
        switch (a) {
            case 0:
                a_2.e0((b_2.a_2) c, (ab_2)
                        d, b, (b_2) listener);
                break;
            // A target of another type throws ClassCastException here, and the stored values are
            // not read on this path.
            default:
                ((q6.b_2) listener).getClass();
                break;
        }
    }
}
