package app.split;

import com.google.android.material.slider.Slider;

import geeks.appz.spleeter.split.SplitActivity;
import sliders.SliderValueListener;

public final class BassVolumeListener implements SliderValueListener {
    public final SplitActivity activity;

    public BassVolumeListener(SplitActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onSliderChanged(Slider slider, float value) {
        // The written gain is twice the slider's fraction: value 25 of valueTo 100 gives 0.5.
        this.activity.gainBass = (value / slider.getValueTo()) * 2.0f;
    }
}
