// Stand-in for CameraX camera2's CameraCharacteristicsCompat (obfuscated compat.CharacteristicsProvider):
// reads one camera characteristic.
package compat;

import android.hardware.camera2.CameraCharacteristics;

public interface CharacteristicsProvider {
    <T> T get(CameraCharacteristics.Key<T> key);
}
