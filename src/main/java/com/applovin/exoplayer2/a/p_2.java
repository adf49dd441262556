/*
 * Deferred listener call holding an event time and a boolean. invoke casts the listener to b_2 and
 * forwards to a_2.i for type 0, and to a_2.B for any other type.
 */
package com.applovin.exoplayer2.a;

public final class p_2 implements com.applovin.exoplayer2.l.p_2.a_2 {
    public final int a;
    public final b_2.a_2 b;
    public final boolean c;

    public p_2(b_2.a_2 eventTime, boolean flag, int type) {
        this.a = type;
        this.b = eventTime;
        this.c = flag;
    }

    @Override
    public void invoke(Object listener) {
        switch (a) {
            case 0:
                a_2.i(
                        b, c, (b_2) listener);
                break;
            default:
                a_2.B(b, c, (b_2) listener);
                break;
        }
    }
}
