/*
 * Plays a local video from the passed config in a player with a play/pause button, time labels and
 * a slider, and offers a bottom sheet for saving the file to the device or sharing it. The finish
 * button opens and closes the sheet. The save and share rows either open billing, when
 * DownloadLimits says to offer a download, or may show a rewarded ad and then call saveOrShare.
 * saveOrShare copies the video once and reuses that copy until the sheet is collapsed. A
 * background ProgressUpdater thread polls every 50 ms and pushes the play position to the label
 * and slider on the UI thread until onDestroy clears running. The click handlers, the updater
 * thread and saveOrShare share the isPlaying, seeking, running, sheetState and savedFilePath
 * fields, and prepareRewardAd and showRewardAd share rewardedAd.
 */
package geeks.appz.spleeter.share;

import android.content.SharedPreferences;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Bundle;
import android.os.Process;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import analytics.Analytics;

import billing.BillingManager;

import callbacks.AdLoadListener;
import callbacks.PlayerStateListener;
import callbacks.SliderChangeListener;
import callbacks.StatusRunnable;
import callbacks.TextRunnable;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.exoplayer2.drm.DrmSessionManager;
import com.google.android.exoplayer2.extractor.DefaultExtractorsFactory;
import com.google.android.exoplayer2.ui.StyledPlayerView;
import com.google.android.exoplayer2.upstream.DefaultDataSource;
import com.google.android.exoplayer2.upstream.DefaultLoadErrorHandlingPolicy;
import com.google.android.exoplayer2.util.Util;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.slider.Slider;
import com.google.firebase.analytics.FirebaseAnalytics;

import common.TimeFormat;

import config.ShareConfig;

import geeks.appz.spleeter.BaseAppCompatActivity;
import geeks.appz.spleeter.R;

import java.io.File;
import java.time.LocalDate;
import java.util.concurrent.atomic.AtomicInteger;

import p6.c0_2;
import p6.n0_2;
import p6.n_2;

import r7.b0_2;


import helpers.ClickTracker;

import app.util.AppNavigator;
import app.util.DownloadLimits;
import app.util.FileUtils;
import app.util.MediaScanner;

public class ShareActivity extends BaseAppCompatActivity {
    /**
     * Fallback value for every CURRENT_RUN preference read in the click handlers, so a missing key
     * counts as run 0.
     */
    public static final int DEFAULT_FLAG = 0;
    public ShareConfig config;
    public StyledPlayerView playerView;

    public AppCompatTextView lottieText;
    public ConstraintLayout parentLottie;
    public LottieAnimationView lottieSpinner;

