// Stand-in for an R8-merged Runnable (app.camera.p1_2) of the AppLovin ad layout: kind 3 fades the
// video view out.
package app.camera;

import com.applovin.impl.adview.activity.a.c_2;
import com.applovin.impl.adview.w_2;

public final class p1_2 implements Runnable {
    private final w_2 view;
    private final long durationMs;
    private final int kind;

    public p1_2(w_2 view, long durationMs, int kind) {
        this.view = view;
        this.durationMs = durationMs;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 3) {
            c_2.c(view, durationMs);
        }
    }
}
