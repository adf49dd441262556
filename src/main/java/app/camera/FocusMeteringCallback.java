/*
 * Serves as a focus-and-metering resolver and as a listener event, with kind, target, config and
 * timestamp fixing what each call does. As a resolver it queues a focus task on the camera
 * control's executor; as an event it either forwards to a library helper or only checks the
 * listener.
 */
package app.camera;

import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.util.ListenerSet;

import core.MeteringAction;
import futures.FutureAdapter;

public final class FocusMeteringCallback implements FutureAdapter.Resolver, com.applovin.exoplayer2.l.p_2.a_2, ListenerSet.Event {
    public final int kind;
    public final Object target;
    public final Object config;
    public final long timestamp;

    public FocusMeteringCallback(Object target, Object config, long timestamp, int kind) {
        this.kind = kind;
        this.target = target;
        this.config = config;
        this.timestamp = timestamp;
    }

    /**
     * Ignores kind; the task receives the completer so it can finish the future later, and the
     * method returns a fixed string rather than a result.
     */
    @Override
    public final Object startFocusAndMetering(FutureAdapter.Completer completer) {
        CameraControlImpl control = (CameraControlImpl) this.target;
        MeteringAction config = (MeteringAction) this.config;
        control.getClass();
        FocusMeteringTask task = new FocusMeteringTask(timestamp, control, config, completer);
        control.executor.execute(task);
        return "startFocusAndMetering";
    }

    @Override
    public final void invoke(Object o) {
        // kind selects which listener event this instance forwards
        switch (kind) {
            case 1:
                {
                    com.applovin.exoplayer2.a.b_2.a_2 targetCallback = (com.applovin.exoplayer2.a.b_2.a_2) this.target;
                    com.applovin.exoplayer2.a.b_2 value = (com.applovin.exoplayer2.a.b_2) o;
                    com.applovin.exoplayer2.a.a_2.A(targetCallback, config, timestamp, value);
                    return;
                }
            // Any kind except 1 casts the event object to Player.Listener and calls getClass on
            // it, which throws only if it is null or not a listener, then does nothing more.
            default:
                {
                    ((Player.Listener) o).getClass();
                    return;
                }
        }
    }
}
