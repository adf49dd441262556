// Stand-in for the app's obfuscated copy of ExoPlayer's DefaultDrmSessionManagerProvider.
package t6;

import android.net.Uri;

import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.drm.DefaultDrmSessionManagerProvider;
import com.google.android.exoplayer2.drm.DrmSessionManager;

public final class c_2 {
    /** createManager(drmConfiguration) */
    public static DrmSessionManager b(p6.n0_2.d_2 drmConfiguration) {
        // Only the scheme is passed on; ExoPlayer builds the manager from the whole configuration.
        MediaItem item = new MediaItem.Builder().setUri(Uri.EMPTY)
                .setDrmConfiguration(new MediaItem.DrmConfiguration.Builder(drmConfiguration.a).build()).build();
        return new DefaultDrmSessionManagerProvider().get(item);
    }
}
