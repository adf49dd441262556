// Stand-in for an obfuscated CameraX ProcessCameraProvider lambda (androidx.camera.lifecycle.c_2): the
// callback of CameraX initialization, which completes the provider's completer.
package androidx.camera.lifecycle;

public final class c_2 implements futures.FutureCallback<Object> {
    public final core.CameraRuntime runtime;
    public final adapter.Tasks.Completer completer;

    public c_2(core.CameraRuntime runtime, adapter.Tasks.Completer completer) {
        this.runtime = runtime;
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
