// Stand-in for CameraX's MutableOptionsBundle (obfuscated androidx.camera.core.impl.f1_2).
package androidx.camera.core.impl;

import java.util.LinkedHashMap;

public final class f1_2 extends k1_2 {
    private f1_2() {
        super(new LinkedHashMap<>());
    }

    /** create() */
    public static f1_2 E() {
        return new f1_2();
    }

    /** insertOption(option, value) */
    public void H(e_2 option, Object value) {
        a.put(option, value);
    }
}
