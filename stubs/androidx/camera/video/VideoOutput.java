// Stand-in for CameraX video's VideoOutput: what a VideoCapture writes to.
package androidx.camera.video;

public interface VideoOutput {
}
