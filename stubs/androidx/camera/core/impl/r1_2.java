// Stand-in for CameraX's SessionConfig (obfuscated androidx.camera.core.impl.r1_2).
package androidx.camera.core.impl;

public class r1_2 {
    public final java.util.List<Object> outputConfigs;
    public final java.util.List<Object> deviceStateCallbacks;
    public final java.util.List<Object> sessionStateCallbacks;
    public final java.util.List<Object> singleCameraCaptureCallbacks;
    public final java.util.List<Object> errorListeners;
    public final g0_2 repeatingCaptureConfig;
    public final android.hardware.camera2.params.InputConfiguration inputConfiguration;

    public r1_2(java.util.List<Object> outputConfigs, java.util.List<Object> deviceStateCallbacks,
            java.util.List<Object> sessionStateCallbacks, java.util.List<Object> singleCameraCaptureCallbacks,
            java.util.List<Object> errorListeners, g0_2 repeatingCaptureConfig,
            android.hardware.camera2.params.InputConfiguration inputConfiguration) {
        this.outputConfigs = outputConfigs;
        this.deviceStateCallbacks = deviceStateCallbacks;
        this.sessionStateCallbacks = sessionStateCallbacks;
        this.singleCameraCaptureCallbacks = singleCameraCaptureCallbacks;
        this.errorListeners = errorListeners;
        this.repeatingCaptureConfig = repeatingCaptureConfig;
        this.inputConfiguration = inputConfiguration;
    }

    /** Builder: b the capture config builder, cameraCallbacks the session's camera capture callbacks. */
    public static class b_2 {
        public final g0_2.a_2 b = new g0_2.a_2();
        public final java.util.ArrayList<CameraCaptureCallback> cameraCallbacks = new java.util.ArrayList<>();
    }
}
