// Stand-in for CameraX's CaptureBundles as the obfuscated code names it (core.CaptureBundles).
package core;

import androidx.camera.core.impl.f0_2;
import androidx.camera.core.impl.g0_2;
import androidx.camera.core.impl.i0_2;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class CaptureBundles {
    private CaptureBundles() {
    }

    /** singleDefaultCaptureBundle(): one stage with an empty capture config. */
    public static Bundle defaultBundle() {
        g0_2 config = new g0_2.a_2().d();
        i0_2 stage = new i0_2() {
            @Override
            public g0_2 a() {
                return config;
            }

            @Override
            public int getId() {
                return 0;
            }
        };
        return new Bundle(Collections.singletonList(stage));
    }

    public static class Bundle implements f0_2 {
        public final List<i0_2> stages;

        public Bundle(List<i0_2> stages) {
            this.stages = stages == null ? null : new ArrayList<>(stages);
        }
    }
}
