// Stand-in for CameraX camera2's ZslControl (app.camera.ReprocessControl): holds the reprocess ImageWriter.
package app.camera;

import android.media.ImageWriter;

public class ReprocessControl {
    public ImageWriter imageWriter;
}
