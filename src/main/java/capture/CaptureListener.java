package capture;

/**
 * Events of the capture screen for its activity.
 */
public interface CaptureListener {
    /** The camera is bound and ready to record. */
    void onCameraIsReady();

    /** A recording ended without a video. */
    void onCancel();

    /** A recording was written to filesDir/projects/name/video.mp4. */
    void onCapture();

    /** Recording started or resumed (true), or paused or ended (false). */
    void onRecordingStateChanged(boolean isRecording);
}
