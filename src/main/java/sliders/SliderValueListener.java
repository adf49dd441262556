/*
 * Bridge interface: its default onValueChange drops the fromUser flag, so both user drags and
 * values set in code reach onSliderChanged.
 */
package sliders;

import androidx.annotation.NonNull;

import com.google.android.material.slider.Slider;

/**
 * A Slider.OnChangeListener whose implementers receive the slider and its new value.
 */
public interface SliderValueListener extends Slider.OnChangeListener {
    void onSliderChanged(Slider slider, float value);

    @Override
    default void onValueChange(@NonNull Slider slider, float value, boolean fromUser) {
        onSliderChanged(slider, value);
    }
}
