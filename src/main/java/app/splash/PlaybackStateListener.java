/*
 * A Player.Listener that only writes to logcat under the tag splash_player: state changes at debug
 * level as the raw integer state, and errors at warning level with the exception's stack trace.
 */
package app.splash;

import android.util.Log;

import com.google.android.exoplayer2.PlaybackException;
import com.google.android.exoplayer2.Player;

/** Logs the splash logo player's state changes and errors. */
public final class PlaybackStateListener implements Player.Listener {
    @Override
    public void onPlaybackStateChanged(int playbackState) {
        Log.d("splash_player", "state " + playbackState);
    }

    @Override
    public void onPlayerError(PlaybackException error) {
        Log.w("splash_player", "error", error);
    }
}
