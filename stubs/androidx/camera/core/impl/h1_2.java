// Stand-in for CameraX's MutableTagBundle (obfuscated androidx.camera.core.impl.h1_2).
package androidx.camera.core.impl;

import java.util.LinkedHashMap;

public final class h1_2 extends z1_2 {
    private h1_2() {
        super(new LinkedHashMap<String, Object>());
    }

    /** create() */
    public static h1_2 c() {
        return new h1_2();
    }
}
