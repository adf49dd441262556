/*
 * Defers one of several unrelated calls so it can be passed around as a Runnable: camera use-case
 * handling, ad mediation calls and media-source event delivery. The constructor stores kind and up
 * to four arguments as plain Objects. At run time these are cast to the types the chosen call
 * needs, so a mismatch between kind and the stored objects surfaces only as a ClassCastException
 * when run executes.
 */
package app.camera;

import android.app.Activity;
import android.util.Pair;
import android.view.ViewGroup;

import androidx.camera.core.impl.c2_2;
import androidx.camera.core.impl.d2_2;
import androidx.camera.core.impl.l0_2;

import com.google.android.exoplayer2.source.LoadEventInfo;
import com.google.android.exoplayer2.source.MediaLoadData;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;

import com.applovin.impl.mediation.MediationServiceImpl;
import com.applovin.impl.mediation.ads.MaxFullscreenAdImpl;
import com.applovin.mediation.MaxAdFormat;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.adapter.parameters.MaxAdapterResponseParameters;

import media.SourceList;
import source.SourceEventListener;
import tracking.CameraUtils;

import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;

public final class DispatchRunnable implements Runnable {
    /**
     * Selects the call in run: 0 and 1 are camera steps, 2 to 6 forward to library helpers, 7
     * delivers a load event, and any other value, negative included, delivers load data.
     */
    public final int kind;
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;

    public DispatchRunnable(Object first, Object second, Object third, Object fourth, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
    }

    @Override
    public final void run() {
        // kind selects which deferred call runs; the four objects are its arguments
        switch (kind) {
            case 0:
                {
                    // Marks the use case active: the attach-state entry for useCaseId is created
                    // from config and useCaseConfig only if absent, so an existing entry is reused
                    // rather than replaced. Either way its flag is set before the attach state
                    // receives the new configs and the camera refreshes its session config.
                    CameraImpl camera = (CameraImpl) first;
                    String useCaseId = (String) second;
                    androidx.camera.core.impl.r1_2 config = (androidx.camera.core.impl.r1_2) third;
                    d2_2 useCaseConfig = (d2_2) fourth;
                    camera.getClass();
                    camera.debugLog("Use case " + useCaseId + " ACTIVE", null);
                    c2_2 attachState = camera.attachState;
                    LinkedHashMap attachInfos = attachState.b;
                    c2_2.a_2 info = (c2_2.a_2) attachInfos.get(useCaseId);
                    if (info == null) {
                        info = new c2_2.a_2(config, useCaseConfig);
                        attachInfos.put(useCaseId, info);
                    }
                    info.d = true;
                    attachState.e(useCaseId, config, useCaseConfig);
                    camera.updateSessionConfig();
                    return;
                }
            case 1:
                {
                    CameraImpl camera = (CameraImpl) first;
                    UseCase useCase = (UseCase) second;
                    l0_2 session = (l0_2) third;
                    Runnable runnable = (Runnable) fourth;
                    // Removes the use case from closingSessions before releasing it.
                    // successfulAsList completes once both the release future and session.d()
                    // finish, even if either fails, and only then runs the caller's runnable on
                    // the CameraUtils executor.
                    camera.closingSessions.remove(useCase);
                    ListenableFuture future = camera.release(useCase);
                    session.a();
                    Futures.successfulAsList((List) Arrays.asList(new ListenableFuture[]{future, session.d()})).addListener(runnable, CameraUtils.getExecutor());
                    return;
                }
            case 2:
                // Kinds 2 to 6 only forward the four cast arguments, unchanged and in order, to
                // static helpers of the media and mediation libraries.
                com.applovin.exoplayer2.h.q_2.a_2.b((com.applovin.exoplayer2.h.q_2.a_2) first,
                        (com.applovin.exoplayer2.h.q_2) second, (com.applovin.exoplayer2.h.j_2) third,
                        (com.applovin.exoplayer2.h.m_2) fourth);
                return;
            case 3:
                MediationServiceImpl.b((MediationServiceImpl) first, (com.applovin.impl.mediation.b.c_2) second, (Long) third, (MaxAdListener) fourth);
                return;
            case 4:
                MaxFullscreenAdImpl.a((MaxFullscreenAdImpl) first, (String) second, (String) third, (Activity) fourth);
                return;
            case 5:
                com.applovin.impl.mediation.g_2.i((com.applovin.impl.mediation.g_2) first, (ViewGroup) second,
                        (androidx.lifecycle.i_2) third, (Activity) fourth);
                return;
            case 6:
                com.applovin.impl.mediation.g_2.b((com.applovin.impl.mediation.g_2) first, (MaxAdapterResponseParameters) second,
                        (MaxAdFormat) third, (Activity) fourth);
                return;
            case 7:
                {
                    SourceList.ForwardingListener holder = (SourceList.ForwardingListener) first;
                    Pair pair = (Pair) second;
                    LoadEventInfo loadInfo = (LoadEventInfo) third;
                    MediaLoadData loadData = (MediaLoadData) fourth;
                    // The pair carries the window index as its Integer first element and the media
                    // period id as its second; both are unpacked for the outer list's event
                    // listener.
                    holder.outer.eventListener.onLoadEvent((Integer) pair.first, (MediaSource.MediaPeriodId) pair.second, loadInfo, loadData);
                    return;
                }
            default:
                {
                    // Every kind not matched above ends here and reports load data using the
                    // dispatcher's own window index rather than one passed in.
                    SourceEventListener.Dispatcher holder = (SourceEventListener.Dispatcher) first;
                    SourceEventListener listener = (SourceEventListener) second;
                    MediaSource.MediaPeriodId periodId = (MediaSource.MediaPeriodId) third;
                    MediaLoadData loadData = (MediaLoadData) fourth;
                    listener.onLoadData(holder.windowIndex, periodId, loadData);
                    return;
                }
        }
    }
}
