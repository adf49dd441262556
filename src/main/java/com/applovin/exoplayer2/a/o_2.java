/*
 * Deferred call carrying an object, an index, two long values and a type. Type 0 forwards all four
 * values, with the target as b_2, to a_2.b0. Any other type treats the object as q6.b_2.a_2 and
 * calls h on the target with the index and the first long.
 */
package com.applovin.exoplayer2.a;

public final class o_2 implements com.applovin.exoplayer2.l.p_2.a_2, o8.n_2.a_2 {
    public final int a;
    public final Object e;
    public final int b;
    public final long c;
    public final long d;

    public o_2(Object value, int index, long timestamp, long timestamp2, int type) {
        this.a = type;
        this.e = value;
        this.b = index;
        this.c = timestamp;
        this.d = timestamp2;
    }

    @Override
    public void invoke(Object target) {
        switch (a) {
            case 0:
                a_2.b0((b_2.a_2) e, b, c, d, (b_2) target);
                break;
            default:
                q6.b_2.a_2 media = (q6.b_2.a_2) e;
                // The second long is not passed on this path.
                long currentPositionMs = c;
                ((q6.b_2) target).h(media, b, currentPositionMs);
                break;
        }
    }
}
