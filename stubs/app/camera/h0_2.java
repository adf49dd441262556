// Stand-in for an R8-merged Runnable of CameraX video's Recorder (obfuscated app.camera.h0_2). Kind 5:
// service the pending recording (start it) after the Recorder moved to PENDING_RECORDING.
package app.camera;

import h0.z_2;

public final class h0_2 implements Runnable {
    private final Object a;
    private final int b;

    public h0_2(Object captured, int kind) {
        this.a = captured;
        this.b = kind;
    }

    @Override
    public void run() {
        if (b == 5) {
            ((z_2) a).startPending();
        } else {
            throw new UnsupportedOperationException("lambda " + b);
        }
    }
}
