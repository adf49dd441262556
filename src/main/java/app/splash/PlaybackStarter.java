/*
 * Defers one play call on the held player until run is invoked, and each run calls play again.
 */
package app.splash;

import com.google.android.exoplayer2.ExoPlayer;

/** Starts the splash logo video. */
public final class PlaybackStarter implements Runnable {
    public final ExoPlayer player;

    public PlaybackStarter(ExoPlayer player) {
        this.player = player;
    }

    @Override
    public void run() {
        player.play();
    }
}
