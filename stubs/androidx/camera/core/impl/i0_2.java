// Stand-in for CameraX's CaptureStage (obfuscated androidx.camera.core.impl.i0_2): one stage of a capture bundle.
package androidx.camera.core.impl;

public interface i0_2 {
    /** getCaptureConfig() */
    g0_2 a();

    int getId();
}
