/*
 * Defers work to a later thread or queue by holding the arguments as plain Objects and casting
 * them in run according to kind. Kind 0 records updated use case configuration on a camera
 * controller and then rebuilds its session. Kind 1 forwards a completed capture to a wrapped
 * callback, kind 2 passes all four arguments to a static media-source call, and any other kind
 * forwards load-event data to a target object.
 */
package app.camera;

import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CaptureRequest;
import android.hardware.camera2.TotalCaptureResult;

// Runs one of several deferred tasks, chosen by kind, on up to four captured arguments.
public final class TaskRunnable implements Runnable {
   /**
    * Decides how first through fourth are cast; arguments of the wrong type for the kind cause a
    * ClassCastException when run executes.
    */
   public final int kind;
   public final Object first;
   public final Object second;
   public final Object third;
   public final Object fourth;

   public TaskRunnable(Object first, Object second, Object third, Object fourth, int kind) {
      this.kind = kind;
      this.first = first;
      this.second = second;
      this.third = third;
      this.fourth = fourth;
   }

   @Override
   public final void run() {
      switch (this.kind) {
         case 0:
            {
               CameraController camera = (CameraController)this.first;
               String useCaseId = (String)this.second;
               androidx.camera.core.impl.r1_2 sessionConfig = (androidx.camera.core.impl.r1_2)this.third;
               androidx.camera.core.impl.d2_2 useCaseConfig = (androidx.camera.core.impl.d2_2)this.fourth;
               camera.debugLog("Use case " + useCaseId + " UPDATED", null);
               // Stores the new configs under the use case id before updateSession, so the rebuilt
               // session picks up the updated values.
               camera.useCaseStates.e(useCaseId, sessionConfig, useCaseConfig);
               camera.updateSession();
               break;
            }
         case 1:
            {
               r.g_2.b_2 callbackHolder = (r.g_2.b_2)this.first;
               CameraCaptureSession session = (CameraCaptureSession)this.second;
               CaptureRequest request = (CaptureRequest)this.third;
               TotalCaptureResult result = (TotalCaptureResult)this.fourth;
               // Runs the wrapped callback's onCaptureCompleted with the original session, request
               // and result, unchanged.
               callbackHolder.a.onCaptureCompleted(session, request, result);
               break;
            }
         case 2:
            com.applovin.exoplayer2.h.q_2.a_2.a((com.applovin.exoplayer2.h.q_2.a_2)this.first, (com.applovin.exoplayer2.h.q_2)this.second,
                    (com.applovin.exoplayer2.h.j_2)this.third, (com.applovin.exoplayer2.h.m_2)this.fourth);
            break;
         default:
            {
               r7.w_2.a_2 source = (r7.w_2.a_2)this.first;
               r7.w_2 target = (r7.w_2)this.second;
               // Passes the source's a and b fields ahead of the event info and load data.
               target.l0(source.a, source.b, (com.google.android.exoplayer2.source.LoadEventInfo)this.third, (com.google.android.exoplayer2.source.MediaLoadData)this.fourth);
            }
      }

   }
}
