/*
 * Reads the camera's stream configuration map once, at construction, and keeps the output sizes it
 * reports for the PRIVATE image format as a fixed list. If the map or its size array is missing,
 * the list is empty, and a missing map is reported through o0_2.
 */
package camera;

import android.graphics.ImageFormat;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.params.StreamConfigurationMap;
import android.util.Size;

import androidx.annotation.NonNull;
import androidx.camera.core.impl.Quirk;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import compat.CharacteristicsProvider;

import w.o0_2;

/**
 * Holds the PRIVATE format output sizes reported by the StreamConfigurationMap.
 */
public final class ResolutionQuirk implements Quirk {
    private static final String TAG = "CamcorderProfileResolutionQuirk";

    public final List<Size> supportedResolutions;

    public ResolutionQuirk(@NonNull CharacteristicsProvider characteristicsProvider) {
        StreamConfigurationMap map =
                characteristicsProvider.get(CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP);
        if (map == null) {
            o0_2.b(TAG, "StreamConfigurationMap is null");
        }

        Size[] sizes = map != null ? map.getOutputSizes(ImageFormat.PRIVATE) : null;
        // Cloning first means the list does not share the array returned by the map; Arrays.asList
        // gives a fixed-size list, so add or remove calls throw.
        supportedResolutions = sizes != null ? Arrays.asList(sizes.clone()) : Collections.emptyList();
        o0_2.a(TAG, "mSupportedResolutions = " + supportedResolutions);
    }
}
