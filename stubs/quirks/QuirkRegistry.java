// Stand-in for CameraX camera2's DeviceQuirks: the quirks that apply to this device.
package quirks;

import androidx.camera.core.impl.Quirk;

import java.util.ArrayList;
import java.util.List;

public final class QuirkRegistry {
    private static final List<Quirk> QUIRKS = new ArrayList<>();

    static {
        // Only this one quirk is checked here; CameraX's camera2 DeviceQuirks checks a long list.
        if (PreviewTonemapQuirk.load()) {
            QUIRKS.add(new PreviewTonemapQuirk());
        }
    }

    private QuirkRegistry() {
    }

    /** The device's quirk of the given class, or null. */
    public static <T extends Quirk> T get(Class<T> quirkClass) {
        for (Quirk quirk : QUIRKS) {
            if (quirkClass.isInstance(quirk)) {
                return quirkClass.cast(quirk);
            }
        }
        return null;
    }
}
