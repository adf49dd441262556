// Stand-in for CameraX's ProcessingImageReader as the obfuscated code names it (core.ProcessingReader).
package core;

import androidx.camera.core.impl.f0_2;

import java.util.concurrent.Executor;

public class ProcessingReader {
    public final Object lock = new Object();
    public Executor callbackExecutor;
    public Listener callback;
    public String tagKey;
    public f0_2 captureBundle;

    public void setCaptureBundle(f0_2 bundle) {
        synchronized (lock) {
            this.captureBundle = bundle;
        }
    }

    /** OnImageAvailableListener */
    public interface Listener {
        void onImageAvailable(Object image);
    }
}
