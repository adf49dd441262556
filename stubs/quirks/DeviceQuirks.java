// Stand-in for CameraX core's DeviceQuirks as the obfuscated code names it (quirks.DeviceQuirks): the quirks
// of this device. The host device has none.
package quirks;

import androidx.camera.core.impl.Quirk;

import java.util.ArrayList;
import java.util.List;

public final class DeviceQuirks {
    /**
     * Always empty here, so get gives null for any class; CameraX fills this from the quirks
     * matching the device.
     */
    public static final DeviceQuirks QUIRKS = new DeviceQuirks(new ArrayList<Quirk>());

    private final List<Quirk> quirks;

    public DeviceQuirks(List<Quirk> quirks) {
        this.quirks = quirks;
    }

    /** The quirk of that class, or null. */
    public <T extends Quirk> T get(Class<T> type) {
        for (Quirk quirk : quirks) {
            if (quirk.getClass() == type) {
                return type.cast(quirk);
            }
        }
        return null;
    }
}
