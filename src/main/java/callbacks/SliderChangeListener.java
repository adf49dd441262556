/*
 * Only changes made by the user act; a programmatic setValue arrives with fromUser false and is
 * ignored, as is any change while the player is null.
 */
package callbacks;

import androidx.annotation.NonNull;

import com.google.android.material.slider.Slider;

import common.TimeFormat;
import geeks.appz.spleeter.share.ShareActivity;

/** Seeks the share screen's player when the user moves the slider (value in ms). */
public final class SliderChangeListener implements Slider.OnChangeListener {
    public final ShareActivity activity;

    public SliderChangeListener(ShareActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onValueChange(@NonNull Slider slider, float value, boolean fromUser) {
        if (!fromUser || activity.player == null)
            return;
        activity.player.seekTo((long) value);
        // The value is in milliseconds, and the label gets whole seconds: 65400 ms shows position
        // 65.
        activity.startTimeView.setText(TimeFormat.formatPosition((long) value / 1000));
    }
}
