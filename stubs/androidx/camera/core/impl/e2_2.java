// Stand-in for CameraX's UseCaseConfigFactory (obfuscated androidx.camera.core.impl.e2_2) and its CaptureType (b_2).
package androidx.camera.core.impl;

public interface e2_2 {
    /** getConfig(captureType, captureMode) */
    j0_2 a(b_2 captureType, int captureMode);

    /** CaptureType */
    enum b_2 {
        IMAGE_CAPTURE, PREVIEW, IMAGE_ANALYSIS, VIDEO_CAPTURE
    }
}
