package app.camera;

import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CaptureRequest;
import android.hardware.camera2.TotalCaptureResult;

// Runs one of several deferred tasks, chosen by kind, on up to four captured arguments.
public final class TaskRunnable implements Runnable {
   /**
    * Kind decides how first through fourth are cast in run(). Arguments of the wrong type cause a
    * ClassCastException only when the task runs, not when it is built.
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
      int kind = this.kind;
      Object last = this.fourth;
      Object sessionArg;
      Object secondArg;
      Object thirdArg;
      Object fourthArg;
      switch (kind) {
         case 0:
            CameraController camera = (CameraController)this.first;
            secondArg = (String)this.second;
            thirdArg = (androidx.camera.core.impl.r1_2)this.third;
            fourthArg = (androidx.camera.core.impl.d2_2)last;
            camera.debugLog("Use case " + (String)secondArg + " UPDATED", null);
            // The new use-case state is stored before updateSession(), so the session is rebuilt
            // from the updated state.
            camera.useCaseStates.e((String)secondArg, (androidx.camera.core.impl.r1_2)thirdArg, (androidx.camera.core.impl.d2_2)fourthArg);
            camera.updateSession();
            break;
         case 1:
            r.g_2.b_2 callbackHolder = (r.g_2.b_2)this.first;
            sessionArg = (CameraCaptureSession)this.second;
            secondArg = (CaptureRequest)this.third;
            thirdArg = (TotalCaptureResult)last;
            // Forwards the completed capture to the wrapped callback unchanged.
            callbackHolder.a.onCaptureCompleted((CameraCaptureSession)sessionArg, (CaptureRequest)secondArg, (TotalCaptureResult)thirdArg);
            break;
         case 2:
            com.applovin.exoplayer2.h.q_2.a_2 dispatcher = (com.applovin.exoplayer2.h.q_2.a_2)this.first;
            secondArg = (com.applovin.exoplayer2.h.q_2)this.second;
            thirdArg = (com.applovin.exoplayer2.h.j_2)this.third;
            fourthArg = (com.applovin.exoplayer2.h.m_2)last;
            com.applovin.exoplayer2.h.q_2.a_2.a(dispatcher, (com.applovin.exoplayer2.h.q_2)secondArg, (com.applovin.exoplayer2.h.j_2)thirdArg, (com.applovin.exoplayer2.h.m_2)fourthArg);
            break;
         // Kinds other than 0, 1 and 2 all take this branch.
         default:
            r7.w_2.a_2 source = (r7.w_2.a_2)this.first;
            secondArg = (r7.w_2)this.second;
            thirdArg = (com.google.android.exoplayer2.source.LoadEventInfo)this.third;
            fourthArg = (com.google.android.exoplayer2.source.MediaLoadData)last;
            ((r7.w_2)secondArg).l0(source.a, source.b, (com.google.android.exoplayer2.source.LoadEventInfo)thirdArg, (com.google.android.exoplayer2.source.MediaLoadData)fourthArg);
      }

   }
}
