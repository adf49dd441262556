// Stand-in for the app's obfuscated copy of ExoPlayer's ProgressiveMediaSource: builds the real one.
package r7;

import com.google.android.exoplayer2.drm.DrmSessionManager;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.source.ProgressiveMediaExtractor;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.LoadErrorHandlingPolicy;

public final class b0_2 {
    /**
     * Holds the built ExoPlayer source; this class is not itself a MediaSource, unlike the class
     * it stands for.
     */
    public final MediaSource a;

    public b0_2(p6.n0_2 mediaItem, DataSource.Factory dataSourceFactory,
                ProgressiveMediaExtractor.Factory extractorFactory, DrmSessionManager drmSessionManager,
                LoadErrorHandlingPolicy loadErrorPolicy, int continueLoadingCheckIntervalBytes) {
        a = new ProgressiveMediaSource.Factory(dataSourceFactory, extractorFactory)
                .setDrmSessionManagerProvider(item -> drmSessionManager)
                .setLoadErrorHandlingPolicy(loadErrorPolicy)
                .setContinueLoadingCheckIntervalBytes(continueLoadingCheckIntervalBytes)
                .createMediaSource(mediaItem.d());
    }
}
