// Stand-in for CameraX's ImageCapture use case as the obfuscated code names it (core.PictureCapture): the
// state issueTakePicture reads, and the still-capture request list it submits.
package core;

import androidx.camera.core.impl.CameraCaptureCallback;
import androidx.camera.core.impl.f0_2;
import androidx.camera.core.impl.g0_2;
import androidx.camera.core.impl.r1_2;
import androidx.camera.core.impl.z0_2;

import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;
import com.google.common.util.concurrent.SettableFuture;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

public class PictureCapture {
    /** DEFAULT_CONFIG */
    public static final Object DEFAULTS = new Object();

    /** Done when the pending take-picture request has ended. */
    public final SettableFuture<Void> pendingFuture = SettableFuture.create();
    public ProcessingReader processingReader;
    public Object captureProcessor;
    public int maxCaptureStages = 1;
    public g0_2 captureConfig;
    public final r1_2.b_2 sessionConfig = new r1_2.b_2();
    public z0_2 surface;
    public CameraCaptureCallback captureCallback;
    public Executor executor;
    /** The capture bundle set on the use case, or null for the default one. */
    public f0_2 captureBundle;
    public int imageFormat = 256;
    /** The capture requests submitted so far. */
    public final List<g0_2> submitted = new ArrayList<>();

    /** Called before a picture is taken; nothing has to be prepared here. */
    public void beforeCapture() {
    }

    public f0_2 getCaptureBundle(f0_2 defaultBundle) {
        return captureBundle != null ? captureBundle : defaultBundle;
    }

    public int getImageFormat() {
        return imageFormat;
    }

    /** Submits the still-capture requests; with no camera device they are recorded and the result is done. */
    public ListenableFuture<List<g0_2>> submitRequests(List<g0_2> requests) {
        // No camera is reached: the requests are only kept in submitted and the future is already
        // done with a copy of them, where CameraX sends them to the capture session and completes
        // once the captures finish.
        submitted.addAll(requests);
        return Futures.immediateFuture(new ArrayList<>(requests));
    }

    /** ImageCaptureRequest: the image it receives. */
    public static class Request {
        public final SettableFuture<Object> image = SettableFuture.create();

        public void dispatchImage(Object image) {
            this.image.set(image);
        }
    }
}
