/*
 * Bundles many unrelated single-method callback interfaces into one class, so that each callback
 * is one object holding a kind plus two untyped values, target and argument. Each interface method
 * casts target and argument to the types that its callback needs. A caller must therefore build
 * the instance with values of matching types, or the method throws ClassCastException. Only
 * attachCompleter and invoke branch on kind. The other methods ignore kind and serve a single
 * purpose. attachCompleter wires the completer into some asynchronous work and returns a label for
 * it.
 */
package app.camera;

import android.app.Activity;
import android.content.Context;
import android.graphics.ImageFormat;
import android.os.SystemClock;

import com.android.billingclient.api.Purchase;
import com.applovin.exoplayer2.an;
import com.applovin.mediation.MaxDebuggerAdUnitWaterfallsListActivity;
import com.google.android.ump.ConsentInformation;
import com.google.android.ump.UserMessagingPlatform;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;

public final class MultiTaskCallback implements adapter.Tasks.Resolver, com.applovin.exoplayer2.l.p_2.a_2, com.applovin.impl.sdk.utils.b_2.a_2, com.applovin.impl.privacy.a.c_2.a_2, sync.Tasks.Callable, tasks.ApiCall.Remote, tasks.ApiCall.Local, trackselection.TrackSelector.Candidate.Factory, ConsentInformation.OnConsentInfoUpdateSuccessListener, billingclient.PurchasesListener
{
  // Selects which callback body runs in attachCompleter and invoke.
  public final int kind;
  /**
   * First context value, cast differently by each callback method.
   */
  public final Object target;
  /**
   * Second context value; in the default branch of attachCompleter it is returned unchanged as the
   * label.
   */
  public final Object argument;
  public MultiTaskCallback(int kind, Object target, Object argument)
  {
    this.kind = kind;
    this.target = target;
    this.argument = argument;
  }

