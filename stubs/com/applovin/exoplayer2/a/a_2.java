// Stand-in for AppLovin's bundled ExoPlayer AnalyticsCollector (a.a_2): the static lambda bodies that
// hand one event to one AnalyticsListener (b_2). Where several callbacks share a signature, the
// one chosen is a guess.
package com.applovin.exoplayer2.a;

import com.applovin.exoplayer2.ab_2;
import com.applovin.exoplayer2.an;

public final class a_2 {
    private a_2() {
    }

    public static void P(b_2.a_2 eventTime, boolean flag, b_2 listener) {
        listener.a(eventTime, flag);
    }

    public static void Z(b_2.a_2 eventTime, boolean flag, b_2 listener) {
        listener.b(eventTime, flag);
    }

    public static void i(b_2.a_2 eventTime, boolean flag, b_2 listener) {
        listener.c(eventTime, flag);
    }

    public static void B(b_2.a_2 eventTime, boolean flag, b_2 listener) {
        listener.e(eventTime, flag);
    }

    public static void r(b_2.a_2 eventTime, b_2 listener) {
        listener.d(eventTime);
    }

    public static void J(b_2.a_2 eventTime, b_2 listener) {
        listener.e(eventTime);
    }

    public static void x(b_2.a_2 eventTime, int value, b_2 listener) {
        listener.b(eventTime, value);
    }

    public static void Y(b_2.a_2 eventTime, int value, b_2 listener) {
        listener.c(eventTime, value);
    }

    public static void e0(b_2.a_2 eventTime, ab_2 timeline, int reason, b_2 listener) {
        listener.a(eventTime, timeline, reason);
    }

    public static void b0(b_2.a_2 eventTime, int value, long first, long second, b_2 listener) {
        listener.a(eventTime, value, first, second);
    }

    public static void v(b_2.a_2 eventTime, an.a_2 commands, b_2 listener) {
        listener.a(eventTime, commands);
    }

    public static void S(b_2.a_2 eventTime, com.applovin.exoplayer2.c.e_2 counters, b_2 listener) {
        listener.a(eventTime, counters);
    }

    public static void w(b_2.a_2 eventTime, com.applovin.exoplayer2.m.o_2 videoSize, b_2 listener) {
        listener.a(eventTime, videoSize);
    }

    public static void A(b_2.a_2 eventTime, Object output, long renderTimeMs, b_2 listener) {
        listener.a(eventTime, output, renderTimeMs);
    }
}
