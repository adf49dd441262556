// Stand-in for the app's obfuscated copy of ExoPlayer's ExoPlayerImpl: forwards to a real ExoPlayer 2.19.1.
package p6;

import android.os.Looper;

import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.ForwardingPlayer;
import com.google.android.exoplayer2.Player;

public class c0_2 extends ForwardingPlayer {

    /** The player's listener set; a listener added here is attached to the player. */
    public final o8.n_2<Player.Listener> l = new o8.n_2<Player.Listener>() {
        @Override
        public void a(Player.Listener listener) {
            super.a(listener);
            addListener(listener);
        }
    };

    public c0_2(n_2.b_2 builder) {
        super(new ExoPlayer.Builder(builder.a).build());
    }

    /** setMediaSource */
    public void u0(r7.b0_2 mediaSource) {
        ((ExoPlayer) getWrappedPlayer()).setMediaSource(mediaSource.a);
    }

    /** verifyApplicationThread */
    public void C0() {
        if (Looper.myLooper() != getApplicationLooper())
            throw new IllegalStateException("Player is accessed on the wrong thread");
    }

    /** prepare */
    public void u() {
        prepare();
    }

    /** seekTo in the current item; command is the Player command (5 = seek in current item). */
    public void c0(int command, long positionMs) {
        seekTo(getCurrentMediaItemIndex(), positionMs);
    }

    /** getPlayWhenReady */
    public boolean i() {
        return getPlayWhenReady();
    }

    /** setPlayWhenReady */
    public void w0(boolean playWhenReady) {
        setPlayWhenReady(playWhenReady);
    }
}
