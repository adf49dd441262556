// Stand-in for CameraX's TagBundle (obfuscated androidx.camera.core.impl.z1_2): tags by key.
package androidx.camera.core.impl;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

public class z1_2 {
    /** emptyBundle() */
    public static final z1_2 b = new z1_2(new LinkedHashMap<String, Object>());

    /** the tag map */
    public final Map<String, Object> a;

    public z1_2(Map<String, Object> tags) {
        this.a = tags;
    }

    /** getTag(key) */
    public Object a(String key) {
        return a.get(key);
    }

    /** listKeys() */
    public Set<String> b() {
        return Collections.unmodifiableSet(a.keySet());
    }
}
