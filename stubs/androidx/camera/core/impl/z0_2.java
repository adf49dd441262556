// Stand-in for CameraX's ImmediateSurface (obfuscated androidx.camera.core.impl.z0_2): a surface known at once.
package androidx.camera.core.impl;

public class z0_2 extends l0_2 {
}
