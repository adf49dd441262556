/*
 * Deferred listener call carrying an event time and a boolean. invoke casts the listener to b_2
 * and forwards to a_2.P when the type is 0, and to a_2.Z for every other type.
 */
package com.applovin.exoplayer2.a;

public final class d_2 implements com.applovin.exoplayer2.l.p_2.a_2 {
    public final int a;
    public final b_2.a_2 b;
    public final boolean c;

    public d_2(b_2.a_2 eventTime, boolean flag, int type) {
        this.a = type;
        this.b = eventTime;
        this.c = flag;
    }

    @Override
    public void invoke(Object listener) {
        switch (a) {
            case 0:
                a_2.P(
                        b, c, (b_2) listener);
                break;
            default:
                a_2.Z(b, c, (b_2) listener);
                break;
        }
    }
}
