// Stand-in for CameraX's UseCaseConfig (obfuscated androidx.camera.core.impl.d2_2) and its option keys.
package androidx.camera.core.impl;

public class d2_2 {
    /** OPTION_DEFAULT_SESSION_CONFIG */
    public static final e_2 l = new e_2("camerax.core.useCase.defaultSessionConfig");
    /** OPTION_DEFAULT_CAPTURE_CONFIG */
    public static final e_2 m = new e_2("camerax.core.useCase.defaultCaptureConfig");
    /** OPTION_SESSION_CONFIG_UNPACKER */
    public static final e_2 n = new e_2("camerax.core.useCase.sessionConfigUnpacker");
    /** OPTION_CAPTURE_CONFIG_UNPACKER */
    public static final e_2 o = new e_2("camerax.core.useCase.captureConfigUnpacker");
    /** OPTION_ZSL_DISABLED */
    public static final e_2 s = new e_2("camerax.core.useCase.zslDisabled");
}
