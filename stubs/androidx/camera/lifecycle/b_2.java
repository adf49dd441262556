// Stand-in for an R8-merged lambda class of the app's obfuscated libraries: one class, many lambdas,
// chosen by the id given at construction. Id 23: ExoPlayer's ProgressiveMediaSource.Factory extractor
// factory (playerId -> new BundledExtractorsAdapter(extractorsFactory)). Id 0: ProcessCameraProvider's
// initialization step (after the last shutdown -> the CameraX instance's init future). Id 5: ImageCapture's
// image-available listener (the image goes to the capture request).
package androidx.camera.lifecycle;

import com.google.android.exoplayer2.analytics.PlayerId;
import com.google.android.exoplayer2.extractor.ExtractorsFactory;
import com.google.android.exoplayer2.source.BundledExtractorsAdapter;
import com.google.android.exoplayer2.source.ProgressiveMediaExtractor;
import com.google.common.util.concurrent.AsyncFunction;
import com.google.common.util.concurrent.ListenableFuture;

public final class b_2 implements ProgressiveMediaExtractor.Factory, AsyncFunction<Object, Object>,
        core.ProcessingReader.Listener {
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

    @Override
    public ListenableFuture<Object> apply(Object input) {
        if (b != 0) {
            throw new UnsupportedOperationException("lambda " + b + " is not a future step");
        }
        return (ListenableFuture) ((core.CameraRuntime) a).initFuture;
    }

    @Override
    public void onImageAvailable(Object image) {
        if (b != 5) {
            throw new UnsupportedOperationException("lambda " + b + " is not an image listener");
        }
        ((core.PictureCapture.Request) a).dispatchImage(image);
    }
}
