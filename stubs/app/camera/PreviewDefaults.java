// Stand-in for CameraX camera2's Camera2CaptureOptionUnpacker: the capture config unpacker option's value.
package app.camera;

public class PreviewDefaults {
    public static final PreviewDefaults INSTANCE = new PreviewDefaults();

    PreviewDefaults() {
    }
}
