// Stand-in for CameraX's ImageOutputConfig (obfuscated androidx.camera.core.impl.w0_2): its option keys.
package androidx.camera.core.impl;

public interface w0_2 {
    /** OPTION_TARGET_ROTATION */
    e_2 f = new e_2("camerax.core.imageOutput.targetRotation");
    /** OPTION_MAX_RESOLUTION */
    e_2 j = new e_2("camerax.core.imageOutput.maxResolution");
}
