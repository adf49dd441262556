// Stand-in for the app's obfuscated copy of ExoPlayer's ExoPlayer interface (n_2) and its Builder (n_2.b_2).
package p6;

import android.content.Context;

public interface n_2 {

    /** ExoPlayer.Builder: holds the context; {@code s} is the "build called" flag. */
    final class b_2 {
        public final Context a;
        public boolean s;

        public b_2(Context context) {
            a = context;
        }
    }
}
