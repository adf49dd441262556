// Stand-in for CameraX's AudioSource as the obfuscated code names it (audio.AudioSource): its own executor
// and the callback (with the executor it runs on) that hears its errors.
package audio;

import java.util.concurrent.Executor;

public class AudioSource {
    public final Executor executor;
    public Executor callbackExecutor;
    public video.AudioSourceCallback callback;

    public AudioSource(Executor executor) {
        this.executor = executor;
    }
}
