// Stand-in for an R8-merged CameraX Runnable as the obfuscated code names it (app.camera.ArgsRunnable).
// Kind 3: VideoCapture's stream update was cancelled: unless it finished, its callback leaves the session's
// capture config. Kind 4: AudioSource.setAudioSourceCallback: the callback and its executor are set.
package app.camera;

import androidx.camera.core.impl.r1_2;

import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicBoolean;

public final class ArgsRunnable implements Runnable {
    public final int kind;
    public final Object first;
    public final Object second;
    public final Object third;

    public ArgsRunnable(int kind, Object first, Object second, Object third) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public void run() {
        switch (kind) {
            case 3:
                // The callback leaves only the capture config here, while CameraX's
                // removeCameraCaptureCallback also drops it from the session's single-request
                // callbacks.
                if (!((AtomicBoolean) first).get()) {
                    ((r1_2.b_2) second).b.d.remove(third);
                }
                break;
            case 4:
                audio.AudioSource source = (audio.AudioSource) first;
                source.callbackExecutor = (Executor) second;
                source.callback = (video.AudioSourceCallback) third;
                break;
            default:
                throw new UnsupportedOperationException("lambda " + kind);
        }
    }
}
