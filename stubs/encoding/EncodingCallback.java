// Stand-in for an R8-merged CameraX Recorder lambda as the obfuscated code names it (encoding.EncodingCallback).
// Kind 1: the audio error consumer: the first audio error is kept and ends the audio encoding future.
package encoding;

import androidx.core.util.Consumer;

public final class EncodingCallback implements Consumer<Throwable> {
    public final int kind;
    public final video.VideoRecorder recorder;
    public final adapter.Tasks.Completer completer;

    public EncodingCallback(int kind, video.VideoRecorder recorder, adapter.Tasks.Completer completer) {
        this.kind = kind;
        this.recorder = recorder;
        this.completer = completer;
    }

    @Override
    public void accept(Throwable error) {
        // Kinds other than 1 throw here instead of running another lambda body.
        if (kind != 1) {
            throw new UnsupportedOperationException("lambda " + kind);
        }
        if (recorder.audioError == null) {
            recorder.audioError = error;
            completer.set(null);
        }
    }
}
