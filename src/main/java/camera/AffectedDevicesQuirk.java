package camera;

import android.util.Pair;

import androidx.camera.core.impl.Quirk;

import java.util.Arrays;
import java.util.HashSet;

/**
 * Pairs of device identifiers this quirk applies to.
 */
public final class AffectedDevicesQuirk implements Quirk {
    /**
     * Lookups match whole pairs only. The set ignores duplicate pairs and gives constant-time
     * contains checks.
     */
    public static final HashSet<Pair<String, String>> affectedDevices =
            new HashSet<>(Arrays.asList(new Pair<>("sprd", "lemp")
            ));
}
