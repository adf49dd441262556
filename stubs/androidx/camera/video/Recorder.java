// Stand-in for CameraX video's Recorder; its recording logic lives in the obfuscated internals h0.z_2
// (which the app's code also calls directly).
package androidx.camera.video;

import androidx.camera.core.CameraInfo;

import h0.z_2;

public final class Recorder extends z_2 implements VideoOutput {
    private final QualitySelector qualitySelector;

    private Recorder(QualitySelector qualitySelector) {
        this.qualitySelector = qualitySelector;
        applyQuality(qualitySelector.getQuality());
    }

    public QualitySelector getQualitySelector() {
        return qualitySelector;
    }

    private void applyQuality(Quality quality) {
        if (quality != null && quality.getWidth() > 0) {
            videoWidth = quality.getWidth();
            videoHeight = quality.getHeight();
        }
    }

    /** Called when bound: the recording size follows the quality the bound camera gives. */
    public void attachToCamera(CameraInfo cameraInfo) {
        Quality quality = qualitySelector.resolve(cameraInfo);
        if (quality == null) {
            throw new IllegalArgumentException("Unable to find supported quality by QualitySelector");
        }
        applyQuality(quality);
    }

    public static final class Builder {
        /**
         * The default is FHD alone with no fallback, while CameraX's default tries FHD, HD, then
         * SD and falls back to other qualities.
         */
        private QualitySelector qualitySelector = QualitySelector.from(Quality.FHD);

        public Builder setQualitySelector(QualitySelector qualitySelector) {
            this.qualitySelector = qualitySelector;
            return this;
        }

        public Recorder build() {
            return new Recorder(qualitySelector);
        }
    }
}
