/*
 * Listener interface for playback analytics callbacks. Every callback is a default method with an
 * empty body, so an implementation overrides only what it needs and the rest do nothing. Nearly
 * every callback takes a b_2.a_2 first, an immutable record with field-wise equality and hashing.
 * b_3 pairs a flag set with the a_2 entries for those flags, and it goes, together with the
 * player, to the one callback that takes no a_2. Several callbacks are deprecated beside overloads
 * that carry extra parameters.
 */
package com.applovin.exoplayer2.a;

import android.util.SparseArray;

import com.applovin.exoplayer2.ab_2;
import com.applovin.exoplayer2.ac_2;
import com.applovin.exoplayer2.ak;
import com.applovin.exoplayer2.am;
import com.applovin.exoplayer2.an;
import com.applovin.exoplayer2.ba_2;
import com.applovin.exoplayer2.common.base.Objects;
import com.applovin.exoplayer2.h.ad_2;
import com.applovin.exoplayer2.h.m_2;
import com.applovin.exoplayer2.v_2;

import java.io.IOException;

public interface b_2 {

    /**
     * Ten final fields are set once in the constructor, and equals and hashCode both cover all
     * ten, so instances can serve as map keys.
     */
    final class a_2 {

        public final long ji;
        public final ba_2 ci;
        public final int cN;
        public final com.applovin.exoplayer2.h.p_2.a_2 jj;
        public final long jk;
        public final ba_2 jl;
        public final int jm;
        public final com.applovin.exoplayer2.h.p_2.a_2 jn;
        public final long jo;
        public final long jp;

        public a_2(long ji, ba_2 ci, int cN, com.applovin.exoplayer2.h.p_2.a_2 jj, long jk, ba_2 jl, int jm, com.applovin.exoplayer2.h.p_2.a_2 jn, long jo, long jp) {
            this.ji = ji;
            this.ci = ci;
            this.cN = cN;
            this.jj = jj;
            this.jk = jk;
            this.jl = jl;
            this.jm = jm;
            this.jn = jn;
            this.jo = jo;
            this.jp = jp;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            // An exact class match is required. The four object fields are compared null-safely
            // through Objects.equal, and the six primitives with ==.
            if (o == null || a_2.class != o.getClass()) return false;

            a_2 other = (a_2) o;
            return ji == other.ji
                    && cN == other.cN
                    && jk == other.jk
                    && jm == other.jm
                    && jo == other.jo
                    && jp == other.jp
                    && Objects.equal(ci, other.ci)
                    && Objects.equal(jj, other.jj)
                    && Objects.equal(jl, other.jl)
                    && Objects.equal(jn, other.jn);
        }

        @Override
        public int hashCode() {
            // Uses the same ten fields as equals so that equal instances hash alike; the
            // primitives are boxed for the varargs call.
            return Objects.hashCode(
                    ji,
                    ci,
                    cN,
                    jj,
                    jk,
                    jl,
                    jm,
                    jn,
                    jo,
                    jp);
        }
    }

    final class b_3 {
        private final com.applovin.exoplayer2.l.m_2 gH;
        private final SparseArray<a_2> ja;

        /**
         * Builds a new array holding only the entries whose keys are read from flags, and each
         * looked-up value is passed through checkNotNull. The caller's eventTimes array itself is
         * not kept. SparseArray.append is fastest when keys arrive in increasing order.
         */
        public b_3(com.applovin.exoplayer2.l.m_2 flags, SparseArray<a_2> eventTimes) {
            this.gH = flags;
            SparseArray<a_2> flaggedEventTimes = new SparseArray<>(flags.size());
            for (int i = 0; i < flags.size(); i++) {
                int eventFlag = flags.fn(i);
                flaggedEventTimes.append(eventFlag, com.applovin.exoplayer2.l.a_2.checkNotNull(eventTimes.get(eventFlag)));
            }
            this.ja = flaggedEventTimes;
        }
    }

    /**
     * Deprecated, like several callbacks below; as with every callback here, the body is empty.
     */
    @Deprecated
    default void a(a_2 eventTime) {
    }

    @Deprecated
    default void b(a_2 eventTime) {
    }

    @Deprecated
    default void c(a_2 eventTime) {
    }

    default void d(a_2 eventTime) {
    }

    default void e(a_2 eventTime) {
    }

    default void f(a_2 eventTime) {
    }

    default void g(a_2 eventTime) {
    }

    default void h(a_2 eventTime) {
    }

    default void a(a_2 eventTime, float volume) {
    }

    default void b(a_2 eventTime, int value) {
    }

    default void c(a_2 eventTime, int value) {
    }

    @Deprecated
    default void d(a_2 eventTime, int value) {
    }

    default void e(a_2 eventTime, int value) {
    }

    default void f(a_2 eventTime, int value) {
    }

    /**
     * Overloads are picked by static argument type. An int value selects this one, a long selects
     * a(a_2, long) and a float selects a(a_2, float), so changing a caller's argument type
     * silently reroutes the event.
     */
    default void a(a_2 eventTime, int value) {
    }

    default void b(a_2 eventTime, int value, long firstValue, long secondValue) {
    }

    default void c(a_2 eventTime, com.applovin.exoplayer2.c.e_2 decoderCounters) {
    }

    default void d(a_2 eventTime, com.applovin.exoplayer2.c.e_2 decoderCounters) {
    }

