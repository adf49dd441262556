// Stand-in for AppLovin's bundled ExoPlayer FlagSet (l.m_2): a set of int flags in insertion order.
package com.applovin.exoplayer2.l;

public final class m_2 {
    private final int[] flags;

    /**
     * Duplicates are kept and counted twice here; ExoPlayer's FlagSet stores each flag once.
     */
    public m_2(int... flags) {
        this.flags = flags.clone();
    }

    public int size() {
        return flags.length;
    }

    /** The flag at index. */
    public int fn(int index) {
        return flags[index];
    }
}
