// Stand-in for AppLovin's bundled ExoPlayer ListenerSet (l.p_2) and its Event interface (l.p_2.a_2).
package com.applovin.exoplayer2.l;

public final class p_2 {
    public interface a_2<T> {
        void invoke(T listener);
    }
}
