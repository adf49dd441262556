// Stand-in for ImageCapture's submit-requests callback as the obfuscated code names it
// (core.CaptureFutureCallback): completes the take-picture completer with the submission's outcome.
package core;

public final class CaptureFutureCallback implements futures.FutureCallback<Object> {
    public final PictureCapture capture;
    public final adapter.Tasks.Completer completer;

    public CaptureFutureCallback(PictureCapture capture, adapter.Tasks.Completer completer) {
        this.capture = capture;
        this.completer = completer;
    }

    @Override
    public void onSuccess(Object value) {
        completer.set(null);
    }

    @Override
    public void onFailure(Throwable error) {
        completer.setException(error);
    }
}
