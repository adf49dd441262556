// Stand-in for CameraX's CaptureConfig (obfuscated androidx.camera.core.impl.g0_2) and its Builder (a_2).
package androidx.camera.core.impl;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;

public final class g0_2 {
    /** OPTION_ROTATION */
    public static final e_2 h = new e_2("camerax.core.captureConfig.rotation");
    /** OPTION_JPEG_QUALITY */
    public static final e_2 i = new e_2("camerax.core.captureConfig.jpegQuality");

    /** a surfaces, b implementation options, c template type, d capture callbacks, e use repeating
     *  surface, f tag bundle, g camera capture result */
    public final List<l0_2> a;
    public final j0_2 b;
    public final int c;
    public final List<CameraCaptureCallback> d;
    public final boolean e;
    public final z1_2 f;
    public final Object g;

    public g0_2(List<l0_2> surfaces, j0_2 options, int templateType, List<CameraCaptureCallback> callbacks,
            boolean useRepeatingSurface, z1_2 tagBundle, Object cameraCaptureResult) {
        this.a = surfaces;
        this.b = options;
        this.c = templateType;
        this.d = callbacks;
        this.e = useRepeatingSurface;
        this.f = tagBundle;
        this.g = cameraCaptureResult;
    }

    /** Builder */
    public static final class a_2 {
        public final LinkedHashSet<l0_2> a = new LinkedHashSet<>();
        public final f1_2 b = f1_2.E();
        public int c = -1;
        public final ArrayList<CameraCaptureCallback> d = new ArrayList<>();
        public boolean e;
        public final h1_2 f = h1_2.c();

        /** addAllCameraCaptureCallbacks */
        public void a(Collection<CameraCaptureCallback> callbacks) {
            for (CameraCaptureCallback callback : callbacks) {
                b(callback);
            }
        }

        /** addCameraCaptureCallback */
        public void b(CameraCaptureCallback callback) {
            if (!d.contains(callback)) {
                d.add(callback);
            }
        }

        /** addImplementationOptions: the config's options are added over the builder's. */
        public void c(j0_2 config) {
            // Values for the same option are just overwritten here, while CameraX merges
            // MultiValueSet values rather than replacing them.
            if (config instanceof k1_2) {
                b.a.putAll(((k1_2) config).a);
            }
        }

        /** build */
        public g0_2 d() {
            // The capture result is always null here, since this builder has no field for it,
            // while CameraX's builder passes on whatever its setCameraCaptureResult was given.
            return new g0_2(new ArrayList<>(a), k1_2.D(b), c, new ArrayList<>(d), e,
                    new z1_2(new LinkedHashMap<>(f.a)), null);
        }
    }
}
