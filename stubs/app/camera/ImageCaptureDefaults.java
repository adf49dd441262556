// Stand-in for CameraX camera2's ImageCaptureOptionUnpacker: the capture config unpacker for image capture.
package app.camera;

public final class ImageCaptureDefaults extends PreviewDefaults {
    public static final ImageCaptureDefaults INSTANCE = new ImageCaptureDefaults();

    private ImageCaptureDefaults() {
    }
}
