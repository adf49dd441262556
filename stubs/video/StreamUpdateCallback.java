// Stand-in for CameraX VideoCapture's stream-update capture callback as the obfuscated code names it
// (video.StreamUpdateCallback): the first completed capture finishes the stream update once, and the
// callback then leaves the session's capture config.
package video;

import androidx.camera.core.impl.CameraCaptureCallback;
import androidx.camera.core.impl.r1_2;

import java.util.concurrent.atomic.AtomicBoolean;

public final class StreamUpdateCallback extends CameraCaptureCallback {
    public final AtomicBoolean done;
    public final adapter.Tasks.Completer completer;
    public final r1_2.b_2 builder;

    public StreamUpdateCallback(AtomicBoolean done, adapter.Tasks.Completer completer, r1_2.b_2 builder) {
        this.done = done;
        this.completer = completer;
        this.builder = builder;
    }

    @Override
    public void onCaptureCompleted(Object result) {
        if (done.compareAndSet(false, true)) {
            completer.set(null);
            builder.b.d.remove(this);
        }
    }
}
