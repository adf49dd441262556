// Stand-in for the app's obfuscated copy of ExoPlayer's ListenerSet (n_2), with its Event (a_2)
// and IterationFinishedEvent (b_2) interfaces.
package o8;

import com.google.android.exoplayer2.util.FlagSet;

public class n_2<T> {
    /** ListenerSet.Event */
    public interface a_2<T> {
        void invoke(T listener);
    }

    /** ListenerSet.IterationFinishedEvent */
    public interface b_2<T> {
        void d(T listener, FlagSet flags);
    }
}
