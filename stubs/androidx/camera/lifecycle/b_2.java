// Stand-in for an R8-merged lambda class of the app's obfuscated libraries: one class, many lambdas,
// chosen by the id given at construction. Id 23: ExoPlayer's ProgressiveMediaSource.Factory extractor
// factory (playerId -> new BundledExtractorsAdapter(extractorsFactory)).
package androidx.camera.lifecycle;

import com.google.android.exoplayer2.analytics.PlayerId;
import com.google.android.exoplayer2.extractor.ExtractorsFactory;
import com.google.android.exoplayer2.source.BundledExtractorsAdapter;
import com.google.android.exoplayer2.source.ProgressiveMediaExtractor;

public final class b_2 implements ProgressiveMediaExtractor.Factory {
    public final Object a;
    public final int b;

    public b_2(Object captured, int id) {
        a = captured;
        b = id;
    }

    @Override
    public ProgressiveMediaExtractor createProgressiveMediaExtractor(PlayerId playerId) {
        switch (b) {
            case 23:
                return new BundledExtractorsAdapter((ExtractorsFactory) a);
            default:
                throw new UnsupportedOperationException("lambda " + b + " is not an extractor factory");
        }
    }
}
