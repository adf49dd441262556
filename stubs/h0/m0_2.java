// Stand-in for CameraX video's VideoCapture use case (obfuscated h0.m0_2): holds its Recorder output.
package h0;

import androidx.camera.core.UseCase;

public class m0_2<T> extends UseCase {
    private final T output;

    protected m0_2(T output) {
        this.output = output;
    }

    /** getOutput() */
    public T D() {
        return output;
    }
}
