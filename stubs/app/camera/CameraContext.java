// Stand-in for CameraX camera2's DisplayInfoManager: the largest display and the preview size it allows.
package app.camera;

import android.content.Context;
import android.graphics.Point;
import android.hardware.display.DisplayManager;
import android.util.Size;
import android.view.Display;

public final class CameraContext {
    /** Preview sizes are capped at 1080p. */
    private static final Size MAX_PREVIEW_SIZE = new Size(1920, 1080);
    private static CameraContext instance;

    private final DisplayManager displayManager;

    private CameraContext(Context context) {
        displayManager = (DisplayManager) context.getSystemService(Context.DISPLAY_SERVICE);
    }

    public static synchronized CameraContext getInstance(Context context) {
        if (instance == null) {
            instance = new CameraContext(context.getApplicationContext());
        }
        return instance;
    }

    /** The display with the largest area. */
    public Display getDisplay() {
        Display largest = null;
        long largestArea = -1;
        for (Display display : displayManager.getDisplays()) {
            Point size = new Point();
            display.getRealSize(size);
            long area = (long) size.x * size.y;
            if (area > largestArea) {
                largest = display;
                largestArea = area;
            }
        }
        if (largest == null) {
            throw new IllegalStateException("No display can be found from the input display manager!");
        }
        return largest;
    }

    /** The largest display's size in landscape, capped at 1920x1080. */
    public Size getPreviewSize() {
        // The size is recomputed on every call here, so a display change shows at once, while
        // CameraX caches it until refreshed.
        Point point = new Point();
        getDisplay().getRealSize(point);
        Size size = point.x > point.y ? new Size(point.x, point.y) : new Size(point.y, point.x);
        if ((long) size.getWidth() * size.getHeight() > (long) MAX_PREVIEW_SIZE.getWidth() * MAX_PREVIEW_SIZE.getHeight()) {
            return MAX_PREVIEW_SIZE;
        }
        return size;
    }
}
