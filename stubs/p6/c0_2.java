// Stand-in for the app's obfuscated copy of ExoPlayer's ExoPlayerImpl: forwards to a real ExoPlayer 2.19.1.
package p6;

import android.os.Looper;

import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.ForwardingPlayer;

public class c0_2 extends ForwardingPlayer {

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
}