    default void e(a_2 eventTime, boolean flag) {
    }

    default void a(a_2 eventTime, int width, int height) {
    }

    @Deprecated
    default void b(a_2 eventTime, int value, com.applovin.exoplayer2.c.e_2 decoderCounters) {
    }

    /**
     * The same load-data parameter list also appears under a and b. A five-argument a adds an
     * IOException and a cancel flag.
     */
    default void c(a_2 eventTime, com.applovin.exoplayer2.h.j_2 loadEventInfo, m_2 mediaLoadData) {
    }

    /**
     * The Exception overloads a, b, c and d share one parameter list and differ only in name, so
     * calling the wrong letter reaches a different callback with no compiler error.
     */
    default void d(a_2 eventTime, Exception error) {
    }

    @Deprecated
    default void a(
            a_2 eventTime,
            int widthPx,
            int heightPx,
            int unappliedRotationDegrees,
            float pixelWidthHeightRatio) {
    }

    default void b(a_2 eventTime, com.applovin.exoplayer2.c.e_2 decoderCounters) {
    }

    default void c(a_2 eventTime, Exception error) {
    }

    @Deprecated
    default void d(a_2 eventTime, boolean flag) {
    }

    /**
     * Shares the leading (a_2, int) parameters with the four-argument overloads, and only the
     * trailing long values tell them apart.
     */
    default void a(a_2 eventTime, int value, long timeMs) {
    }

    default void b(a_2 eventTime, com.applovin.exoplayer2.h.j_2 loadEventInfo, m_2 mediaLoadData) {
    }

    default void c(a_2 eventTime, boolean flag) {
    }

    default void a(a_2 eventTime, int value, long firstValue, long secondValue) {
    }

    @Deprecated
    default void b(a_2 eventTime, v_2 format) {
    }

    @Deprecated
    default void a(a_2 eventTime, int value, com.applovin.exoplayer2.c.e_2 decoderCounters) {
    }

    default void b(a_2 eventTime, v_2 format, com.applovin.exoplayer2.c.h_2 decoderReuseEvaluation) {
    }

    @Deprecated
    default void a(a_2 eventTime, int value, v_2 format) {
    }

    default void b(a_2 eventTime, Exception error) {
    }

    @Deprecated
    default void a(a_2 eventTime, int trackType, String decoderName, long initializationDurationMs) {
    }

    default void b(a_2 eventTime, String decoderName) {
    }

    default void a(a_2 eventTime, long value) {
    }

    @Deprecated
    default void b(a_2 eventTime, String decoderName, long initializationDurationMs) {
    }

    default void a(a_2 eventTime, long value, int count) {
    }

    default void b(a_2 eventTime, String decoderName, long initializedTimestampMs, long initializationDurationMs) {
    }

    default void a(a_2 eventTime, ab_2 timeline, int reason) {
    }

    default void b(a_2 eventTime, boolean flag) {
    }

    default void a(a_2 eventTime, ac_2 playbackParameters) {
    }

    default void b(a_2 eventTime, boolean playWhenReady, int reason) {
    }

    default void a(a_2 eventTime, ak error) {
    }

    default void a(a_2 eventTime, am mediaMetadata) {
    }

    default void a(a_2 eventTime, an.a_2 audioFocusState) {
    }

    default void a(a_2 eventTime, an.e_2 oldPosition, an.e_2 newPosition, int reason) {
    }

    default void a(a_2 eventTime, com.applovin.exoplayer2.c.e_2 decoderCounters) {
    }

    default void a(a_2 eventTime, com.applovin.exoplayer2.g.a_2 metadata) {
    }

    default void a(a_2 eventTime, ad_2 trackGroups, com.applovin.exoplayer2.j.h_2 trackSelections) {
    }

    default void a(a_2 eventTime, com.applovin.exoplayer2.h.j_2 loadEventInfo, m_2 mediaLoadData) {
    }

    default void a(
            a_2 eventTime,
            com.applovin.exoplayer2.h.j_2 loadEventInfo,
            m_2 mediaLoadData,
            IOException error,
            boolean wasCanceled) {
    }

    default void a(a_2 eventTime, m_2 mediaLoadData) {
    }

    default void a(a_2 eventTime, com.applovin.exoplayer2.m.o_2 videoSize) {
    }

    @Deprecated
    default void a(a_2 eventTime, v_2 format) {
    }

    default void a(a_2 eventTime, v_2 format, com.applovin.exoplayer2.c.h_2 decoderReuseEvaluation) {
    }

    default void a(a_2 eventTime, Exception error) {
    }

    default void a(a_2 eventTime, Object output, long renderTimeMs) {
    }

    default void a(a_2 eventTime, String decoderName) {
    }

    @Deprecated
    default void a(a_2 eventTime, String decoderName, long initializationDurationMs) {
    }

    default void a(a_2 eventTime, String decoderName, long initializedTimestampMs, long initializationDurationMs) {
    }

    default void a(a_2 eventTime, boolean flag) {
    }

    /**
     * Deprecated; the non-deprecated callback with the same (a_2, boolean, int) shape is named b.
     */
    @Deprecated
    default void a(a_2 eventTime, boolean playWhenReady, int playbackState) {
    }

    /**
     * The only callback without an a_2 first argument; it receives the player and a b_3 bundle
     * instead.
     */
    default void a(an player, b_3 events) {
    }
}
