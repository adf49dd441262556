// Stand-in for CameraX's Config.Option (obfuscated androidx.camera.core.impl.e_2): an option id.
package androidx.camera.core.impl;

public final class e_2 {
    /** the option id */
    public final String a;

    public e_2(String id) {
        this.a = id;
    }

    @Override
    public String toString() {
        return a;
    }
}
