/*
 * Deferred listener call holding only an event time. After casting the listener to b_2, type 0
 * forwards to a_2.r and any other type to a_2.J.
 */
package com.applovin.exoplayer2.a;

public final class e_2 implements com.applovin.exoplayer2.l.p_2.a_2 {

    public final int a;
    public final b_2.a_2 b;

    public e_2(b_2.a_2 eventTime, int type) {
        this.a = type;
        this.b = eventTime;
    }

    @Override
    public void invoke(Object obj) {
        switch (a) {
            case 0:
                a_2.r(b, (b_2) obj);
                break;
            default:
                a_2.J(b, (b_2) obj);
                break;
        }
    }
}