  @Override
  public final com.google.common.collect.ImmutableList createTracks(int rendererIndex, com.google.android.exoplayer2.source.TrackGroup trackGroup, int[] formatSupport)
  {
    trackselection.TrackSelector.Config config = (trackselection.TrackSelector.Config) target;
    String id = (String) argument;
    com.google.common.collect.Ordering<Integer> key = trackselection.TrackSelector.INTEGER_KEY;
    com.google.common.collect.ImmutableList.Builder builder = new com.google.common.collect.ImmutableList.Builder<>();
    for (int trackIndex = 0; trackIndex < trackGroup.length; trackIndex++)
    {
      builder.add(new trackselection.TrackSelector.Track(rendererIndex, trackGroup, trackIndex, config, formatSupport[trackIndex], id));
    }
    return builder.build();
  }
  @Override
  public final void onPurchasesUpdated(billingclient.BillingResult result, List purchases)
  {
    billing.BillingManager manager = (billing.BillingManager) target;
    Context context = (Context) argument;
    AtomicInteger purchaseState = billing.BillingManager.instanceCounter;
    manager.getClass();
    if (result.responseCode == 0) {
      if (purchases != null) {
        purchases.size();
      }
      AtomicInteger counter = billing.BillingManager.instanceCounter;
      // A null or empty list resets the counter to 0 unless it is already 1, so an earlier 1
      // survives an empty update.
      if (purchases == null || purchases.isEmpty()) {
        if (counter.get() != 1) {
          counter.set(0);
        }
      } else {
        // The cast assumes every element is a Purchase; any other element type throws
        // ClassCastException during iteration.
        for (Purchase purchase : (List<Purchase>) purchases) {
          if (purchase.a() == 1 && (purchase.c.optBoolean("acknowledged", true))) {
            counter.set(1);
          } else if (purchase.a() == 1 && !purchase.c.optBoolean("acknowledged", true)) {
            manager.handlePurchase(context, purchase);
          }
        }
      }
    }
  }
  @Override
  public final Object attachCompleter(adapter.Tasks.Completer completer)
  {
    // Boxed 0, used in case 3 as the value for options h and i and for the stage tag.
    Integer integer = 0;
    switch (kind) {
      case 0:
      {
        CapturePipeline.StillCaptureTask task = (CapturePipeline.StillCaptureTask) target;
        androidx.camera.core.impl.g0_2.a_2 builder = (androidx.camera.core.impl.g0_2.a_2) argument;
        task.getClass();
        builder.b(new CaptureCompleterCallback(completer));
        return "submitStillCapture";
      }
      case 2:
      {
        core.CameraRuntime runtime = (core.CameraRuntime) target;
        Context context = (Context) argument;
        Executor executor = runtime.executor;
        // The timestamp is taken before the init work is queued, so InitRunnable receives the
        // submission time rather than the time it starts running.
        long elapsedRealtime = SystemClock.elapsedRealtime();
        executor.execute(new startup.InitRunnable(runtime, context, executor, completer, elapsedRealtime, 1));
        return "CameraX initInternal";
      }
      case 3:
      {
        core.PictureCapture capture = (core.PictureCapture) target;
        core.PictureCapture.Request request = (core.PictureCapture.Request) argument;
        capture.pendingFuture.addListener(new CompleterRunnable(completer, 0), threads.CameraExecutors.directExecutor());
        capture.beforeCapture();
        core.Logger.debug("ImageCapture", "issueTakePicture");
        ArrayList list = new ArrayList<>();
        com.google.common.util.concurrent.ListenableFuture future;
        // Each validation failure leaves the block with an already failed future, so the callback
        // wiring after the block still runs and delivers the error through the completer path.
        build: {
          androidx.camera.core.impl.f0_2 bundle;
          String tagKey;
          // With a processing reader, several stages are allowed only when a captureProcessor
          // exists and the count stays within maxCaptureStages. For example, 3 stages with a
          // maximum of 2 fails with the Max CaptureStage error.
          if (capture.processingReader != null) {
            bundle = capture.getCaptureBundle(core.CaptureBundles.defaultBundle());
            List<androidx.camera.core.impl.i0_2> stages = ((core.CaptureBundles.Bundle) bundle).stages;
            if (stages == null) {
              IllegalArgumentException error = new IllegalArgumentException("ImageCapture has CaptureBundle with null capture stages");
              future = new futures.ImmediateFuture.Failed<>(error);
              break build;
            }
            if (capture.captureProcessor == null && stages.size() > 1) {
              IllegalArgumentException error = new IllegalArgumentException("No CaptureProcessor can be found to process the images captured for multiple CaptureStages.");
              future = new futures.ImmediateFuture.Failed<>(error);
              break build;
            }
            if (stages.size() > capture.maxCaptureStages) {
              IllegalArgumentException error = new IllegalArgumentException("ImageCapture has CaptureStages > Max CaptureStage size");
              future = new futures.ImmediateFuture.Failed<>(error);
              break build;
            }
            capture.processingReader.setCaptureBundle(bundle);
            core.ProcessingReader reader = capture.processingReader;
            scheduling.HandlerExecutor callbackExecutor = threads.CameraExecutors.mainThreadExecutor();
            androidx.camera.lifecycle.b_2 callback = new androidx.camera.lifecycle.b_2(request, 5);
            // The executor and callback are set together under the reader's lock, so code taking
            // the same lock sees them as a pair.
            synchronized (reader.lock) {
              reader.callbackExecutor = callbackExecutor;
              reader.callback = callback;
            }
            // A non-null tagKey makes every stage request carry a tag under the reader's key.
            tagKey = capture.processingReader.tagKey;
          } else {
            bundle = capture.getCaptureBundle(core.CaptureBundles.defaultBundle());
            List<androidx.camera.core.impl.i0_2> stages = ((core.CaptureBundles.Bundle) bundle).stages;
            if (stages == null) {
              IllegalArgumentException error = new IllegalArgumentException("ImageCapture has CaptureBundle with null capture stages");
              future = new futures.ImmediateFuture.Failed<>(error);
              break build;
            }
            if (stages.size() > 1) {
              IllegalArgumentException error = new IllegalArgumentException("ImageCapture have no CaptureProcess set with CaptureBundle size > 1.");
              future = new futures.ImmediateFuture.Failed<>(error);
              break build;
            }
            tagKey = null;
          }
          for (androidx.camera.core.impl.i0_2 stage : ((core.CaptureBundles.Bundle) bundle).stages) {
            // Each stage starts from the shared capture config values, session camera callbacks
            // and the capture surface, so every request targets the same surface.
            androidx.camera.core.impl.g0_2.a_2 builder = new androidx.camera.core.impl.g0_2.a_2();
            androidx.camera.core.impl.g0_2 config = capture.captureConfig;
            builder.c = config.c;
            builder.c(config.b);
            builder.a((List) Collections.unmodifiableList(capture.sessionConfig.cameraCallbacks));
            androidx.camera.core.impl.z0_2 surface = capture.surface;
            builder.a.add(surface);
            // For JPEG, option h is set only when the quirk is absent, option i always, both to 0.
            if (capture.getImageFormat() == ImageFormat.JPEG) {
              core.PictureCapture.DEFAULTS.getClass();
              int applyOption;
              if ((quirks.OptionQuirk) quirks.DeviceQuirks.QUIRKS.get(quirks.OptionQuirk.class) != null) {
                androidx.camera.core.impl.e_2 quirkOption = androidx.camera.core.impl.g0_2.h;
                applyOption = 0;
              } else {
                applyOption = 1;
              }
              if (applyOption != 0) {
                androidx.camera.core.impl.e_2 quirkOption = androidx.camera.core.impl.g0_2.h;
                request.getClass();
                builder.b.H(quirkOption, integer);
              }
              androidx.camera.core.impl.e_2 option = androidx.camera.core.impl.g0_2.i;
              request.getClass();
              builder.b.H(option, integer);
            }
            // The stage's own value is passed to c after the capture config's b, so it is applied
            // on top of the base.
            builder.c(stage.a().b);
            if (tagKey != null) {
              stage.getId();
              // The tag value is always 0.
              builder.f.a.put(tagKey, integer);
            }
            builder.b(capture.captureCallback);
            list.add(builder.d());
          }
          // All stage requests are submitted together as one list.
          future = capture.submitRequests(list);
        }
        futures.Futures.addCallback(future, new core.CaptureFutureCallback(capture, completer), capture.executor);
        completer.addListener(new androidx.appcompat.widget.a1_2(future, 6), threads.CameraExecutors.mainThreadExecutor());
        return "takePictureInternal";
      }
      case 4:
      {
        AtomicReference reference = (AtomicReference) target;
        String name = (String) argument;
        reference.set(completer);
        return name + "-Surface";
      }
      case 5:
      {
        androidx.camera.lifecycle.d_2 provider = (androidx.camera.lifecycle.d_2) target;
        core.CameraRuntime runtime = (core.CameraRuntime) argument;
        synchronized (provider.a) {
          futures.Futures.addCallback(futures.FutureChain.from(provider.c).transform(new androidx.camera.lifecycle.b_2(runtime, 0), threads.CameraExecutors.mainThreadExecutor()),
                  new androidx.camera.lifecycle.c_2(runtime, completer), threads.CameraExecutors.mainThreadExecutor());
          return "ProcessCameraProvider-initializeCameraX";
        }
      }
      case 6:
      {
        video.VideoRecorder recorder = (video.VideoRecorder) target;
        video.VideoRecorder.Recording recording = (video.VideoRecorder.Recording) argument;
        Set<video.VideoRecorder.State> states = video.VideoRecorder.STATES;
        recorder.getClass();
        encoding.EncodingCallback callback = new encoding.EncodingCallback(1, recorder, completer);
        audio.AudioSource audioSource = recorder.audioSource;
        scheduling.SequentialExecutor executor = recorder.sequentialExecutor;
        video.AudioSourceCallback sourceCallback = new video.AudioSourceCallback(recorder, callback);
        audioSource.executor.execute(new ArgsRunnable(4, audioSource, executor, sourceCallback));
        recorder.audioEncoder.setCallback(new video.EncoderCallback(recorder, completer, callback, recording), executor);
        return "audioEncodingFuture";
      }
      case 7:
      {
        video.VideoCaptureUseCase useCase = (video.VideoCaptureUseCase) target;
        androidx.camera.core.impl.r1_2.b_2 builder = (androidx.camera.core.impl.r1_2.b_2) argument;
        video.VideoCaptureUseCase.Defaults defaults = video.VideoCaptureUseCase.DEFAULT_CONFIG;
        useCase.getClass();
        Integer hash = completer.hashCode();
        builder.b.f.a.put("androidx.camera.video.VideoCapture.streamUpdate", hash);
        // One flag is shared by the update callback and the completer listener, so both see the
        // same state.
        AtomicBoolean done = new AtomicBoolean(false);
        video.StreamUpdateCallback updateCallback = new video.StreamUpdateCallback(done, completer, builder);
        completer.addListener(new ArgsRunnable(3, done, builder, updateCallback), threads.CameraExecutors.mainThreadExecutor());
        builder.b.b(updateCallback);
        return String.format("%s[0x%x]", "androidx.camera.video.VideoCapture.streamUpdate",
                Integer.valueOf(completer.hashCode()));
      }
      default:
      {
        kotlinx.coroutines.Deferred job = (kotlinx.coroutines.Deferred) target;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(job, "$this_asListenableFuture");
        job.invokeOnCompletion(new listenable.CompletionForwarder(completer, job));
        return argument;
      }
    }
  }
  @Override
  public final void dispatch(Object listener, com.google.android.gms.tasks.TaskCompletionSource event)
  {
    client.ClientApi owner = (client.ClientApi) target;
    model.Request config = (model.Request) argument;
    ((client.ServiceClient) listener).send(config, new client.ServiceClient.ResultCallback(event, owner.handle));
  }
  @Override
  public final Object call()
  {
    upload.Uploader owner = (upload.Uploader) target;
    Map values = (Map) argument;
    owner.getClass();
    for (Map.Entry entry : (Set<Map.Entry>) values.entrySet())
    {
      long value = ((Integer) entry.getValue()).intValue();
      events.DroppedEvent.Reason reason = events.DroppedEvent.Reason.INVALID_PAYLOD;
      String key = (String) entry.getKey();
      owner.eventStore.recordDropped(value, reason, key);
    }
    return null;
  }
  @Override
  public final void invoke(Object object)
  {
    switch (kind) {
      case 9:
        com.applovin.exoplayer2.a.a_2.v((com.applovin.exoplayer2.a.b_2.a_2) target,
                (an.a_2) argument, (com.applovin.exoplayer2.a.b_2) object);
        break;
      case 10:
        com.applovin.exoplayer2.a.a_2.S((com.applovin.exoplayer2.a.b_2.a_2) target,
                (com.applovin.exoplayer2.c.e_2) argument, (com.applovin.exoplayer2.a.b_2) object);
        break;
      case 11:
        com.applovin.exoplayer2.a.a_2.w((com.applovin.exoplayer2.a.b_2.a_2) target,
                (com.applovin.exoplayer2.m.o_2) argument, (com.applovin.exoplayer2.a.b_2) object);
        break;
      case 15:
        ((client.ServiceClient) object).getClass();
        break;
      case 16:
        model.Event event = (model.Event) argument;
        ((client.ServiceClient) object).deliver(event);
        break;
      case 18:
        ((client.ServiceClient) object).getClass();
        break;
      default:
        ((client.ServiceClient) object).getClass();
        break;
    }
  }
  @Override
  public final void onActivityCreated(Activity activity)
  {
    com.applovin.impl.mediation.debugger.ui.a.d_2.b((com.applovin.impl.mediation.debugger.b.a.a_2) target, (com.applovin.impl.sdk.n_2) argument,
            (MaxDebuggerAdUnitWaterfallsListActivity) activity);
  }
  @Override
  public final void onConsentInfoUpdateSuccess()
  {
    Activity activity = (Activity) target;
    geeks.appz.spleeter.ConsentManager.Listener listener = (geeks.appz.spleeter.ConsentManager.Listener) argument;
    UserMessagingPlatform.loadAndShowConsentFormIfRequired(activity, new app.callbacks.ConsentDismissCallback(listener));
  }
  @Override
  public final void onFlowCompleted(com.applovin.impl.privacy.a.a_2 flowResult) {
    com.applovin.impl.privacy.a.c_2.e((com.applovin.impl.privacy.a.c_2) target, (com.applovin.impl.privacy.a.c_2.a_2) argument, flowResult);
  }
}
