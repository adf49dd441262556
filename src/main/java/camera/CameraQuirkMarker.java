/*
 * Declares an empty interface extending Quirk that adds no methods.
 */
package camera;

import androidx.camera.core.impl.Quirk;

public interface CameraQuirkMarker extends Quirk {
}
