// Stand-in for an R8-merged Runnable of CameraX internals (obfuscated androidx.appcompat.widget.a1_2).
// Kind 3: close every capture session of a set; kind 6: cancel a future whose completer was cancelled;
// kind 14: Recorder in ERROR: service the pending recording.
package androidx.appcompat.widget;

import java.util.Collection;
import java.util.concurrent.Future;

public final class a1_2 implements Runnable {
    private final Object a;
    private final int b;

    public a1_2(Object captured, int kind) {
        this.a = captured;
        this.b = kind;
    }

    @Override
    public void run() {
        switch (b) {
            case 3:
                for (Object session : (Collection<?>) a) {
                    ((app.camera.CameraSession) session).close();
                }
                break;
            case 6:
                ((Future<?>) a).cancel(true);
                break;
            case 14:
                ((h0.z_2) a).startPending();
                break;
            default:
                throw new UnsupportedOperationException("lambda " + b);
        }
    }
}
