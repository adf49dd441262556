// Stand-in for the app's obfuscated copy of ExoPlayer's DrmSessionManager: holds the real one.
package t6;

import com.google.android.exoplayer2.drm.DrmSessionManager;

public final class h_2 {
    /** DrmSessionManager.DRM_UNSUPPORTED */
    public static final h_2 a = new h_2(DrmSessionManager.DRM_UNSUPPORTED);

    public final DrmSessionManager b;

    public h_2(DrmSessionManager manager) {
        b = manager;
    }
}
