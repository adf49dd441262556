// Stand-in for the app's obfuscated copy of ExoPlayer's MediaItem (n0_2), its Builder (a_2),
// LocalConfiguration (g_2) and DrmConfiguration (d_2).
package p6;

import android.net.Uri;

import com.google.android.exoplayer2.MediaItem;

public class n0_2 {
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
}
