// Stand-in for CameraX's VideoCapture use case as the obfuscated code names it (video.VideoCaptureUseCase).
package video;

/**
 * Defaults is empty here, unlike CameraX's, which holds the default config.
 */
public class VideoCaptureUseCase {
    /** DEFAULT_CONFIG */
    public static final Defaults DEFAULT_CONFIG = new Defaults();

    /** VideoCapture.Defaults */
    public static final class Defaults {
    }
}
