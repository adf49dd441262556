// Stand-in for CameraX's CaptureBundle (obfuscated androidx.camera.core.impl.f0_2).
package androidx.camera.core.impl;

public interface f0_2 {
}
