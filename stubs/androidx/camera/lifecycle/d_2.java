// Stand-in for CameraX's ProcessCameraProvider internals (obfuscated androidx.camera.lifecycle.d_2): a its
// lock, c the future of the last shutdown (done when none is pending).
package androidx.camera.lifecycle;

import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;

public final class d_2 {
    public final Object a = new Object();
    public ListenableFuture<Void> c = Futures.immediateFuture(null);
}
