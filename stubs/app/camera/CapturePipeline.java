// Stand-in for CameraX camera2's Camera2CapturePipeline as the obfuscated code names it (app.camera.CapturePipeline):
// StillCaptureTask is its still-capture step.
package app.camera;

public final class CapturePipeline {
    private CapturePipeline() {
    }

    /** The step that submits the still-capture requests. */
    public static class StillCaptureTask {
    }
}
