// Stand-in for the app's obfuscated copy of ExoPlayer's MediaMetadata (p6.o0_2): its bundle keys
// and its Builder (o0_2.a_2); the metadata keeps the values the builder held.
package p6;

import android.net.Uri;
import android.os.Bundle;

public final class o0_2 implements f {
    // FIELD_* keys: field number n is stored under Integer.toString(n, 36); 7 is unused.
    public static final String R = key(0), S = key(1), T = key(2), U = key(3), V = key(4), W = key(5),
            X = key(6), Y = key(8), Z = key(9), a0 = key(10), b0 = key(11), c0 = key(12), d0 = key(13),
            e0 = key(14), f0 = key(15), g0 = key(16), h0 = key(17), i0 = key(18), j0 = key(19), k0 = key(20),
            l0 = key(21), m0 = key(22), n0 = key(23), o0 = key(24), p0 = key(25), q0 = key(26), r0 = key(27),
            s0 = key(28), t0 = key(29), u0 = key(30), v0 = key(31), w0 = key(32), x0 = key(1000);

    public final a_2 values;

    public o0_2(a_2 builder) {
        this.values = builder;
    }

    private static String key(int field) {
        return Integer.toString(field, Character.MAX_RADIX);
    }

    /**
     * Builder. a title, b artist, c album title, d album artist, e display title, f subtitle, g description,
     * h user rating, i overall rating, j artwork data, k artwork data type, l artwork uri, m track number,
     * n total track count, o folder type, p browsable, q playable, r..t recording y/m/d, u..w release y/m/d,
     * x writer, y composer, z conductor, A disc number, B total disc count, C genre, D compilation, E station,
     * F media type, G extras.
     */
    public static final class a_2 {
        public CharSequence a, b, c, d, e, f, g, x, y, z, C, D, E;
        public h1_2 h, i;
        public byte[] j;
        public Integer k, m, n, o, r, s, t, u, v, w, A, B, F;
        public Uri l;
        public Boolean p, q;
        public Bundle G;
    }
}
