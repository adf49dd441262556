// Stand-in for CameraX video's VideoCapture use case; the obfuscated internals are h0.m0_2.
package androidx.camera.video;

import h0.m0_2;
import h0.z_2;

public final class VideoCapture<T extends VideoOutput> extends m0_2<z_2> {
    private final T output;

    private VideoCapture(T output) {
        // Outputs that are not z_2 throw here, while CameraX accepts any VideoOutput.
        super((z_2) output);
        this.output = output;
    }

    public static <T extends VideoOutput> VideoCapture<T> withOutput(T videoOutput) {
        return new VideoCapture<>(videoOutput);
    }

    public T getOutput() {
        return output;
    }
}
