// Stand-in for CameraX camera2's PreviewPixelHDRnetQuirk: preview on these Pixel devices needs a
// high-quality tonemap.
package quirks;

import android.os.Build;

import androidx.camera.core.impl.Quirk;

import java.util.Arrays;
import java.util.List;

public final class PreviewTonemapQuirk implements Quirk {
    private static final List<String> DEVICES = Arrays.asList("sunfish", "bramble", "redfin", "barbet");

    /** Whether this device has the quirk. */
    public static boolean load() {
        return "Google".equalsIgnoreCase(Build.BRAND) && DEVICES.contains(Build.DEVICE.toLowerCase());
    }
}
