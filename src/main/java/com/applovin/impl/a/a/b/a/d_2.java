/*
 * Routes a view click to one of several handlers, chosen by an index fixed at construction, and
 * casts the stored target to the type that handler needs. Indices 0 to 3 and 5 forward the click
 * to static helpers. Index 4 handles a row of a settings list in a control view, and any other
 * index drives video capture on a CaptureFragment. For capture, the fragment's recording state
 * decides the action: start a recording into a per-project video.mp4, call c() on the current
 * recording, or resume it. Starting registers a pending recording with the recorder under its lock
 * and stores the returned handle on the fragment, which later clicks act on.
 */
package com.applovin.impl.a.a.b.a;

import android.content.Context;
import android.util.Log;
import android.view.View;

import androidx.appcompat.widget.a1_2;
import androidx.core.content.PermissionChecker;
import androidx.core.util.Preconditions;
import androidx.fragment.app.FragmentActivity;

import com.applovin.impl.mediation.debugger.ui.a.e_2;
import com.applovin.mediation.nativeAds.MaxNativeAd;
import com.applovin.mediation.nativeAds.MaxNativeAdView;

import g.s_2;

import geeks.appz.spleeter.fragments.CaptureFragment;

import h0.f;
import h0.g0_2;
import h0.j_2;
import h0.m0_2;
import h0.r0_2;
import h0.w_2;
import h0.z_2;

import java.io.File;
import java.io.IOException;
import java.util.concurrent.Executor;

import m8.l_2;

import app.camera.h0_2;
import app.camera.p_2;

import w.o0_2;

/**
 * Click listener that holds a single target object plus an index selecting which handler to invoke.
 */
public final class d_2 implements android.view.View.OnClickListener {
    /**
     * Selects the handler. Any value other than 0 to 5 falls to the default branch, so the target
     * is then treated as a CaptureFragment.
     */
    public final int a;
    /**
     * Its runtime type must match the cast made by the chosen case, or the click throws
     * ClassCastException.
     */
    public final Object b_4;

    public d_2(Object target, int switchId) {
        this.a = switchId;
        this.b_4 = target;
    }

