package app.split;

import com.google.android.material.slider.Slider;

import geeks.appz.spleeter.split.SplitActivity;
import sliders.SliderValueListener;

public final class DrumsVolumeListener implements SliderValueListener {
    public final SplitActivity activity;

    public DrumsVolumeListener(SplitActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onSliderChanged(Slider slider, float value) {
        // Scales to value / valueTo × 2; a slider at its top value gives gain 2.0, halfway gives 1.0.
        this.activity.gainDrums = (value / slider.getValueTo()) * 2.0f;
    }
}
