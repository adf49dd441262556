// Stand-in for CameraX Recorder's audio EncoderCallback as the obfuscated code names it (video.EncoderCallback):
// the encoder stopping ends the audio encoding future; an encoder error goes to the error consumer.
package video;

public final class EncoderCallback {
    public final VideoRecorder recorder;
    public final adapter.Tasks.Completer completer;
    public final encoding.EncodingCallback errorConsumer;
    public final VideoRecorder.Recording recording;

    public EncoderCallback(VideoRecorder recorder, adapter.Tasks.Completer completer,
            encoding.EncodingCallback errorConsumer, VideoRecorder.Recording recording) {
        this.recorder = recorder;
        this.completer = completer;
        this.errorConsumer = errorConsumer;
        this.recording = recording;
    }

    public void onEncodeStop() {
        completer.set(null);
    }

    public void onEncodeError(Throwable error) {
        errorConsumer.accept(error);
    }
}
