/*
 * Declares an empty, stateless marker class implementing the CameraX Quirk interface.
 */
package camera;

import androidx.camera.core.impl.Quirk;

public final class ZoomQuirk implements Quirk {
}
