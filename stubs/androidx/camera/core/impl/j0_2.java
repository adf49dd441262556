// Stand-in for CameraX's Config (obfuscated androidx.camera.core.impl.j0_2): a set of option values.
package androidx.camera.core.impl;

public interface j0_2 {
}
