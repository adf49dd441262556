package app.split;

import com.google.android.material.slider.Slider;

import geeks.appz.spleeter.split.SplitActivity;
import sliders.SliderValueListener;

public final class PianoVolumeListener implements SliderValueListener {
    public final SplitActivity activity;

    public PianoVolumeListener(SplitActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onSliderChanged(Object obj, float f) {
        // Gain equals 2 × f / valueTo; at valueTo 10 and f 10 the gain is 2.0.
        this.activity.gainPiano = (f / ((Slider) obj).getValueTo()) * 2.0f;
    }
}
