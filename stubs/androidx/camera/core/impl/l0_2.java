// Stand-in for CameraX's DeferrableSurface (obfuscated androidx.camera.core.impl.l0_2): close() and its
// termination future, done once closed.
package androidx.camera.core.impl;

import com.google.common.util.concurrent.ListenableFuture;
import com.google.common.util.concurrent.SettableFuture;

public class l0_2 {
    private final SettableFuture<Void> termination = SettableFuture.create();

    /** close() */
    public void a() {
        // CameraX completes this only once the use count is zero.
        termination.set(null);
    }

    /** getTerminationFuture() */
    public ListenableFuture<Void> d() {
        return termination;
    }
}
