// Stand-in for CameraX camera2's Camera2SessionOptionUnpacker: the session config unpacker option's value.
package app.camera;

public final class DefaultCaptureOptions {
    public static final DefaultCaptureOptions INSTANCE = new DefaultCaptureOptions();

    private DefaultCaptureOptions() {
    }
}
