package app.split;

import com.google.android.material.slider.Slider;

import geeks.appz.spleeter.split.SplitActivity;
import sliders.SliderValueListener;

public final class OtherVolumeListener implements SliderValueListener {
    public final SplitActivity activity;

    public OtherVolumeListener(SplitActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onSliderChanged(Slider slider, float value) {
        // Converts slider position to gain as value / valueTo × 2, so the midpoint means 1.0.
        this.activity.gainOther = (value / slider.getValueTo()) * 2.0f;
    }
}
