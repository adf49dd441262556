// Stand-in for CameraX camera2's CaptureSession (app.camera.CameraSession): close() releases it.
package app.camera;

public class CameraSession {
    private boolean closed;

    public void close() {
        closed = true;
    }

    public boolean isClosed() {
        return closed;
    }
}
