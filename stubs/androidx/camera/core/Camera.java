// Stand-in for CameraX's Camera (the result of bindToLifecycle).
package androidx.camera.core;

/**
 * Here Camera is a final class built from a CameraInfo, whereas in CameraX it is an interface that
 * also exposes camera control.
 */
public final class Camera {
    private final CameraInfo cameraInfo;

    public Camera(CameraInfo cameraInfo) {
        this.cameraInfo = cameraInfo;
    }

    public CameraInfo getCameraInfo() {
        return cameraInfo;
    }
}
