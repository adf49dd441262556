package camera;

import androidx.camera.core.impl.Quirk;

import java.util.Arrays;
import java.util.List;

/**
 * Device models this quirk applies to.
 */
public final class ModelBlacklistQuirk implements Quirk {

    /**
     * A fixed-size list from Arrays.asList, so add or remove throws.
     */
    public static final List<String> affectedModels = Arrays.asList(
            "NEXUS 4"
    );

}
