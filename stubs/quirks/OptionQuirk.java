// Stand-in for a CameraX device quirk as the obfuscated code names it (quirks.OptionQuirk): when present,
// still captures do not set the rotation option.
package quirks;

import androidx.camera.core.impl.Quirk;

public final class OptionQuirk implements Quirk {
}
