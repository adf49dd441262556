// Stand-in for the app's obfuscated copy of ExoPlayer's MediaItem (n0_2), its Builder (a_2),
// LocalConfiguration (g_2) and DrmConfiguration (d_2); also its creator (u), ClippingConfiguration (b_2, c_2)
// and LiveConfiguration (e_2).
package p6;

import android.net.Uri;

import com.google.android.exoplayer2.MediaItem;

public class n0_2 implements f {
    /** MediaItem.EMPTY */
    public static final n0_2 o = new n0_2(null);

    /** CREATOR: a bundled item carries no local configuration, the only part this stand-in keeps. */
    public static final f.a_2 u = bundle -> new n0_2(null);

    /** localConfiguration; null when no uri was set. */
    public final g_2 b;

    public n0_2(g_2 localConfiguration) {
        b = localConfiguration;
    }

    /** The real ExoPlayer MediaItem for this item. */
    public MediaItem d() {
        MediaItem.Builder builder = new MediaItem.Builder();
        if (b != null) {
            builder.setUri(b.a);
            if (b.c != null)
                builder.setDrmConfiguration(new MediaItem.DrmConfiguration.Builder(b.c.a).build());
        }
        return builder.build();
    }

    /** MediaItem.Builder: {@code b} is the uri. */
    public static final class a_2 {
        public Uri b;
        public d_2 c;

        public n0_2 a() {
            return new n0_2(b == null ? null : new g_2(b, c));
        }
    }

    /** MediaItem.LocalConfiguration: {@code a} uri, {@code c} DRM configuration. */
    public static final class g_2 {
        public final Uri a;
        public final d_2 c;

        public g_2(Uri uri, d_2 drmConfiguration) {
            a = uri;
            c = drmConfiguration;
        }
    }

    /** MediaItem.DrmConfiguration: {@code a} is the DRM scheme. */
    public static final class d_2 {
        public final java.util.UUID a;

        public d_2(java.util.UUID scheme) {
            a = scheme;
        }
    }
    /** ClippingConfiguration: a start ms, b end ms, c relative to live window, d relative to default position,
     * e starts at key frame. */
    public static class b_2 implements f {
        /** UNSET */
        public static final b_2 n = new b_2(new a_2());
        // FIELD_* keys 0..4, in the order of the fields above.
        public static final String o = Integer.toString(0, Character.MAX_RADIX), p = Integer.toString(1, Character.MAX_RADIX),
                q = Integer.toString(2, Character.MAX_RADIX), r = Integer.toString(3, Character.MAX_RADIX),
                s = Integer.toString(4, Character.MAX_RADIX);

        public final long a, b;
        public final boolean c, d, e;

        public b_2(a_2 builder) {
            a = builder.a;
            b = builder.b;
            c = builder.c;
            d = builder.d;
            e = builder.e;
        }

        /** Builder; the end defaults to C.TIME_END_OF_SOURCE. */
        public static final class a_2 {
            public long a;
            public long b = Long.MIN_VALUE;
            public boolean c, d, e;
        }
    }

    /** ClippingProperties */
    public static final class c_2 extends b_2 {
        public c_2(b_2.a_2 builder) {
            super(builder);
        }
    }

    /** LiveConfiguration: holds the real ExoPlayer one. */
    public static final class e_2 implements f {
        /** CREATOR */
        public static final f.a_2 t = bundle -> new e_2(MediaItem.LiveConfiguration.CREATOR.fromBundle(bundle));

        public final MediaItem.LiveConfiguration a;

        public e_2(MediaItem.LiveConfiguration configuration) {
            a = configuration;
        }
    }
}
