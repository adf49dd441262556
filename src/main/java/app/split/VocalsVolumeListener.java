/*
 * Writes the vocals slider's position into SplitActivity.gainVocals as a gain on every slider
 * change.
 */
package app.split;

import com.google.android.material.slider.Slider;

import geeks.appz.spleeter.split.SplitActivity;
import sliders.SliderValueListener;

public final class VocalsVolumeListener implements SliderValueListener {
    /**
     * Activity whose gainVocals field is overwritten on every change, so only the latest slider
     * value remains.
     */
    public final SplitActivity activity;

    public VocalsVolumeListener(SplitActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onSliderChanged(Slider slider, float value) {
        // Gain is value / valueTo × 2: with valueTo 100, value 50 gives 1.0 and value 100 gives 2.0.
        this.activity.gainVocals = (value / slider.getValueTo()) * 2.0f;
    }
}
