// Stand-in for CameraX's OptionsBundle (obfuscated androidx.camera.core.impl.k1_2): option values by option.
package androidx.camera.core.impl;

import java.util.LinkedHashMap;

public class k1_2 implements j0_2 {
    /** the option values */
    public final LinkedHashMap<e_2, Object> a;

    protected k1_2(LinkedHashMap<e_2, Object> values) {
        this.a = values;
    }

    /** from(config): a copy of the options of a config. */
    public static k1_2 D(j0_2 config) {
        // Options match by identity here, while CameraX matches them by id.
        LinkedHashMap<e_2, Object> values = new LinkedHashMap<>();
        if (config instanceof k1_2) {
            values.putAll(((k1_2) config).a);
        }
        return new k1_2(values);
    }
}
