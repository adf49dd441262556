// Stand-in for Camera2CapturePipeline's still-capture callback as the obfuscated code names it
// (app.camera.CaptureCompleterCallback): the capture's end completes the submitStillCapture completer.
package app.camera;

import androidx.camera.core.impl.CameraCaptureCallback;

import java.util.concurrent.CancellationException;

public final class CaptureCompleterCallback extends CameraCaptureCallback {
    public final adapter.Tasks.Completer completer;

    public CaptureCompleterCallback(adapter.Tasks.Completer completer) {
        this.completer = completer;
    }

    @Override
    public void onCaptureCompleted(Object result) {
        completer.set(null);
    }

    @Override
    public void onCaptureCancelled() {
        completer.setException(new CancellationException("Capture request is cancelled because camera is closed"));
    }
}
