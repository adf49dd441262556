// Stand-in for CameraX's UseCaseConfig (obfuscated androidx.camera.core.impl.d2_2).
package androidx.camera.core.impl;

public class d2_2 {
}
