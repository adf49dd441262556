// Stand-in for CameraX's UseCase (a device: plain): the base of Preview and VideoCapture.
package androidx.camera.core;

public abstract class UseCase {
    /** The camera this use case is bound to, or null. */
    private CameraSelector boundCamera;

    public void setBoundCamera(CameraSelector camera) {
        boundCamera = camera;
    }

    public CameraSelector getBoundCamera() {
        return boundCamera;
    }
}
