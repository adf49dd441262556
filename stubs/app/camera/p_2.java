// Stand-in for an R8-merged Runnable of CameraX video's Recorder (obfuscated app.camera.p_2). Kind 18:
// resume the active recording after the Recorder moved back to RECORDING.
package app.camera;

import h0.z_2;

public final class p_2 implements Runnable {
    private final int a;
    private final Object b;
    private final Object c;

    public p_2(int kind, Object first, Object second) {
        this.a = kind;
        this.b = first;
        this.c = second;
    }

    @Override
    public void run() {
        if (a == 18) {
            ((z_2) b).resumeActive((z_2.d_2) c);
        } else {
            throw new UnsupportedOperationException("lambda " + a);
        }
    }
}