    public c0_2 player;
    public Uri videoUri;
    public LottieAnimationView lottiePlay;
    public AppCompatTextView startTimeView;
    public AppCompatTextView finishButton;
    public AppCompatTextView endTimeView;
    public AppCompatImageButton playPauseButton;
    public Slider sliderPlayer;
    public BottomSheetBehavior bottomSheetBehavior;
    public boolean loaded = false;
    public long lastPosition = -1;
    /**
     * Set by the player view's click listener and read by the updater thread, saveOrShare and
     * onDestroy to decide whether to pause first.
     */
    public boolean isPlaying = false;
    /**
     * While true, the updater thread skips position updates so it does not move the slider during
     * a seek.
     */
    public boolean seeking = false;
    public ProgressUpdater progressUpdater = new ProgressUpdater();
    /**
     * Written on the UI thread in onDestroy and read in the updater loop; volatile makes the false
     * value visible so that loop ends.
     */
    public volatile boolean running = true;
    /**
     * Holds -1 while collapsed and 9 while expanded, and only toggleBottomSheet changes it.
     */
    public int sheetState = -1;
    /**
     * Path of the copy made by saveOrShare. It is reused while that file exists and is cleared
     * when the sheet collapses, so the next open makes a fresh copy.
     */
    public String savedFilePath = null;
    public RewardedAd rewardedAd;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_share);

        // A first launch reads the config from the intent. A recreation reads it from the bundle,
        // under the same key that onSaveInstanceState writes.
        if (savedInstanceState == null)
            config = getIntent().getParcelableExtra(getString(R.string.video_config));
        else
            config = savedInstanceState.getParcelable(getString(R.string.video_config));

        // Without a config the activity keeps the bare layout, with no listeners, player or
        // updater thread.
        if (config == null)
            return;

        finishButton = findViewById(R.id.finish);
        finishButton.setOnClickListener(view -> {
            ClickTracker.debounce(500, view);
            AtomicInteger instances = BillingManager.instanceCounter;
            instances.get();
            try {
                // The ad is tried only from the third run on and when the billing counter is not
                // 1. For example, run 2 skips straight to the toggle, while run 3 with counter 0
                // tries the ad. A failed preference read is swallowed, so the sheet still toggles.
                int currentRun = PreferenceManager.getDefaultSharedPreferences(ShareActivity.this).getInt("CURRENT_RUN", DEFAULT_FLAG);
                if (currentRun >= 3) {
                    if (instances.get() != 1) {
                        // showRewardAd does nothing unless rewardedAd is already non-null, so a
                        // first tap with no ad held only starts a load.
                        prepareRewardAd();
                        showRewardAd();
                    }
                }
            } catch (Exception e) {
            }
            toggleBottomSheet(ShareActivity.this);
        });
        // The sheet view must be a direct child of a CoordinatorLayout with a BottomSheetBehavior,
        // or onCreate throws and the activity fails to start.
        ViewGroup.LayoutParams params = findViewById(R.id.bottom_sheet_share).getLayoutParams();
        CoordinatorLayout.Behavior behavior;
        if (params instanceof CoordinatorLayout.LayoutParams)
            behavior = ((CoordinatorLayout.LayoutParams) params).getBehavior();
        else
            throw new IllegalArgumentException("The view is not a child of CoordinatorLayout");

        if (behavior instanceof BottomSheetBehavior) {
            bottomSheetBehavior = (BottomSheetBehavior) behavior;
        } else {
            throw new IllegalArgumentException("The view is not associated with BottomSheetBehavior");
        }
        // Starting collapsed matches the initial sheetState of -1 that toggleBottomSheet relies
        // on.
        bottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
        LinearLayoutCompat parentSaveToDevice = findViewById(R.id.parent_save_to_device);
        parentSaveToDevice.setOnClickListener(view -> {
            ClickTracker.debounce(500, view);
            AtomicInteger instances = BillingManager.instanceCounter;
            // When a download should be offered, the tap goes to billing instead of saving, and
            // ClickTracker.eventTag is set to 10 here and to 11 on the share row.
            if (DownloadLimits.shouldOfferDownload(ShareActivity.this, config.getId())) {
                ClickTracker.eventTag = 10;
                try {
                    Bundle bundle = new Bundle();
                    int currentRun = PreferenceManager.getDefaultSharedPreferences(ShareActivity.this).getInt("CURRENT_RUN", DEFAULT_FLAG);
                    // The event name joins the run count, the counter and 15. For example, run 3
                    // with counter 0 gives "video_save_get_vip_3_0_15". Analytics errors are
                    // swallowed so navigation still happens.
                    FirebaseAnalytics.getInstance(ShareActivity.this).logEvent("video_save_get_vip_" + currentRun + "_" + instances.get() + "_" + 15, bundle);
                    instances.get();
                } catch (Exception e) {
                }
                getApplicationContext();
                AppNavigator.openBilling(this);
            } else {
                // A counter of exactly 1 skips the ad; any other value tries to prepare and show
                // one before saving.
                if (instances.get() != 1) {
                    prepareRewardAd();
                    showRewardAd();
                }
                try {
                    Bundle bundle = new Bundle();
                    int currentRun = PreferenceManager.getDefaultSharedPreferences(ShareActivity.this).getInt("CURRENT_RUN", DEFAULT_FLAG);
                    FirebaseAnalytics.getInstance(ShareActivity.this).logEvent("video_save_start_" + currentRun + "_" + instances.get() + "_" + 15, bundle);
                    instances.get();
                } catch (Exception e) {
                }

                // Mode 0 saves the copy and opens it for playback.
                saveOrShare(ShareActivity.this, 0);
            }
        });
        LinearLayoutCompat parentShareVideo = findViewById(R.id.parent_share_video);
        parentShareVideo.setOnClickListener(view -> {
            ClickTracker.debounce(500, view);
            AtomicInteger instances = BillingManager.instanceCounter;
            if (DownloadLimits.shouldOfferDownload(ShareActivity.this, config.getId())) {
                ClickTracker.eventTag = 11;
                try {
                    Bundle bundle = new Bundle();
                    int currentRun = PreferenceManager.getDefaultSharedPreferences(ShareActivity.this).getInt("CURRENT_RUN", DEFAULT_FLAG);
                    FirebaseAnalytics.getInstance(ShareActivity.this).logEvent("video_share_get_vip_" + currentRun + "_" + instances.get() + "_" + 15, bundle);
                    instances.get();
                } catch (Exception e) {
                }
                getApplicationContext();
                AppNavigator.openBilling(this);
            } else {
                if (instances.get() != 1) {
                    prepareRewardAd();
                    showRewardAd();
                }
                try {
                    Bundle bundle = new Bundle();
                    int currentRun = PreferenceManager.getDefaultSharedPreferences(ShareActivity.this).getInt("CURRENT_RUN", DEFAULT_FLAG);
                    FirebaseAnalytics.getInstance(ShareActivity.this).logEvent("video_share_start_" + currentRun + "_" + instances.get() + "_" + 15, bundle);
                    instances.get();
                } catch (Exception e) {
                }
                // Mode 1 shares the copy, or the source file if copying fails.
                saveOrShare(ShareActivity.this, 1);
            }
        });
        LinearLayoutCompat parentBottomSheet = findViewById(R.id.parent_close_bottom_sheet_share);
        // Uses the same toggle as the finish button, so while the sheet is open this tap collapses
        // it.
        parentBottomSheet.setOnClickListener(view -> {
            ClickTracker.debounce(200, view);
            toggleBottomSheet(ShareActivity.this);
        });
        AtomicInteger instances = BillingManager.instanceCounter;
        // With a counter of 1 the free-song notice is hidden. A lookup failure is ignored, and
        // onResume repeats this check.
        if (instances.get() == 1) {
            try {
                View textFirst = findViewById(R.id.one_free_song_per_day);
                textFirst.setVisibility(View.INVISIBLE);
            } catch (Exception ex) {
            }
        }

        String videoPath = config.getVideoPath();
        // The file URI built here feeds both the media item and the metadata retriever below.
        videoUri = Uri.fromFile(new File(videoPath));

        ConstraintLayout timeline = findViewById(R.id.timeline);
        playerView = findViewById(R.id.player_view_video);
        playPauseButton = findViewById(R.id.button_play_pause);
        // Delegates to the player view's click listener, so the button and the video share one
        // toggle.
        playPauseButton.setOnClickListener(view -> {
            if (playerView == null) {
                return;
            }
            playerView.performClick();
        });

        parentLottie = findViewById(R.id.parent_lottie);
        lottieText = findViewById(R.id.lottie_text);
        lottieSpinner = findViewById(R.id.lottieSpinner);
        // The wait overlay shows during setup with the please-wait text.
        setLoading(true);

        n_2.b_2 playerBuilder = new n_2.b_2(this);
        // The flag must still be false, and is then set, before the player is built from this
        // builder.
        TimeFormat.checkState(!playerBuilder.s);
        playerBuilder.s = true;
        player = new c0_2(playerBuilder);
        lottiePlay = findViewById(R.id.lottie_play);
        startTimeView = findViewById(R.id.text_view_start_time);
        // The start label begins at position 0 before any playback.
        startTimeView.setText(TimeFormat.formatTime(0));
        endTimeView = findViewById(R.id.text_view_end_time);
        sliderPlayer = findViewById(R.id.slider_player);

        // Build a progressive media source for the local video file
        n0_2.a_2 mediaItemBuilder = new n0_2.a_2();
        mediaItemBuilder.b = videoUri;
        final n0_2 mediaItem = mediaItemBuilder.a();
        DefaultDataSource.Factory dataSourceFactory = new DefaultDataSource.Factory(this);
        DefaultExtractorsFactory extractorsFactory = new DefaultExtractorsFactory();
        androidx.camera.lifecycle.b_2 extractorFactory = new androidx.camera.lifecycle.b_2(extractorsFactory, 23);
        Object drmLock = new Object();
        DefaultLoadErrorHandlingPolicy loadErrorPolicy = new DefaultLoadErrorHandlingPolicy();
        n0_2.d_2 drmConfiguration = mediaItem.b.c;
        DrmSessionManager drmSessionManager;
        // A DRM session manager is built only when the media item carries a DRM configuration and
        // the API level is 18 or higher; otherwise DRM_UNSUPPORTED is used.
        if (drmConfiguration != null && Util.SDK_INT >= 18) {
            synchronized (drmLock) {
                drmSessionManager = null;
                if (!Util.areEqual(drmConfiguration, null)) {
                    drmSessionManager = t6.c_2.b(drmConfiguration);
                }
            }
        } else {
            drmSessionManager = DrmSessionManager.DRM_UNSUPPORTED;
        }
        b0_2 mediaSource = new b0_2(mediaItem, dataSourceFactory, extractorFactory, drmSessionManager, loadErrorPolicy, 1048576);

        player.u0(mediaSource);
        player.C0();
        player.u0(mediaSource);
        // Playback is prepared and moved to 0 before the view is attached, so the first frame
        // shown is the start.
        player.prepare();
        player.seekTo(0L);
        playerView.setPlayer(player);

        if (playerView != null) {
            playerView.performClick();
        }

        // Both listeners get this activity so they can reach its views and fields.
        player.addListener(new PlayerStateListener(this));
        sliderPlayer.addOnChangeListener(new SliderChangeListener(this));
        // The updater thread starts only after the player exists, since each tick reads the
        // player's position.
        progressUpdater.start();

        playerView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Each tap flips the player's current playWhenReady. For example, from paused it
                // becomes true, the play animation is hidden and the pause icon shows.
                boolean newPlayingState = !player.getPlayWhenReady();
                isPlaying = newPlayingState;

                if (player != null) {
                    player.setPlayWhenReady(newPlayingState);
                    isPlaying = newPlayingState;
                }
                lottiePlay.setVisibility(newPlayingState ? View.GONE : View.VISIBLE);
                playPauseButton.setBackgroundResource(newPlayingState ? R.drawable.ic_pause_white : R.drawable.ic_play);
            }
        });

        // A missing duration makes parseLong throw, and that is caught. Release has its own try,
        // so a release error cannot escape onCreate either.
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(this, videoUri); // URI or FileDescriptor
            String duration = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
            long totalDurationLong = Long.parseLong(duration);
            SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this);
            int runCount = prefs.getInt("CURRENT_RUN", 1);
        } catch (Exception e) {
        }
        try {
            retriever.release();
        } catch (Exception e) {
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // A playing video is paused through the same button path before the player is released.
        if (isPlaying) {
            View playPause = playPauseButton;
            if (playPause != null)
                playPause.performClick();
        }
        if (player != null)
            player.release();
        // The updater loop sees false within about one 50 ms sleep and exits; the thread is not
        // joined.
        running = false;
        progressUpdater = null;
        isPlaying = false;
    }

    @Override
    public final void onResume() {
        super.onResume();
        try {
            AtomicInteger instances = BillingManager.instanceCounter;
            // Rechecked on each resume, so a counter that became 1 while the activity was in the
            // background hides the notice.
            if (instances.get() == 1) {
                View textFirst = findViewById(R.id.one_free_song_per_day);
                textFirst.setVisibility(View.INVISIBLE);
            } else {
                DownloadLimits.shouldOfferDownload(ShareActivity.this, config.getId());
            }

        } catch (Exception ex) {
        }
    }

    @Override
    public final void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // onCreate reads the config back under this key. The video URI is stored too, but onCreate
        // rebuilds videoUri from the config path.
        outState.putParcelable(getString(R.string.video_config), config);
        outState.putParcelable(getString(R.string.video_uri), videoUri);
    }

    public final void setLoading(boolean loading) {
        // The text is reset to please-wait on every call, replacing any message TextRunnable set.
        lottieText.setText(getString(R.string.please_wait));
        parentLottie.setVisibility(loading ? View.VISIBLE : View.GONE);
        lottieText.setVisibility(loading ? View.VISIBLE : View.GONE);
        lottieSpinner.setVisibility(loading ? View.VISIBLE : View.GONE);
    }

    public static void toggleBottomSheet(ShareActivity context) {
        ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) context.playerView.getLayoutParams();
        // sheetState is 9 while the sheet is expanded
        if (context.sheetState == 9) {
            // Collapsing drops the saved path, so reopening the sheet and saving again makes a new
            // copy.
            context.savedFilePath = null;
            context.sheetState = -1;
            context.bottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
        } else {
            context.sheetState = 9;
            context.bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
        }
    }

    /**
     * Mode 0 saves and mode 1 shares; any other value still copies and records the download but
     * launches nothing. The method pauses playback, hides the finish button, shows progress,
     * copies at most once per open sheet and then restores the controls.
     */
    public static void saveOrShare(ShareActivity context, int how) {
        if (context.isPlaying) {
            context.playPauseButton.performClick();
        }
        final String finalMessage;
        context.finishButton.setVisibility(View.INVISIBLE);
        // Called from click handlers on the UI thread, so runOnUiThread runs these runnables at
        // once rather than queueing them.
        context.runOnUiThread(new StatusRunnable(context, 0));
        finalMessage = context.getString(R.string.video_is_being_processed);
        context.runOnUiThread(new TextRunnable(context, finalMessage));

        try {
            // The first failing check sets the error tag. For example, a path that is set but
            // missing on disk gives "out_not_exist". This early return restores the controls
            // itself and skips the status-100 update at the end.
            if (context.config == null || context.config.getVideoPath() == null || !new File(context.config.getVideoPath()).exists()) {
                context.setLoading(false);
                context.finishButton.setVisibility(View.VISIBLE);
                String errorFlag = "unkown";
                if (context.config == null)
                    errorFlag = "conf_null";
                else if (context.config.getVideoPath() == null)
                    errorFlag = "out_null";
                else if (!new File(context.config.getVideoPath()).exists())
                    errorFlag = "out_not_exist";
                Analytics.logError(context, errorFlag);
                Toast.makeText(context, context.getString(R.string.error_occurred_try_again), Toast.LENGTH_SHORT).show();
                return;
            }
            String filePath = null;
            // A second tap while the sheet stays open reuses the earlier copy instead of writing
            // another file.
            if (context.savedFilePath != null && new File(context.savedFilePath).exists()) {
                filePath = context.savedFilePath;
            } else {
                // The current time in milliseconds goes into the name, so each new copy gets its
                // own name in the save directory.
                String newVideoDateName = "aisplit_" + System.currentTimeMillis() + ".mp4";
                String newVideoFilePath = FileUtils.getSaveDirectory() + File.separator + newVideoDateName;
                filePath = FileUtils.saveToFile(context, new File(context.config.getVideoPath()), new File(newVideoFilePath), newVideoDateName);
                // A null or empty result counts as a failed copy, and the saved path is cleared so
                // the next tap tries again.
                if (filePath != null && !filePath.isEmpty()) {
                    //save success
                    context.savedFilePath = filePath;
                } else {
                    context.savedFilePath = null;
                }
            }
            if (filePath != null && new File(filePath).exists()) {
                final MediaScanner scanner = new MediaScanner(context, new File(filePath));
                if (how == 0) {
                    Toast.makeText(context, context.getString(R.string.file_saved_to_dcim_folder), Toast.LENGTH_LONG).show();
                    Analytics.logSaveEvent(context);
                    AppNavigator.playVideo(context, filePath);
                } else if (how == 1) {
                    Analytics.logShareEvent(context);
                    AppNavigator.shareVideo(context, filePath);
                }
            } else {
                // The copy failed: a save reports the error; a share sends the original.
                File file = new File(context.config.getVideoPath());
                if (how == 0) {
                    Toast.makeText(context, context.getString(R.string.error_occurred_try_again), Toast.LENGTH_LONG).show();
                } else if (how == 1) {
                    Analytics.logShareEvent(context);
                    AppNavigator.shareVideo(context, file.getAbsolutePath());
                }
            }

            // Both keys are written whenever the source file existed, including when the copy
            // failed and a save only showed an error.
            String downloadId = context.config.getId();
            try {
                PreferenceManager.getDefaultSharedPreferences(context).
                        edit().putString("DOWNLOAD_ID", downloadId).commit();
            } catch (Exception e) {
            }
            try {
                // LocalDate.toString gives the ISO yyyy-MM-dd form.
                LocalDate currentDate = LocalDate.now();
                PreferenceManager.getDefaultSharedPreferences(context).
                        edit().putString("LAST_DOWNLOAD_DATE", currentDate.toString()).commit();
            } catch (Exception ex) {
            }
        } catch (Exception e) {
            // An unexpected error shows a toast and then falls through, so the controls are still
            // restored.
            Toast.makeText(context, context.getString(R.string.error_occurred_try_again), Toast.LENGTH_SHORT).show();
        }
        // Shows the finish button again, posts status 100 and hides the wait overlay.
        context.finishButton.setVisibility(View.VISIBLE);
        context.runOnUiThread(new StatusRunnable(context, 100));
        context.setLoading(false);
    }

    /**
     * With no ad held, this only starts a load. With an ad held, it attaches callbacks: after a dismissal
     * the used ad is dropped and another load starts. After a failure to show the ad is only
     * dropped, so the next call here starts a fresh load.
     */
    public final void prepareRewardAd() {
        if (rewardedAd == null) {
            AdRequest adRequest = new AdRequest.Builder().build();

            RewardedAd.load(this, getString(R.string.reward_ad_question),
                    adRequest, new AdLoadListener(this));
        } else {
            rewardedAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                @Override
                public void onAdClicked() {
                }

                @Override
                public void onAdDismissedFullScreenContent() {
                    // Drop the used ad and load a new one
                    rewardedAd = null;
                    try {
                        AdRequest adRequest = new AdRequest.Builder().build();
                        RewardedAd.load(ShareActivity.this, getString(R.string.reward_ad_question),
                                adRequest, new AdLoadListener(ShareActivity.this));
                    } catch (Exception ex) {
                        ex.getMessage();
                    }
                }

                @Override
                public void onAdFailedToShowFullScreenContent(AdError adError) {
                    //when ad failed to show
                    Log.e("ads_log", "Ad failed to show fullscreen content.");
                    rewardedAd = null;
                }

                @Override
                public void onAdImpression() {
                }

                @Override
                public void onAdShowedFullScreenContent() {
                }
            });
        }
    }

    /**
     * Shows nothing when no ad is held. The user's reward goes to RewardListener, whose callback
     * is empty.
     */
    public final void showRewardAd() {
        if (rewardedAd != null) {
            rewardedAd.show(ShareActivity.this, new RewardListener());
        }
    }

    /**
     * Runs on its own thread but reads the activity's fields; every view and player access is
     * posted to the UI thread.
     */
    public final class ProgressUpdater extends Thread {
        @Override
        public final void run() {
            try {
                // Audio priority keeps the 50 ms ticks regular while the UI thread is busy.
                Process.setThreadPriority(Process.THREAD_PRIORITY_AUDIO);
                while (running) {
                    // While playing and not seeking, each 50 ms tick posts an update, about 20 per
                    // second. Otherwise the thread just sleeps the same 50 ms so the loop never
                    // spins.
                    if (isPlaying && !seeking) {
                        try {
                            Thread.sleep(50);
                            runOnUiThread(() -> {
                                if (startTimeView != null) {
                                    // The position in milliseconds becomes whole seconds for the
                                    // label. For example, 83500 ms gives 83 s, which is then
                                    // formatted.
                                    long currentTime = player.getCurrentPosition();
                                    long currentTimeSeconds = currentTime / 1000;
                                    String positionTime = TimeFormat.formatPosition(currentTimeSeconds);

                                    positionTime = TimeFormat.formatPosition(player.getCurrentPosition() / 1000);
                                    startTimeView.setText(positionTime);
                                    // The slider gets the raw position in milliseconds, not the
                                    // seconds shown in the label.
                                    syncSlider(ShareActivity.this, player.getCurrentPosition());
                                }
                            });
                        } catch (Exception e) {
                            e.getMessage();
                        }
                    } else {
                        try {
                            Thread.sleep(50);
                        } catch (InterruptedException e) {
                            e.getMessage();
                            e.printStackTrace();
                        }
                    }
                }
            } catch (Exception e) {
                e.getMessage();
            }
        }
    }

    /**
     * Positions outside the slider's from/to range are skipped and the slider stays where it was.
     * For example, with a range ending at 60000, a value of 61000 is ignored.
     */
    public static void syncSlider(ShareActivity context, float trackTime) {
        if (context.sliderPlayer != null && trackTime >= context.sliderPlayer.getValueFrom() && trackTime <= context.sliderPlayer.getValueTo()) {
            context.sliderPlayer.setValue(trackTime);
        }
    }
}
