package app.split;

import com.google.android.material.slider.Slider;

import geeks.appz.spleeter.split.SplitActivity;
import sliders.SliderValueListener;

public final class VocalsVolumeListener implements SliderValueListener {
    public final SplitActivity activity;

    public VocalsVolumeListener(SplitActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onSliderChanged(Object obj, float f) {
        // Gain is f / valueTo × 2: with valueTo 100, f = 50 gives 1.0 and f = 100 gives 2.0.
        this.activity.gainVocals = (f / ((Slider) obj).getValueTo()) * 2.0f;
    }
}
