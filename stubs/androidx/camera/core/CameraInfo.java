// Stand-in for CameraX's CameraInfo: lens facing and the video qualities of one (virtual) camera.
package androidx.camera.core;

import androidx.camera.video.Quality;

import java.util.List;

public final class CameraInfo {
    private final int lensFacing;
    private final List<Quality> supportedQualities;

    public CameraInfo(int lensFacing, List<Quality> supportedQualities) {
        this.lensFacing = lensFacing;
        this.supportedQualities = supportedQualities;
    }

    public int getLensFacing() {
        return lensFacing;
    }

    /** Video qualities this camera records, highest first. */
    public List<Quality> getSupportedQualities() {
        return supportedQualities;
    }
}
