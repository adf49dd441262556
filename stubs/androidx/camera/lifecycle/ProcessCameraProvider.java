// Stand-in for CameraX's ProcessCameraProvider on a plain device with no real camera: it offers a
// virtual back camera (UHD, FHD, HD, SD) and front camera (FHD, HD, SD) and binds use cases to a
// lifecycle; nothing is previewed, and recordings are written by the Recorder stand-in.
package androidx.camera.lifecycle;

import android.content.Context;

import androidx.camera.core.Camera;
import androidx.camera.core.CameraInfo;
import androidx.camera.core.CameraSelector;
import androidx.camera.core.UseCase;
import androidx.camera.video.Quality;
import androidx.camera.video.Recorder;
import androidx.camera.video.VideoCapture;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class ProcessCameraProvider {
    private static final ProcessCameraProvider INSTANCE = new ProcessCameraProvider();

    private final List<CameraInfo> cameras = Arrays.asList(
            new CameraInfo(CameraSelector.LENS_FACING_BACK,
                    Arrays.asList(Quality.UHD, Quality.FHD, Quality.HD, Quality.SD)),
            new CameraInfo(CameraSelector.LENS_FACING_FRONT,
                    Arrays.asList(Quality.FHD, Quality.HD, Quality.SD)));
    private final List<UseCase> bound = new ArrayList<>();

    private ProcessCameraProvider() {
    }

    public static ListenableFuture<ProcessCameraProvider> getInstance(Context context) {
        return Futures.immediateFuture(INSTANCE);
    }

    private CameraInfo find(CameraSelector selector) {
        for (CameraInfo info : cameras) {
            if (info.getLensFacing() == selector.getLensFacing()) {
                return info;
            }
        }
        return null;
    }

    public boolean hasCamera(CameraSelector selector) {
        return find(selector) != null;
    }

    public boolean isBound(UseCase useCase) {
        return bound.contains(useCase);
    }

    public Camera bindToLifecycle(LifecycleOwner owner, CameraSelector selector, UseCase... useCases) {
        // Only a destroyed lifecycle is refused here, and the calling thread is never checked;
        // CameraX throws when bind or unbind runs off the main thread, and keeps bound use cases
        // inactive until the lifecycle is started.
        if (owner.getLifecycle().getCurrentState() == Lifecycle.State.DESTROYED) {
            throw new IllegalStateException("Trying to create use case mediator with destroyed lifecycle.");
        }
        CameraInfo info = find(selector);
        if (info == null) {
            throw new IllegalArgumentException("Provided camera selector unable to resolve a camera for the given use case");
        }
        for (UseCase useCase : useCases) {
            if (useCase instanceof VideoCapture && ((VideoCapture<?>) useCase).getOutput() instanceof Recorder) {
                ((Recorder) ((VideoCapture<?>) useCase).getOutput()).attachToCamera(info);
            }
        }
        // A use case that is already bound is simply moved to this selector, while CameraX throws
        // if it is still bound under another lifecycle or camera.
        for (UseCase useCase : useCases) {
            useCase.setBoundCamera(selector);
            if (!bound.contains(useCase)) {
                bound.add(useCase);
            }
        }
        final List<UseCase> added = Arrays.asList(useCases);
        owner.getLifecycle().addObserver(new DefaultLifecycleObserver() {
            @Override
            public void onDestroy(LifecycleOwner source) {
                unbind(added.toArray(new UseCase[0]));
            }
        });
        return new Camera(info);
    }

    public void unbind(UseCase... useCases) {
        for (UseCase useCase : useCases) {
            bound.remove(useCase);
            useCase.setBoundCamera(null);
        }
    }

    public void unbindAll() {
        unbind(bound.toArray(new UseCase[0]));
    }
}
