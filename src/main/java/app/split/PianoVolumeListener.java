/*
 * Writes the piano slider's position into SplitActivity.gainPiano as a gain on every slider
 * change.
 */
package app.split;

import com.google.android.material.slider.Slider;

import geeks.appz.spleeter.split.SplitActivity;
import sliders.SliderValueListener;

public final class PianoVolumeListener implements SliderValueListener {
    /**
     * Activity whose gainPiano field receives each value computed below.
     */
    public final SplitActivity activity;

    public PianoVolumeListener(SplitActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onSliderChanged(Slider slider, float value) {
        // Gain equals 2 × value / valueTo; at valueTo 10 and value 10 the gain is 2.0.
        this.activity.gainPiano = (value / slider.getValueTo()) * 2.0f;
    }
}
