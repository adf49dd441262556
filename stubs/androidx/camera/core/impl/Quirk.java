// Stand-in for CameraX's Quirk: the marker interface of device quirks.
package androidx.camera.core.impl;

public interface Quirk {
}
