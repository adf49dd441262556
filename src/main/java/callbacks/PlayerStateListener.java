/*
 * Acts only on the first STATE_READY; the activity's loaded flag keeps a later return to ready
 * after buffering from running this again.
 */
package callbacks;

import com.google.android.exoplayer2.Player;

import common.TimeFormat;
import geeks.appz.spleeter.share.ShareActivity;

/**
 * When the share screen's video is ready: ends the loading state, shows the duration and sets the
 * slider's range (ms).
 */
public final class PlayerStateListener implements Player.Listener {
    public final ShareActivity activity;

    public PlayerStateListener(ShareActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPlaybackStateChanged(int playbackState) {
        if (playbackState != Player.STATE_READY || activity.loaded)
            return;
        activity.loaded = true;
        activity.setLoading(false);
        long durationMs = activity.player.getDuration();
        // getDuration returns the negative C.TIME_UNSET while the length is unknown, and then the
        // label and the slider keep their previous values.
        if (durationMs > 0) {
            // The label gets whole seconds, while the slider range stays in milliseconds.
            activity.endTimeView.setText(TimeFormat.formatPosition(durationMs / 1000));
            activity.sliderPlayer.setValueTo(durationMs);
        }
    }
}
