// Stand-in for CameraX's UseCaseAttachState (obfuscated androidx.camera.core.impl.c2_2): per use case id,
// its session config, use case config and attached/active flags.
package androidx.camera.core.impl;

import java.util.LinkedHashMap;

public class c2_2 {
    /** mAttachedUseCasesToInfoMap */
    public final LinkedHashMap<String, a_2> b = new LinkedHashMap<>();

    /** updateUseCase(useCaseId, sessionConfig, useCaseConfig): replaces the configs of a known use case. */
    public void e(String useCaseId, r1_2 sessionConfig, d2_2 useCaseConfig) {
        a_2 old = b.get(useCaseId);
        if (old == null) {
            return;
        }
        a_2 info = new a_2(sessionConfig, useCaseConfig);
        info.c = old.c;
        info.d = old.d;
        b.put(useCaseId, info);
    }

    /** UseCaseAttachInfo */
    public static final class a_2 {
        public final r1_2 a;
        public final d2_2 b;
        /** attached */
        public boolean c;
        /** active */
        public boolean d;

        public a_2(r1_2 sessionConfig, d2_2 useCaseConfig) {
            this.a = sessionConfig;
            this.b = useCaseConfig;
        }
    }
}
