/*
 * Builds the default configuration for a camera use case of a given capture type and capture mode.
 * Each call fills a fresh options builder with a session config and a capture config, each
 * carrying a template chosen from the type. It then adds default option objects, the preview size
 * for preview, the current display rotation, and a flag for video capture. The camera context is
 * fetched once in the constructor and read on every call for the preview size and display.
 */
package app.camera;

import android.content.Context;
import android.hardware.camera2.CameraDevice;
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

public final class CaptureConfigFactory implements e2_2 {
    /**
     * Shared camera context obtained from the given context; it supplies the preview size and the
     * display for each call.
     */
    public final CameraContext cameraManager;

    public CaptureConfigFactory(Context context) {
        this.cameraManager = CameraContext.getInstance(context);
    }

    /**
     * Creates a new builder on every call; a type not listed in the switches leaves the session
     * template at the builder's default and sets the capture template to -1.
     */
    @Override
    public final j0_2 a(e2_2.b_2 type, int captureMode) {
        f1_2 builder = f1_2.E();
        LinkedHashSet outputConfigs = new LinkedHashSet();
        g0_2.a_2 templateBuilder = new g0_2.a_2();
        ArrayList deviceStateCallbacks = new ArrayList();
        ArrayList sessionStateCallbacks = new ArrayList();
        ArrayList errorListeners = new ArrayList();
        ArrayList cameraCaptureCallbacks = new ArrayList();
        // template type for the session config, chosen by capture type
        switch (type) {
            case IMAGE_CAPTURE:
                // Only captureMode 2 (zero shutter lag) switches image capture to its own template,
                // here and in the capture config below.
                templateBuilder.c = captureMode == 2 ? CameraDevice.TEMPLATE_ZERO_SHUTTER_LAG : CameraDevice.TEMPLATE_PREVIEW;
                break;
            case PREVIEW:
            case IMAGE_ANALYSIS:
                templateBuilder.c = CameraDevice.TEMPLATE_PREVIEW;
                break;
            case VIDEO_CAPTURE:
                templateBuilder.c = CameraDevice.TEMPLATE_RECORD;
                break;
            default:
                break;
        }
        e2_2.b_2 preview = e2_2.b_2.PREVIEW;
        // When the preview tonemap quirk is registered, preview sessions request high-quality
        // tonemapping by adding TONEMAP_MODE as an implementation option on the session template.
        if (type == preview && QuirkRegistry.get(PreviewTonemapQuirk.class) != null) {
            f1_2 optionsBuilder = f1_2.E();
            optionsBuilder.H(CaptureRequestOptions.createOption(CaptureRequest.TONEMAP_MODE),
                    CaptureRequest.TONEMAP_MODE_HIGH_QUALITY);
            k1_2 options = k1_2.D(optionsBuilder);
            templateBuilder.c(new CaptureRequestOptions(options));
        }
        e_2 templateOption = d2_2.l;
        // The set and the lists stay empty, so the session config starts with no surfaces or
        // callbacks.
        ArrayList surfaceList = new ArrayList(outputConfigs);
        g0_2 captureConfig = templateBuilder.d();
        builder.H(templateOption, new r1_2(surfaceList, deviceStateCallbacks, sessionStateCallbacks, cameraCaptureCallbacks, errorListeners, captureConfig, null));
        builder.H(d2_2.n, DefaultCaptureOptions.INSTANCE);
        HashSet surfaces = new HashSet();
        f1_2 optionsBuilder = f1_2.E();
        ArrayList captureCallbacks = new ArrayList();
        z1_2 tags = h1_2.c();
        int templateType;
        // Unlike the session template above, non-zero-shutter-lag image capture uses the
        // still-capture template here: captureMode 0 gives PREVIEW for the session but
        // STILL_CAPTURE for the capture, while captureMode 2 gives ZERO_SHUTTER_LAG for both.
        switch (type) {
            case IMAGE_CAPTURE:
                templateType = captureMode == 2 ? CameraDevice.TEMPLATE_ZERO_SHUTTER_LAG : CameraDevice.TEMPLATE_STILL_CAPTURE;
                break;
            case PREVIEW:
            case IMAGE_ANALYSIS:
                templateType = CameraDevice.TEMPLATE_PREVIEW;
                break;
            case VIDEO_CAPTURE:
                templateType = CameraDevice.TEMPLATE_RECORD;
                break;
            default:
                templateType = -1;
                break;
        }
        e_2 captureConfigOption = d2_2.m;
        ArrayList captureSurfaces = new ArrayList(surfaces);
        k1_2 implementationOptions = k1_2.D(optionsBuilder);
        // Copies each tag into a fresh map before wrapping it.
        ArrayMap tagMap = new ArrayMap();
        for (String key : tags.b()) {
            tagMap.put(key, tags.a(key));
        }
        z1_2 tagBundle = new z1_2(tagMap);
        // The capture config starts with no surfaces, options only from the empty builder, and no
        // callbacks, carrying just the template type and the copied tags.
        builder.H(captureConfigOption, new g0_2(captureSurfaces, implementationOptions, templateType, captureCallbacks, false, tagBundle, null));
        // Image capture gets its own default option object; preview, analysis, video and any other
        // type share the preview defaults.
        builder.H(d2_2.o,
                type == e2_2.b_2.IMAGE_CAPTURE ? ImageCaptureDefaults.INSTANCE : PreviewDefaults.INSTANCE);
        CameraContext manager = this.cameraManager;
        if (type == preview) {
            builder.H(w0_2.j, manager.getPreviewSize());
        }
        // Rotation is read from the display on each call, so every config carries the rotation
        // current when it was built.
        int rotation = manager.getDisplay().getRotation();
        builder.H(w0_2.f, rotation);
        if (type == e2_2.b_2.VIDEO_CAPTURE) {
            builder.H(d2_2.s, Boolean.TRUE);
        }
        return k1_2.D(builder);
    }
}