    @Override
    public final void onClick(android.view.View v) {
        switch (a) {
            case 0: c_2.a((c_2) b_4, v); break;
            case 1: e_2.a((e_2) b_4, v); break;
            case 2: com.applovin.impl.mediation.debugger.ui.testmode.a_2.d((com.applovin.impl.mediation.debugger.ui.testmode.a_2) b_4, v); break;
            case 3: MaxNativeAdView.b((MaxNativeAd) b_4, v); break;
            case 4: {
        com.google.android.exoplayer2.ui.e_2.f holder = (com.google.android.exoplayer2.ui.e_2.f) b_4;
        // Position 0 opens f with o and position 1 opens it with q, both anchored on H. Any other
        // position, including a negative one, dismisses s.
        final int pos = holder.getAdapterPosition();
        com.google.android.exoplayer2.ui.e_2 controlView = holder.this$0;
        View view = controlView.H;
        if (pos == 0) {
          controlView.f(controlView.o, view);
        } else if (pos == 1) {
          controlView.f(controlView.q, view);
        } else {
          controlView.s.dismiss();
        }
            }
            break;
            case 5: l_2.a((l_2) b_4, v); break;
            default: {
                final CaptureFragment fragment = (CaptureFragment) b_4;
                r0_2 recordingSession = fragment.recordingState;

        // A null state is handled like state a_2, so the first click on a fresh fragment starts a
        // recording.
        if (recordingSession instanceof r0_2.a_2 || recordingSession == null) {
            fragment.setControlsEnabled(false);
            fragment.getCameraConfig();
            // Create the output file options.
            String projectsPath = android.support.v4.media.session.a_2.k(fragment.requireActivity().getFilesDir().getAbsolutePath(), "/projects");

            File projectsFile = new File(projectsPath);
            // mkdir creates only one directory level, so the projects folder must exist before the
            // per-project folder under it is created.
            if (!projectsFile.exists()) {
                projectsFile.mkdir();
            }

            // Builds the folder path from the files directory, "/projects/" and the camera config
            // name.
            String projectPath = s_2.r(fragment.requireActivity().getFilesDir().getAbsolutePath(), "/projects/", fragment.getCameraConfig().name);
            File projectFolder = new File(projectPath);

            if (!projectFolder.exists()) {
                projectFolder.mkdir();
            }

            // The file name is fixed, so every start in the same project targets the same
            // video.mp4.
            File videoFile = new File(projectFolder, "video.mp4");
            f.a_2 builder = new f.a_2();
            builder.b();
            builder.b = videoFile;
            final f fop = builder.a();
            h0.p_2 outputOptions = new h0.p_2(fop);

            m0_2<z_2> videoCapture = fragment.videoCapture;
            z_2 mr = videoCapture.D();
            FragmentActivity activity = fragment.requireActivity();
            Context context = y.e_2.a(activity);
            boolean recordingAudio;

            // Audio is requested only when isActive is true. It then needs RECORD_AUDIO (-1 is
            // PERMISSION_DENIED, which throws SecurityException) and a recorder that reports audio
            // support, or checkState throws IllegalStateException.
            if (fragment.isActive) {
                int granted = PermissionChecker.checkSelfPermission(context, "android.permission.RECORD_AUDIO");

                if (granted == -1) {
                    throw new SecurityException("Attempted to enable audio for recording but application"+ " does not have RECORD_AUDIO"+ " permission granted.");
                }

                Preconditions.checkState(((h0.q_2) z_2.j(mr.A)).b().c() != 0, "The Recorder this recording is associated to" + " doesn't support audio.");

                recordingAudio = true;
            } else {
                recordingAudio = false;
            }

            // Register a new recording with the Recorder and start recording to the file output.
            final Executor executor = (Executor) fragment.mainExecutor.get();
            final w_2 listener = fragment.recordEventListener;
            // Both checks throw before the recorder lock is taken, so a missing executor or
            // listener leaves the recorder untouched.
            Preconditions.checkNotNull(executor, "Listener Executor can't be null.");
            Preconditions.checkNotNull(listener, "Event listener can't be null");

            // Error code reported when the output cannot be prepared; cleared on success.
            int errorCode = 5;
            long id;
            z_2.d_2 inProgressRecording = null;
            IOException errorToPost;

            // The id increment and all state reads and writes happen under g_4. Each start
            // attempt, failed ones included, gets a new id: m = 3 gives id 4.
            synchronized (mr.g_4) {
                id = ++mr.m;

                switch (mr.h) {
                    case STOPPING:
                    case RESETTING:
                    case INITIALIZING:
                    case IDLING:
                    case ERROR:
                        // In IDLING, neither an active recording (k) nor a pending one (l) may
                        // exist.
                        if (mr.h == z_2.e_2.IDLING) {
                            Preconditions.checkState(mr.k == null && mr.l == null, "Expected recorder to be idle but a recording is" + " either pending or in progress.");
                        }

                        try {
                            j_2 pendingRecording = new j_2(outputOptions, executor, listener, recordingAudio, id);
                            // p(context) runs before l is assigned, so an IOException leaves the
                            // recorder's pending slot and state unchanged.
                            pendingRecording.p(context);
                            mr.l = pendingRecording;
                            z_2.e_2 state = mr.h;
                            // From IDLING and ERROR, a task is also posted on executor d after
                            // moving to PENDING_RECORDING. STOPPING, RESETTING and INITIALIZING
                            // only change the state.
                            if (state == z_2.e_2.IDLING) {
                                mr.z(z_2.e_2.PENDING_RECORDING);
                                mr.d.execute(new h0_2(mr, 5));
                            } else if (state == z_2.e_2.ERROR) {
                                mr.z(z_2.e_2.PENDING_RECORDING);
                                mr.d.execute(new a1_2(mr, 14));
                            } else {
                                mr.z(z_2.e_2.PENDING_RECORDING);
                            }
                            errorCode = 0;
                            errorToPost = null;
                        } catch (IOException e) {
                            errorToPost = e;
                        }
                        break;

                    // An existing pending or active recording is captured here and rejected after
                    // the lock is released.
                    case PENDING_RECORDING:
                    case PENDING_PAUSED:
                        inProgressRecording = mr.l;
                        errorCode = 0;
                        errorToPost = null;
                        break;

                    case RECORDING:
                    case PAUSED:
                        inProgressRecording = mr.k;
                        errorCode = 0;
                        errorToPost = null;
                        break;

                    default:
                        errorCode = 0;
                        errorToPost = null;
                        break;
                }
            }

            if (inProgressRecording != null) {
                throw new java.lang.IllegalStateException("A recording is already in progress." + " Previous recordings must be stopped" + " before a new recording can be started.");
            }

            g0_2 activeRecording;

            // On failure the recorder gets a fresh j_2 with the same id and the error code through
            // h(). The handle is still built, with its last argument set to true.
            if (errorCode != 0) {
                o0_2.b("Recorder", "Recording was started when the Recorder had encountered error " + errorToPost);
                mr.h(new j_2(outputOptions, executor, listener, recordingAudio, id), errorCode);
                activeRecording = new g0_2(mr, id, outputOptions, true);
            } else {
                activeRecording = new g0_2(mr, id, outputOptions, false);
            }

            // Stored so that later clicks in the other states act on this handle.
            fragment.currentRecording = activeRecording;
            Log.i("CaptureFragment", "Recording started");
        } else if (recordingSession instanceof r0_2.d_2) {
            g0_2 current = fragment.currentRecording;
            if (current != null) {
                current.c();
            }
            fragment.updateRecordButtons(0);
        } else if (recordingSession instanceof r0_2.c_2) {

            g0_2 current = fragment.currentRecording;
            if (current != null) {
                current.c();
            }

        } else if (recordingSession instanceof r0_2.b_2) {

            g0_2 recordingBase = fragment.currentRecording;
            if (recordingBase != null) {
                // A set flag means this handle was already stopped, so resuming it throws.
                if (recordingBase.a.get()) {
                    throw new java.lang.IllegalStateException("The recording has been stopped.");
                }

                z_2 recorder = recordingBase.b_4;
                synchronized (recorder.g_4) {
                    // n checks the handle against the pending (l) and active (k) recordings. If it
                    // matches neither, the call only logs.
                    if (!z_2.n(recordingBase, recorder.l) && !z_2.n(recordingBase, recorder.k)) {
                        o0_2.a("Recorder", "resume() called on a recording that is no longer active: " + recordingBase.d);
                    } else {
                        // PENDING_PAUSED becomes PENDING_RECORDING. PAUSED becomes RECORDING and
                        // posts a task with the active recording. INITIALIZING and IDLING throw,
                        // and any other state does nothing.
                        switch (recorder.h) {
                            case PENDING_PAUSED:
                                recorder.z(z_2.e_2.PENDING_RECORDING);
                                break;
                            case INITIALIZING:
                            case IDLING:
                                throw new java.lang.IllegalStateException("Called resume() from invalid state: " + recorder.h);
                            case PAUSED:
                                recorder.z(z_2.e_2.RECORDING);
                                z_2.d_2 active = recorder.k;
                                recorder.d.execute(new p_2(18, recorder, active));
                                break;
                            default:
                                break;
                        }
                    }
                }
            }
        } else {
            // Any other subtype of r0_2 is rejected.
            throw new java.lang.IllegalStateException("recordingState in unknown state");
        }

            }
            break;
        }
    }
}
