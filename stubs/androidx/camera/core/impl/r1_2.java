// Stand-in for CameraX's SessionConfig (obfuscated androidx.camera.core.impl.r1_2).
package androidx.camera.core.impl;

public class r1_2 {
}
