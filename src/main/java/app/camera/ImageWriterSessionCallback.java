package app.camera;

import android.hardware.camera2.CameraCaptureSession;
import android.media.ImageWriter;
import android.view.Surface;

/**
 * Stores an image writer in the shared control once the capture session is configured.
 */
public final class ImageWriterSessionCallback extends CameraCaptureSession.StateCallback {
   public final ReprocessControl control;

   public ImageWriterSessionCallback(ReprocessControl control) {
      super();
      this.control = control;
   }

   @Override
   public final void onConfigureFailed(CameraCaptureSession session) {
   }

   @Override
   public final void onConfigured(CameraCaptureSession session) {
      // Only reprocessable sessions have an input surface; attach a writer holding a single image to it.
      Surface inputSurface = session.getInputSurface();
      if (inputSurface != null) {
         ImageWriter writer = ImageWriter.newInstance(inputSurface, 1);
         this.control.imageWriter = writer;
      }

   }
}
