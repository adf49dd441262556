// Stand-in for an R8-merged Runnable (n0.m_2) of the AppLovin ad layout: kind 1 fades the video view in.
package n0;

import com.applovin.impl.adview.activity.a.c_2;
import com.applovin.impl.adview.w_2;

public final class m_2 implements Runnable {
    private final w_2 view;
    private final long durationMs;
    private final int kind;

    public m_2(w_2 view, long durationMs, int kind) {
        this.view = view;
        this.durationMs = durationMs;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 1) {
            c_2.e(view, durationMs);
        }
    }
}
