// Stand-in for CameraX camera2's CaptureRequestOptions: CaptureRequest keys as config options.
package options;

import android.hardware.camera2.CaptureRequest;

import androidx.camera.core.impl.e_2;
import androidx.camera.core.impl.j0_2;
import androidx.camera.core.impl.k1_2;

import java.util.LinkedHashMap;

public final class CaptureRequestOptions extends k1_2 {
    public CaptureRequestOptions(j0_2 config) {
        super(new LinkedHashMap<>(k1_2.D(config).a));
    }

    /** The option under which a CaptureRequest key's value is stored. */
    public static e_2 createOption(CaptureRequest.Key<?> key) {
        return new e_2("camera2.captureRequest.option." + key.getName());
    }
}
