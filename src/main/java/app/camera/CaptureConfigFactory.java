package app.camera;

import android.content.Context;
import android.hardware.camera2.CaptureRequest;
import android.util.ArrayMap;

import androidx.camera.core.impl.d2_2;
import androidx.camera.core.impl.e2_2;
import androidx.camera.core.impl.e_2;
import androidx.camera.core.impl.f1_2;
import androidx.camera.core.impl.g0_2;
import androidx.camera.core.impl.h1_2;
import androidx.camera.core.impl.j0_2;
import androidx.camera.core.impl.k1_2;
import androidx.camera.core.impl.r1_2;
import androidx.camera.core.impl.w0_2;
import androidx.camera.core.impl.z1_2;

import options.CaptureRequestOptions;
import quirks.PreviewTonemapQuirk;
import quirks.QuirkRegistry;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashSet;

/**
 * Builds default use-case config for a capture type; each call reads the current display rotation.
 */
public final class CaptureConfigFactory implements e2_2 {
    public final CameraContext cameraManager;

    public CaptureConfigFactory(Context context) {
        this.cameraManager = CameraContext.getInstance(context);
    }

    @Override
    public final j0_2 a(e2_2.b_2 type, int i) {
        f1_2 builder = f1_2.E();
        LinkedHashSet set = new LinkedHashSet();
        g0_2.a_2 templateBuilder = new g0_2.a_2();
        ArrayList list = new ArrayList();
        ArrayList list1 = new ArrayList();
        ArrayList list2 = new ArrayList();
        ArrayList list3 = new ArrayList();
        // template type for the session config, chosen by capture type
        switch (type) {
            case IMAGE_CAPTURE:
                // Only i == 2 switches image capture to a different template, and the same value
                // changes its priority below.
                templateBuilder.c = i == 2 ? 5 : 1;
                break;
            case PREVIEW:
            case IMAGE_ANALYSIS:
                templateBuilder.c = 1;
                break;
            case VIDEO_CAPTURE:
                templateBuilder.c = 3;
                break;
            // Other types leave the template at the builder's default.
            default:
                break;
        }
        e2_2.b_2 preview = e2_2.b_2.PREVIEW;
        // The tonemap override applies only to preview and only when the quirk is registered.
        if (type == preview && (PreviewTonemapQuirk) QuirkRegistry.get(PreviewTonemapQuirk.class) != null) {
            f1_2 optionsBuilder = f1_2.E();
            CaptureRequest.Key<Integer> key = CaptureRequest.TONEMAP_MODE;
            Integer integer = 2;
            optionsBuilder.H(CaptureRequestOptions.createOption(key), integer);
            k1_2 options = k1_2.D(optionsBuilder);
            templateBuilder.c(new CaptureRequestOptions(options));
        }
        e_2 templateOption = d2_2.l;
        // set and the lists stay empty, so the session config starts with no surfaces or
        // callbacks.
        ArrayList surfaceList = new ArrayList(set);
        g0_2 captureConfig = templateBuilder.d();
        builder.H(templateOption, new r1_2(surfaceList, list, list1, list3, list2, captureConfig, null));
        builder.H(d2_2.n, DefaultCaptureOptions.INSTANCE);
        HashSet hashSet = new HashSet();
        f1_2 optionsBuilder = f1_2.E();
        ArrayList list5 = new ArrayList();
        z1_2 sourceOptions = h1_2.c();
        int priority;
        switch (type) {
            case IMAGE_CAPTURE:
                priority = i == 2 ? 5 : 2;
                break;
            case PREVIEW:
            case IMAGE_ANALYSIS:
                priority = 1;
                break;
            case VIDEO_CAPTURE:
                priority = 3;
                break;
            default:
                // Unknown types get -1.
                priority = -1;
                break;
        }
        e_2 priorityOption = d2_2.m;
        Object tagBundle = g0_2.h;
        ArrayList captureSurfaces = new ArrayList(hashSet);
        k1_2 implementationOptions = k1_2.D(optionsBuilder);
        z1_2 emptyOptions = z1_2.b;
        // Copies each option from sourceOptions into a fresh map before wrapping it.
        ArrayMap optionsMap = new ArrayMap();
        for (String optionId : sourceOptions.b()) {
            optionsMap.put(optionId, sourceOptions.a(optionId));
        }
        z1_2 mergedOptions = new z1_2(optionsMap);
        builder.H(priorityOption, new g0_2(captureSurfaces, implementationOptions, priority, list5, false, mergedOptions, null));
        builder.H(d2_2.o,
                type == e2_2.b_2.IMAGE_CAPTURE ? ImageCaptureDefaults.INSTANCE : PreviewDefaults.INSTANCE);
        CameraContext manager = this.cameraManager;
        if (type == preview) {
            builder.H(w0_2.j, manager.getPreviewSize());
        }
        // Read on each call, so the config matches rotation at build time, not at construction.
        int rotation = manager.getDisplay().getRotation();
        builder.H(w0_2.f, rotation);
        if (type == e2_2.b_2.VIDEO_CAPTURE) {
            builder.H(d2_2.s, Boolean.TRUE);
        }
        return k1_2.D(builder);
    }
}
