// Stand-in for CameraX Recorder's AudioSource callback as the obfuscated code names it
// (video.AudioSourceCallback): an audio-source error goes to the recorder's audio error consumer.
package video;

public final class AudioSourceCallback {
    public final VideoRecorder recorder;
    public final encoding.EncodingCallback errorConsumer;

    public AudioSourceCallback(VideoRecorder recorder, encoding.EncodingCallback errorConsumer) {
        this.recorder = recorder;
        this.errorConsumer = errorConsumer;
    }

    public void onError(Throwable error) {
        errorConsumer.accept(error);
    }
}
