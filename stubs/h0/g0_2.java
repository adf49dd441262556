// Stand-in for CameraX video's Recording (obfuscated h0.g0_2): the handle of one recording.
package h0;

import java.util.concurrent.atomic.AtomicBoolean;

public final class g0_2 implements AutoCloseable {
    /** mIsClosed */
    public final AtomicBoolean a = new AtomicBoolean(false);
    /** mRecorder */
    public final z_2 b_4;
    /** mRecordingId */
    public final long d;
    public final p_2 outputOptions;

    public g0_2(z_2 recorder, long id, p_2 outputOptions, boolean finalizedOnCreation) {
        this.b_4 = recorder;
        this.d = id;
        this.outputOptions = outputOptions;
        if (finalizedOnCreation) {
            a.set(true);
        }
    }

    /** pause() */
    public void c() {
        pause();
    }

    public void pause() {
        if (a.get()) {
            throw new IllegalStateException("The recording has been stopped.");
        }
        b_4.pause(this);
    }

    public void resume() {
        if (a.get()) {
            throw new IllegalStateException("The recording has been stopped.");
        }
        b_4.resume(this);
    }

    public void stop() {
        if (a.getAndSet(true)) {
            return;
        }
        b_4.stop(this);
    }

    @Override
    public void close() {
        stop();
    }
}
