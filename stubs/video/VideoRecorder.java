// Stand-in for CameraX's Recorder as the obfuscated code names it (video.VideoRecorder): the audio source,
// the audio encoder and the executor that runs the recorder's events in order.
package video;

import java.util.Collections;
import java.util.EnumSet;
import java.util.Set;
import java.util.concurrent.Executor;

public class VideoRecorder {
    /** The states a recorder may be in while a recording waits to start. */
    public static final Set<State> STATES = Collections.unmodifiableSet(
            EnumSet.of(State.CONFIGURING, State.IDLING, State.RESETTING, State.STOPPING, State.ERROR));

    public final audio.AudioSource audioSource;
    public final scheduling.SequentialExecutor sequentialExecutor;
    public final Encoder audioEncoder = new Encoder();
    /** The first audio error, or null. */
    public Throwable audioError;

    public VideoRecorder(audio.AudioSource audioSource, Executor executor) {
        this.audioSource = audioSource;
        this.sequentialExecutor = new scheduling.SequentialExecutor(executor);
    }

    public enum State {
        CONFIGURING, PENDING_RECORDING, PENDING_PAUSED, IDLING, RECORDING, PAUSED, STOPPING, RESETTING, ERROR
    }

    /** A recording in progress. */
    public static class Recording {
    }

    /** The audio encoder: where it reports its events. */
    public static class Encoder {
        public EncoderCallback callback;
        public Executor callbackExecutor;

        public void setCallback(EncoderCallback callback, Executor executor) {
            // Only stored: nothing here calls the callback, whereas CameraX's encoder reports stop
            // and errors through it on the executor.
            this.callback = callback;
            this.callbackExecutor = executor;
        }
    }
}
