/*
 * Hosts the screen that splits one audio file into five stems and lets the user mix, play, record
 * over and export them. onCreate copies the chosen file into a per-project folder, starts the
 * split in the background (or skips it when all five stem files already exist), and wires the
 * controls. PlaybackThread reads one block from each native stem reader, mixes them with the five
 * slider gains, limits the sum and writes it to audioTrack. It shares playbackFrame, playing and
 * seeking with the UI thread and guards reader moves with stemLock. Downloads build one FFmpeg
 * command per selected file from the same gains.
 */
package geeks.appz.spleeter.split;

import android.Manifest;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.PorterDuff;
import android.media.AudioTrack;
import android.media.MediaMetadataRetriever;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.View;
import android.webkit.MimeTypeMap;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import ads.RewardListener;
import billing.BillingManager;
import app.callbacks.IndexCounter;
import app.callbacks.SecureRandomHolder;
import app.callbacks.TextScale;
import capture.CameraConfig;
import config.AppConfig;
import app.split.BassVolumeListener;
import app.split.DownloadProgressCallback;
import app.split.DrumsVolumeListener;
import app.split.ExportCallback;
import app.split.FullScreenAdCallback;
import app.split.OtherVolumeListener;
import app.split.PianoVolumeListener;
import app.split.ProgressUiUpdater;
import app.split.SplitDownloadHandler;
import app.split.SplitTask;
import app.split.VocalsVolumeListener;
import storage.DirUtils;
import strings.PathUtils;
import helpers.ClickTracker;
import app.util.AppNavigator;
import app.util.DialogListener;
import app.util.DownloadLimits;
import app.util.FileUtils;
import util.SplitAsyncTask;

import com.airbnb.lottie.LottieAnimationView;
import com.arthenica.mobileffmpeg.Config;
import com.arthenica.mobileffmpeg.FFmpeg;
import com.arthenica.mobileffmpeg.Signal;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;
import com.google.android.material.checkbox.MaterialCheckBox;
import com.google.android.material.slider.Slider;
import com.google.firebase.analytics.FirebaseAnalytics;

import engine.Spleeter;
import geeks.appz.spleeter.BaseAppCompatActivity;
import geeks.appz.spleeter.R;
import geeks.appz.spleeter.camera.CameraActivity;
import java.io.File;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.atomic.AtomicInteger;
import telrevo.telrevoRT;

/**
 * Fields are shared between the UI thread, PlaybackThread and the helper objects that onCreate and
 * the download handler construct with this activity.
 */
public class SplitActivity extends BaseAppCompatActivity {

    /**
     * Read from the intent or the saved state, and written back in onSaveInstanceState.
     */
    public boolean sharedFromOtherApp = false;
    /**
     * Source audio chosen by the user; onCreate finishes the activity when it is null, and the
     * record handler passes it to CameraActivity.
     */
    public Uri fileUri;
    /**
     * Stem gains, each set in onCreate to the slider value divided by the slider's maximum and
     * doubled, so a slider at its maximum gives 2.0 and at its midpoint 1.0. Read by the playback
     * mix, the export commands and CameraConfig.
     */
    public float gainVocals = 1.0f;
    public float gainPiano = 1.0f;
    public float gainBass = 1.0f;
    public float gainDrums = 1.0f;
    public float gainOther = 1.0f;


    public LottieAnimationView spinnerAnimation;
    public LottieAnimationView splitAnimation;
    public ConstraintLayout lottieLayout;
    public ConstraintLayout timeline;
    public AppCompatTextView lottieText;
    public AppCompatTextView startTimeText;
    public AppCompatTextView endTimeText;
    /**
     * Ranges from 0 to durationMs, so its value is a position in milliseconds.
     */
    public Slider playerSlider;
    public ConstraintLayout slidersVolumeLayout;
    /**
     * Progress overlay; the playback thread refreshes it only while it is VISIBLE, and back hides
     * it before anything else.
     */
    public ConstraintLayout processingLayout;
    public AppCompatTextView volumeSettingsText;
    public LottieAnimationView processingAnimation;
    public ConstraintLayout saveRecordLayout;
    public LinearLayoutCompat recordContainer;
    public LottieAnimationView notesAnimation;

    public ConstraintLayout saveToDeviceLayout;
    public AppCompatTextView filesDownloadedText;
    public AppCompatTextView downloadButton;


    public Slider vocalSlider;
    public Slider pianoSlider;
    public Slider bassSlider;
    public Slider drumsSlider;
    public Slider otherSlider;
    /**
     * Level images swapped by the playback thread through
     * INTERNAL_PROGRESS_TO_RESOURCE_ID_MAPPING, each tinted with its own color.
     */
    public AppCompatImageView vocalProgress;
    public AppCompatImageView pianoProgress;
    public AppCompatImageView bassProgress;
    public AppCompatImageView drumsProgress;
    public AppCompatImageView otherProgress;
    /**
     * Merged selects the single mixed export and stems selects the five single-stem exports; both
     * may be checked, giving six exports.
     */
    public MaterialCheckBox mergedCheckBox, stemsCheckBox;
    public LinearLayoutCompat closeSaveToDeviceContainer;
    public LinearLayoutCompat saveToDeviceContainer;
    public LinearLayoutCompat mp3Container;
    public LinearLayoutCompat wavContainer;
    public AppCompatTextView mp3Label;
    public AppCompatTextView wavLabel;
    public AppCompatTextView mergedDownloadText, singerDownloadText, pianoDownloadText, bassDownloadText,
            drumsDownloadText, otherDownloadText;

    /**
     * Maps a level from 0 to 16 to a drawable; the keys stop at 16 because the visualizer clamps
     * with Math.min(..., 16). A stem level of -230 gives |-230 / 25| = 9 and volume_singer_9; any
     * level with a magnitude of 400 or more gives 16.
     */
    private static final Map<Integer, Integer> INTERNAL_PROGRESS_TO_RESOURCE_ID_MAPPING = new HashMap<Integer, Integer>(17) {
        {
            put(0, R.drawable.volume_singer_0);
            put(1, R.drawable.volume_singer_1);
            put(2, R.drawable.volume_singer_2);
            put(3, R.drawable.volume_singer_3);
            put(4, R.drawable.volume_singer_4);
            put(5, R.drawable.volume_singer_5);
            put(6, R.drawable.volume_singer_6);
            put(7, R.drawable.volume_singer_7);
            put(8, R.drawable.volume_singer_8);
            put(9, R.drawable.volume_singer_9);
            put(10, R.drawable.volume_singer_10);
            put(11, R.drawable.volume_singer_11);
            put(12, R.drawable.volume_singer_12);
            put(13, R.drawable.volume_singer_13);
            put(14, R.drawable.volume_singer_14);
            put(15, R.drawable.volume_singer_15);
            put(16, R.drawable.volume_singer_16);
        }
    };


    static {
        // Runs when the class is first loaded, before any native method below can be called; if
        // the library cannot be loaded, loading the class fails.
        System.loadLibrary("hello-oboe");
    }

    /**
     * Each stem has its own open, read, seek and close entry in the native library loaded above.
     * The Java side calls them for all five stems together at every call site.
     */
    public native void jniOpenFileVocal(String path);

    /**
     * Fills buffer with numFrames frames of channels samples each; the playback thread passes 1024
     * and 2, matching the 2048 slots of each stem buffer.
     */
    public native void jniReadFileVocal(int[] buffer, int numFrames, int channels);

    public native void jniOpenFilePiano(String path);

    public native void jniReadFilePiano(int[] buffer, int numFrames, int channels);

    public native void jniOpenFileBass(String path);

    public native void jniReadFileBass(int[] buffer, int numFrames, int channels);

    public native void jniOpenFileDrum(String path);

    public native void jniReadFileDrum(int[] buffer, int numFrames, int channels);

    public native void jniOpenFileOther(String path);

    public native void jniReadFileOther(int[] buffer, int numFrames, int channels);

    /**
     * Seek targets are frame positions at 48 frames per millisecond, the same scale as totalFrames
     * and the position slider.
     */
    public native void jniSeekFileVocal(int frame);

    public native void jniSeekFilePiano(int frame);

    public native void jniSeekFileBass(int frame);

    public native void jniSeekFileDrum(int frame);

    public native void jniSeekFileOther(int frame);

    /**
     * Close takes the same path the stem was opened with, so projectDir must not change between
     * open and close.
     */
    public native void jniCloseFileVocal(String path);

    public native void jniCloseFilePiano(String path);

    public native void jniCloseFileBass(String path);

    public native void jniCloseFileDrum(String path);

    public native void jniCloseFileOther(String path);

    /**
     * Output sink for the mixed audio; the play/pause handler does nothing while it is null, and
     * onDestroy stops and releases it.
     */
    public AudioTrack audioTrack;
    /**
     * Its run opens the stem readers from projectDir, so it must start only after onCreate has set
     * projectDir.
     */
    public PlaybackThread playbackThread = new PlaybackThread();
    /**
     * Cleared by onDestroy to end the playback loop; run sets it to true after opening the
     * readers.
     */
    public volatile boolean running = true;
    /**
     * Toggled by the play/pause handler, which onPause also reaches, and cleared in onDestroy;
     * while false the playback thread sleeps 50 ms per turn.
     */
    public volatile boolean playing = false;
    /**
     * Held by the UI thread while it closes, reopens or seeks the stem readers, and by the
     * playback thread while it seeks or reads them, so no reader moves in the middle of a block.
     */
    public final Object stemLock = new Object();
    /**
     * Set on the UI thread once split progress reaches 1.0; after that the playback thread stops
     * polling progress and leaves the buttons fully opaque.
     */
    public boolean bufferReady = false;
    public AppCompatImageButton buttonPlayPause;
    /**
     * Name of the project folder under files/projects. It is kept across recreation so existing
     * stems are reused, and an empty value makes onCreate pick a random ten-letter id.
     */
    public String coverFolderId = "";
    public String projectDir = "";
    /**
     * Holds -1 until onCreate reads the source duration; a value of 0 or less after both probes
     * ends the activity.
     */
    public long durationMs = -1;
    /**
     * True while the user drags the position slider; during the drag the playback thread neither
     * reads the stems nor writes audio.
     */
    public volatile boolean seeking = false;
    /**
     * Set to true by the download handler just before the exports are prepared.
     */
    public boolean downloading = false;
    /**
     * Converts a percentage to a frame of the progress animation: 40% gives frame 50, and 96% or
     * more reaches the cap of 120.
     */
    public final float frameScale = 1.25f;
    /**
     * One block per stem holds 1024 frames of two channels in 2048 ints. mixBuffer holds the
     * weighted sum and shortMixBuffer the 16-bit output written to audioTrack.
     */
    public final int[] bassBuffer = new int[2048];
    public final int[] drumsBuffer = new int[2048];
    public final int[] otherBuffer = new int[2048];
    public final int[] pianoBuffer = new int[2048];
    public final int[] vocalBuffer = new int[2048];
    public final int[] mixBuffer = new int[2048];
    public final short[] shortMixBuffer = new short[2048];
    /**
     * Position in frames at 48 per millisecond. The playback thread advances it by 1024 per block,
     * and the UI sets it on seek.
     */
    public int playbackFrame = 0;
    /**
     * Set to durationMs times 48; reaching it rewinds playback to frame 0. As an int it covers
     * durations up to about 44,739 seconds.
     */
    public int totalFrames = 0;
    public int selectedFormat = -1; // -1 = none, 0 = MP3, 1 = WAV

    /**
     * Static, so the write-storage entry that the record handler adds on API 28 and lower stays
     * for every later instance in the same process.
     */
    public static String[] permissions = new String[]{
            android.Manifest.permission.CAMERA,
            android.Manifest.permission.RECORD_AUDIO
    };

    /**
     * Permission request.
     */
    public final ActivityResultLauncher<String[]> permissionLauncher = registerForActivityResult(
            new ActivityResultContracts.RequestMultiplePermissions(), result -> {
            });
    /**
     * Latest loaded rewarded ad, or null when none has loaded or the last load failed.
     */
    public RewardedAd rewardedAd;
    /**
     * Cleared at the start of each download run.
     */
    public final HashMap<Long, IndexCounter> downloadTasks = new HashMap<>();
    /**
     * Reset on each download tap: completedCount starts at 0 and totalCount is the number of
     * exports started (1, 5 or 6). AtomicInteger allows updates from any thread.
     */
    public final AtomicInteger completedCount = new AtomicInteger(0);
    public final AtomicInteger totalCount = new AtomicInteger(0);

    /**
     * Dims the record and download controls to 30% opacity while disabled and skips views not yet
     * bound. The playback thread's progress poll calls it on the UI thread.
     */
    public static void setButtonsAlpha(SplitActivity activity, boolean enabled) {

        if (activity.recordContainer != null) {
            activity.recordContainer.setAlpha(enabled ? 1f : 0.3f);
        }
        if (activity.downloadButton != null) {
            activity.downloadButton.setAlpha(enabled ? 1f : 0.3f);
        }
    }

    /**
     * Drives the progress overlay from a percentage. The frame is the percentage times frameScale,
     * capped at 120. The layout is shown when the frame or the visibility changes and hidden once
     * the frame reaches 120. Example: 40 gives frame 50 and a visible overlay, while 96 or 100
     * give 120 and hide it.
     */
    public static void updateProgressView(SplitActivity activity, int percentage) {
        final LottieAnimationView animation = activity.processingAnimation;
        final ConstraintLayout layout = activity.processingLayout;
        if (animation != null && layout != null) {
            int targetFrame = Math.min(120, (int) (percentage * activity.frameScale));
            boolean visibilityChanged = layout.getVisibility() != View.VISIBLE;
            if (animation.getFrame() != targetFrame || visibilityChanged) {
                animation.setFrame(targetFrame);
                layout.setVisibility(View.VISIBLE);
            }
            // The cap doubles as the done signal, so reaching it hides the overlay even if it was
            // shown just above.
            if (targetFrame == 120) {
                animation.setFrame(targetFrame);
                layout.setVisibility(View.GONE);
            }
        } else {
            String nullInfo = "";
            nullInfo += String.valueOf(animation);
            nullInfo += String.valueOf(layout);
        }
    }

    /**
     * Styles the MP3/WAV toggle and rewrites the six file labels with the chosen extension. Format
     * 0 gives .mp3, and 1 gives .wav with WAV highlighted. Any other value keeps the current
     * toggle styling and still uses .wav. Labels of checked groups turn white and unchecked ones
     * dark gray.
     */
    public final void updateDownloadLabels() {
        String ext;
        if (selectedFormat == 0) { // MP3
            mp3Container.setBackgroundResource(R.drawable.background_rounded_rectangle_purple_fill_purple);
            wavContainer.setBackgroundResource(R.drawable.background_rounded_rectangle_gray_fill_gray);
            mp3Label.setTextColor(getColor(R.color.app_white));
            wavLabel.setTextColor(getColor(R.color.app_gray_light_background_1));
            ext = ".mp3";
        } else { // WAV
            if (selectedFormat == 1) {
                mp3Container.setBackgroundResource(R.drawable.background_rounded_rectangle_gray_fill_gray);
                wavContainer.setBackgroundResource(R.drawable.background_rounded_rectangle_purple_fill_purple);
                mp3Label.setTextColor(getColor(R.color.app_gray_light_background_1));
                wavLabel.setTextColor(getColor(R.color.app_white));
            }
            ext = ".wav";
        }
        // Example: with WAV selected, the merged label reads the merged_download string followed
        // by .wav.
        mergedDownloadText.setText(String.format("%s%s", this.getString(R.string.merged_download), ext));
        singerDownloadText.setText(String.format("%s%s", this.getString(R.string.singer_download), ext));
        pianoDownloadText.setText(String.format("%s%s", this.getString(R.string.piano_download), ext));
        bassDownloadText.setText(String.format("%s%s", this.getString(R.string.bass_download), ext));
        drumsDownloadText.setText(String.format("%s%s", this.getString(R.string.drums_download), ext));
        otherDownloadText.setText(String.format("%s%s", this.getString(R.string.other_download), ext));

        if (mergedCheckBox != null) {
            if (mergedCheckBox.isChecked()) {
                mergedDownloadText.setTextColor(getColor(R.color.app_white));
            } else {
                mergedDownloadText.setTextColor(getColor(R.color.app_gray_dark_1));
            }
        }
        if (stemsCheckBox != null) {
            if (stemsCheckBox.isChecked()) {
                singerDownloadText.setTextColor(getColor(R.color.app_white));
                pianoDownloadText.setTextColor(getColor(R.color.app_white));
                bassDownloadText.setTextColor(getColor(R.color.app_white));
                drumsDownloadText.setTextColor(getColor(R.color.app_white));
                otherDownloadText.setTextColor(getColor(R.color.app_white));
            } else {
                singerDownloadText.setTextColor(getColor(R.color.app_gray_dark_1));
                pianoDownloadText.setTextColor(getColor(R.color.app_gray_dark_1));
                bassDownloadText.setTextColor(getColor(R.color.app_gray_dark_1));
                drumsDownloadText.setTextColor(getColor(R.color.app_gray_dark_1));
                otherDownloadText.setTextColor(getColor(R.color.app_gray_dark_1));
            }
        }
    }

    /**
     * Requests a rewarded ad for the unit id in reward_ad_question. On failure the field is
     * cleared. On success the ad is stored and, when isReload is true and
     * BillingManager.instanceCounter is not 1, shown at once with a FullScreenAdCallback. onCreate
     * passes true; the download handler passes false, so its loads only prepare an ad for a later
     * tap.
     */
    public final void loadRewardedAd(boolean isReload) {
        AdRequest adRequest = new AdRequest.Builder().build();
        RewardedAd.load(this, getString(R.string.reward_ad_question), adRequest,
                new RewardedAdLoadCallback() {
                    @Override
                    public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                        loadAdError.toString();
                        rewardedAd = null;
                    }

                    @Override
                    public void onAdLoaded(@NonNull RewardedAd ad) {
                        rewardedAd = ad;
                        if (isReload) {
                            if (BillingManager.instanceCounter.get() != 1) {
                                if (rewardedAd == null) {
                                    loadRewardedAd(false);
                                } else {
                                    rewardedAd.setFullScreenContentCallback(new FullScreenAdCallback(SplitActivity.this)
                                    );
                                }
                                if (rewardedAd != null) {
                                    rewardedAd.show(SplitActivity.this, new RewardListener());
                                }
                            }
                        }
                    }
                });
    }

    /**
     * Shows or hides the wait overlay, its text and its spinner together, resetting the text to
     * please_wait_seconds on every call.
     */
    public final void showLoading(boolean bshow) {
        lottieText.setText(getString(R.string.please_wait_seconds));
        lottieText.setVisibility(bshow ? View.VISIBLE : View.GONE);
        Log.d("split_log", "show0: " + bshow);
        lottieLayout.setVisibility(bshow ? View.VISIBLE : View.GONE);
        spinnerAnimation.setVisibility(bshow ? View.VISIBLE : View.GONE);
    }


    /**
     * When instanceCounter is 1, the button reads download with a purple tint and the
     * one-free-song note becomes INVISIBLE, keeping its space. Otherwise the button switches to
     * get_vip with a red tint only when DownloadLimits.shouldOfferDownload returns true; if not,
     * it is left as it was. Any exception also leaves the button unchanged.
     */
    public final void updateDownloadButton() {
        try {
            if (BillingManager.instanceCounter.get() == 1) {
                downloadButton.setText(getString(R.string.download));
                downloadButton.getBackground().setColorFilter(ContextCompat.getColor(this, R.color.app_purple_shiny), PorterDuff.Mode.SRC_IN);
                findViewById(R.id.one_free_song_per_day).setVisibility(View.INVISIBLE);
            } else {
                if (DownloadLimits.shouldOfferDownload(this, coverFolderId)) {
                    downloadButton.setText(getString(R.string.get_vip));
                    downloadButton.getBackground().setColorFilter(ContextCompat.getColor(this, R.color.app_red), PorterDuff.Mode.SRC_IN);
                }

            }
        } catch (Exception ex) {

        }

    }

    // Mix and export using FFmpeg
    public final void mixAndExport(SplitActivity activity, ArrayList<TextScale> textScales, String output, String fileName, String extension, SplitDownloadHandler splitDownloadHandler) {
        // Build FFmpeg command with volume filter
        StringBuilder cmd = new StringBuilder();
        // One -i per input; the input order fixes the [i:a] stream index used by the filter below.
        for (int i = 0; i < textScales.size(); i++) {
            cmd.append("-i ").append(textScales.get(i).text).append(" ");
        }
        // amix divides each input by the input count, so each gain is multiplied by it and the mix
        // is the plain sum the player plays. Two inputs at gains 1.0 and 0.5 give:
        // [0:a]volume=2.0[audio1];[1:a]volume=1.0[audio2];[audio1][audio2]amix=inputs=2[aout]. A
        // single input still goes through amix with inputs=1.
        cmd.append("-filter_complex \"");
        for (int i = 0; i < textScales.size(); i++) {
            cmd.append("[").append(i).append(":a]volume=").append(textScales.get(i).scale * textScales.size()).append("[audio").append(i + 1).append("];");
        }
        for (int i = 0; i < textScales.size(); i++) {
            cmd.append("[audio").append(i + 1).append("]");
        }
        cmd.append("amix=inputs=").append(textScales.size()).append("[aout]\" ");
        cmd.append("-map \"[aout]\" ");
        // WAV output is 16-bit little-endian PCM, any other extension goes to the LAME MP3
        // encoder, and -y overwrites an existing file at the output path.
        cmd.append("-codec:a ").append(extension.equals(".wav") ? "pcm_s16le" : "libmp3lame").append(" ");
        cmd.append("-q:a 2 ");
        cmd.append("-y ").append(output);
        // The callback gets the handler shared by all exports of one tap, plus this output's path
        // and name.
        ExportCallback listener = new ExportCallback(this, splitDownloadHandler, activity, output, fileName);
        // Runs in the background and returns at once. Several calls from one tap run side by side,
        // each with its own callback for its output path and name.
        FFmpeg.executeAsync(cmd.toString(), listener);
    }

    /**
     * Back closes overlays one at a time: first the progress overlay, then the save-to-device
     * panel with its downloaded-files text. Only when neither is showing does it leave the screen.
     */
    @Override
    public final void onBackPressed() {
        boolean isProcessingVisible = (processingLayout != null && processingLayout.getVisibility() == View.VISIBLE);
        if (isProcessingVisible) {
            processingLayout.setVisibility(View.GONE);
        } else {
            boolean isSaveDialogVisible = false;
            isSaveDialogVisible = filesDownloadedText != null &&
                    saveToDeviceLayout != null &&
                    saveToDeviceLayout.getVisibility() == View.VISIBLE;
            if (isSaveDialogVisible) {
                saveToDeviceLayout.setVisibility(View.GONE);
                filesDownloadedText.setVisibility(View.GONE);
            } else {
                super.onBackPressed();
            }
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_split);
        slidersVolumeLayout = findViewById(R.id.layout_sliders_volume);
        slidersVolumeLayout.setVisibility(View.GONE);
        vocalSlider = findViewById(R.id.slider_vocal);
        pianoSlider = findViewById(R.id.slider_piano);
        bassSlider = findViewById(R.id.slider_bass);
        drumsSlider = findViewById(R.id.slider_drums);
        otherSlider = findViewById(R.id.slider_other);
        vocalProgress = findViewById(R.id.progress_vocal);
        pianoProgress = findViewById(R.id.progress_piano);
        bassProgress = findViewById(R.id.progress_bass);
        drumsProgress = findViewById(R.id.progress_drums);
        otherProgress = findViewById(R.id.progress_other);
        // The starting gains come from the sliders' layout values, so a slider laid out at its
        // midpoint starts at 1.0.
        gainVocals = vocalSlider.getValue() / vocalSlider.getValueTo() * 2;
        gainPiano = pianoSlider.getValue() / pianoSlider.getValueTo() * 2;
        gainBass = bassSlider.getValue() / bassSlider.getValueTo() * 2;
        gainDrums = drumsSlider.getValue() / drumsSlider.getValueTo() * 2;
        gainOther = otherSlider.getValue() / otherSlider.getValueTo() * 2;
        vocalSlider.addOnChangeListener(new VocalsVolumeListener(this));
        pianoSlider.addOnChangeListener(new PianoVolumeListener(this));
        bassSlider.addOnChangeListener(new BassVolumeListener(this));
        drumsSlider.addOnChangeListener(new DrumsVolumeListener(this));
        otherSlider.addOnChangeListener(new OtherVolumeListener(this));
        // Tells mobile-ffmpeg to ignore SIGXCPU rather than handle it.
        Config.ignoreSignal(Signal.SIGXCPU);
        Config.b = new DownloadProgressCallback(SplitActivity.this);

        volumeSettingsText = findViewById(R.id.volume_settings);
        volumeSettingsText.setVisibility(View.INVISIBLE);


        processingLayout = findViewById(R.id.parent_lottie_processing);
        processingAnimation = findViewById(R.id.lottieSpinnerProcessing);
        LinearLayoutCompat parentClose = findViewById(R.id.parent_close_percentage);
        parentClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ClickTracker.debounce(100, v);
                processingLayout.setVisibility(View.GONE);

            }
        });
        // INVISIBLE still counts as hidden for updateProgressView. It also keeps the playback
        // thread from refreshing the overlay until a download or record tap shows it.
        processingLayout.setVisibility(View.INVISIBLE);

        notesAnimation = findViewById(R.id.lottieNotes);
        notesAnimation.setVisibility(View.GONE);
        timeline = findViewById(R.id.timeline);
        saveRecordLayout = findViewById(R.id.parent_save_record);
        saveRecordLayout.setVisibility(View.GONE);
        mergedDownloadText = findViewById(R.id.stem_merged);
        singerDownloadText = findViewById(R.id.stem_singer);
        pianoDownloadText = findViewById(R.id.stem_piano);
        bassDownloadText = findViewById(R.id.stem_bass);
        drumsDownloadText = findViewById(R.id.stem_drums);
        otherDownloadText = findViewById(R.id.stem_other);
        mergedCheckBox = findViewById(R.id.checkbox_merged);
        stemsCheckBox = findViewById(R.id.checkbox_stems);
        // A change to either checkbox recolors the labels through updateDownloadLabels.
        mergedCheckBox.addOnCheckedStateChangedListener((checkBox, state) -> updateDownloadLabels());
        stemsCheckBox.addOnCheckedStateChangedListener((checkBox, state) -> updateDownloadLabels());
        downloadButton = findViewById(R.id.download);
        closeSaveToDeviceContainer = findViewById(R.id.parent_close_layout_save_to_device);
        saveToDeviceLayout = findViewById(R.id.layout_save_to_device);
        saveToDeviceContainer = findViewById(R.id.parent_save_to_device);
        filesDownloadedText = findViewById(R.id.text_view_files_downloaded);
        filesDownloadedText.setVisibility(View.GONE);
        mp3Container = findViewById(R.id.parent_download_mp3);
        mp3Label = findViewById(R.id.text_view_download_mp3);
        wavContainer = findViewById(R.id.parent_download_wav);
        wavLabel = findViewById(R.id.text_view_download_wav);
        // WAV is the default format, set before the first label update.
        selectedFormat = 1;
        updateDownloadLabels();
        wavContainer.setOnClickListener(v -> {
            ClickTracker.debounce(100, v);
            selectedFormat = 1;
            updateDownloadLabels();
        });

        mp3Container.setOnClickListener(v -> {
            ClickTracker.debounce(100, v);
            selectedFormat = 0;
            updateDownloadLabels();
        });

        // Checks storage permission on API 28 and lower, then routes to billing when
        // DownloadLimits says so. Otherwise it waits for a finished split and starts one FFmpeg
        // export per selected file into a fresh downloads folder.
        downloadButton.setOnClickListener(v -> {
            ClickTracker.debounce(200, v);
            int sdkInt = Build.VERSION.SDK_INT;
            if (sdkInt <= Build.VERSION_CODES.P && ContextCompat.checkSelfPermission(SplitActivity.this,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                // The request is answered asynchronously, so the check right after it still sees
                // the old state. The tap returns, and the user taps again once permission is
                // granted.
                ActivityCompat.requestPermissions(SplitActivity.this,
                        new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                        3000);

                if (ContextCompat.checkSelfPermission(SplitActivity.this,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                    return;
                }

            }
            // When a download should be offered instead, the tap logs an analytics event and opens
            // billing without exporting.
            if (DownloadLimits.shouldOfferDownload(SplitActivity.this, coverFolderId)) {
                ClickTracker.eventTag = 9;
                //****************************** FIREBASE ANALYTICS ******************************
                try {
                    SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this);
                    int currentRun = prefs.getInt("CURRENT_RUN", 0);
                    FirebaseAnalytics.getInstance(this)
                            .logEvent(
                                    "download_get_vip_"
                                            + currentRun
                                            + "_"
                                            + BillingManager.instanceCounter.get()
                                            + "_15",
                            new Bundle());
                    if (BillingManager.instanceCounter.get() == 1) {
                    } else {
                    }
                } catch (Exception ex) {

                }
                AppNavigator.openBilling(this);
                return;
            } else {
                // Exports need every stem, so an unfinished split only shows the progress overlay.
                // Example: progress 0.42 shows 42% and returns.
                float recordProgress = Spleeter.getProgress();
                if (recordProgress < 1.0) {
                    SplitActivity.updateProgressView(this, (int) (recordProgress * 100));
                    return;
                }
            }
            downloading = true;
            Log.d("split_log", "show true000");
            if (filesDownloadedText != null) {
                filesDownloadedText.setVisibility(View.GONE);
            }
            String downloadingText = getString(R.string.downloading);
            runOnUiThread(new ProgressUiUpdater(0, this, downloadingText));

            // Merged alone gives one entry, stems alone five, both six; totalCount below is set
            // from this size.
            Set<String> selected = new HashSet<>();
            if (mergedCheckBox != null && mergedCheckBox.isChecked()) selected.add("merged");
            if (stemsCheckBox != null && stemsCheckBox.isChecked()) {
                selected.add("singer");
                selected.add("piano");
                selected.add("bass");
                selected.add("drums");
                selected.add("other");
            }
            // One timestamp names every file of this tap, for example merged_<millis>.wav and
            // vocal_<millis>.wav.
            String timestamp = String.valueOf(System.currentTimeMillis());

            completedCount.set(0);
            totalCount.set(selected.size());

            String ext = selectedFormat == 0 ? ".mp3" : ".wav";
            if (selected.isEmpty()) {
                Log.d("split_log", "show false2");
                showLoading(false);
                Toast.makeText(this, getString(R.string.select_at_least_one_audio), Toast.LENGTH_SHORT).show();
                return;
            }

            // When instanceCounter is not 1, a loaded ad is shown while the exports run. With none
            // loaded, a new load starts and nothing is shown this time.
            if (BillingManager.instanceCounter.get() != 1) {
                if (rewardedAd == null) {
                    loadRewardedAd(false);
                } else {
                    rewardedAd.setFullScreenContentCallback(new FullScreenAdCallback(this)
                    );
                }
                if (rewardedAd != null) {
                    rewardedAd.show(SplitActivity.this, new RewardListener());
                }
            }
            try {
                //****************************** FIREBASE ANALYTICS ******************************
                SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this);
                int currentRun = prefs.getInt("CURRENT_RUN", 0);
                FirebaseAnalytics.getInstance(this)
                        .logEvent(
                                "download_start_"
                                        + currentRun
                                        + "_"
                                        + BillingManager.instanceCounter.get()
                                        + "_15",
                        new Bundle());
                if (BillingManager.instanceCounter.get() == 1) {
                } else {
                }
            } catch (Exception ex) {

            }
            // Every tap empties projectDir/downloads and recreates it, so files from earlier taps
            // are removed before the new ones are written.
            String outputDir = PathUtils.appendPath(new StringBuilder(), projectDir, "/downloads");
            File outputDirFile = new File(outputDir);
            if (outputDirFile.exists()) {
                try {
                    DirUtils.deleteRecursively(outputDirFile);
                    outputDirFile.mkdir();
                } catch (Exception ex) {
                    String text = ex.getMessage();
                }
            } else {
                outputDirFile.mkdir();
            }
            // One handler and a cleared downloadTasks serve all exports started by this tap.
            SplitDownloadHandler splitDownloadHandler = new SplitDownloadHandler(this);
            downloadTasks.clear();
            if (selected.contains("merged")) {
                // The merged export mixes all five stems with the current gains, while the
                // single-stem exports below each apply only their own gain.
                ArrayList<TextScale> txsList = new ArrayList<>();
                txsList.add(new TextScale(PathUtils.appendPath(new StringBuilder(), projectDir, "/vocal.wav"), gainVocals));
                txsList.add(new TextScale(PathUtils.appendPath(new StringBuilder(), projectDir, "/piano.wav"), gainPiano));
                txsList.add(new TextScale(PathUtils.appendPath(new StringBuilder(), projectDir, "/bass.wav"), gainBass));
                txsList.add(new TextScale(PathUtils.appendPath(new StringBuilder(), projectDir, "/drum.wav"), gainDrums));
                txsList.add(new TextScale(PathUtils.appendPath(new StringBuilder(), projectDir, "/other.wav"), gainOther));
                String output = outputDir + "/merged_" + timestamp + ext;
                String fileName = PathUtils.fileNameOf("merged_", timestamp, ext);
                mixAndExport(SplitActivity.this, txsList, output, fileName, ext, splitDownloadHandler);
            }
            if (selected.contains("singer")) {
                ArrayList<TextScale> txsList = new ArrayList<>();
                txsList.add(new TextScale(PathUtils.appendPath(new StringBuilder(), projectDir, "/vocal.wav"), gainVocals));
                String output = outputDir + "/vocal_" + timestamp + ext;
                String fileName = PathUtils.fileNameOf("vocal_", timestamp, ext);
                mixAndExport(SplitActivity.this, txsList, output, fileName, ext, splitDownloadHandler);
            }
            if (selected.contains("piano")) {
                ArrayList<TextScale> txsList = new ArrayList<>();
                txsList.add(new TextScale(PathUtils.appendPath(new StringBuilder(), projectDir, "/piano.wav"), gainPiano));
                String output = outputDir + "/piano_" + timestamp + ext;
                String fileName = PathUtils.fileNameOf("piano_", timestamp, ext);
                mixAndExport(SplitActivity.this, txsList, output, fileName, ext, splitDownloadHandler);
            }
            if (selected.contains("bass")) {
                ArrayList<TextScale> txsList = new ArrayList<>();
                txsList.add(new TextScale(PathUtils.appendPath(new StringBuilder(), projectDir, "/bass.wav"), gainBass));
                String output = outputDir + "/bass_" + timestamp + ext;
                String fileName = PathUtils.fileNameOf("bass_", timestamp, ext);
                mixAndExport(SplitActivity.this, txsList, output, fileName, ext, splitDownloadHandler);
            }
            if (selected.contains("drums")) {
                ArrayList<TextScale> txsList = new ArrayList<>();
                txsList.add(new TextScale(PathUtils.appendPath(new StringBuilder(), projectDir, "/drum.wav"), gainDrums));
                // The drums export uses the prefix drum_, matching the stem file drum.wav.
                String output = outputDir + "/drum_" + timestamp + ext;
                String fileName = PathUtils.fileNameOf("drum_", timestamp, ext);
                mixAndExport(SplitActivity.this, txsList, output, fileName, ext, splitDownloadHandler);
            }
            if (selected.contains("other")) {
                ArrayList<TextScale> txsList = new ArrayList<>();
                txsList.add(new TextScale(PathUtils.appendPath(new StringBuilder(), projectDir, "/other.wav"), gainOther));
                String output = outputDir + "/other_" + timestamp + ext;
                String fileName = PathUtils.fileNameOf("other_", timestamp, ext);
                mixAndExport(SplitActivity.this, txsList, output, fileName, ext, splitDownloadHandler);
            }


        });
        // Hides the save-to-device panel and the downloaded-files text.
        closeSaveToDeviceContainer.setOnClickListener(v -> {
            ClickTracker.debounce(100, v);
            if (filesDownloadedText != null && saveToDeviceLayout != null) {
                saveToDeviceLayout.setVisibility(View.GONE);
                filesDownloadedText.setVisibility(View.GONE);
            }

        });
        // Shows the save-to-device panel and hides the downloaded-files text.
        saveToDeviceContainer.setOnClickListener(v -> {
            ClickTracker.debounce(500, v);
            if (filesDownloadedText != null && saveToDeviceLayout != null) {
                saveToDeviceLayout.setVisibility(View.VISIBLE);
                filesDownloadedText.setVisibility(View.GONE);
            }

        });

        recordContainer = findViewById(R.id.parent_record);
        // Recording needs a finished split; otherwise the tap shows progress and returns.
        recordContainer.setOnClickListener(v -> {
            ClickTracker.debounce(500, v);
            float progress = Spleeter.getProgress();
            if (progress < 1.0) {
                SplitActivity.updateProgressView(this, (int) (progress * 100));
                return;
            }

            // CameraConfig carries the project location, the duration (also used as the maximum
            // length) and the five gains to CameraActivity.
            final CameraConfig cameraConfig = new CameraConfig();
            //************************ ROOT
            cameraConfig.coverFolderId = coverFolderId;
            cameraConfig.projectDir = projectDir;
            cameraConfig.durationMs = durationMs;
            cameraConfig.name = coverFolderId;
            cameraConfig.maxDurationMs = durationMs;
            //************************ MIX
            cameraConfig.gainVocals = gainVocals;
            cameraConfig.gainPiano = gainPiano;
            cameraConfig.gainBass = gainBass;
            cameraConfig.gainDrums = gainDrums;
            cameraConfig.gainOther = gainOther;
            // The camera opens only when every permission was already granted
            boolean permitted = true;
            // At the first missing permission the loop asks for all of them and stops, so the
            // camera opens only on a tap where every entry is already granted. Example: CAMERA
            // granted and RECORD_AUDIO denied gives a request and no camera.
            for (String permission : permissions) {
                if (ContextCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED) {
                    // On API 28 and lower, WRITE_EXTERNAL_STORAGE joins the static list once; the
                    // contains check keeps repeated taps from adding it twice.
                    if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.P) {
                        String[] permissionsApi28 = permissions.clone();

                        if (!AppConfig.contains(Manifest.permission.WRITE_EXTERNAL_STORAGE, permissionsApi28)) {
                            int len = permissionsApi28.length;
                            permissionsApi28 = Arrays.copyOf(permissionsApi28, len + 1);
                            permissionsApi28[len] = Manifest.permission.WRITE_EXTERNAL_STORAGE;
                            permissions = permissionsApi28;
                        }

                    }
                    boolean allGranted = true;
                    for (String permission1 : permissions) {
                        if (ContextCompat.checkSelfPermission(this, permission1) != PackageManager.PERMISSION_GRANTED) {
                            allGranted = false;
                            break;
                        }
                    }
                    if (!allGranted) {
                        // The launcher's result callback is empty, so granting has no immediate
                        // effect and the camera opens on the next tap.
                        permissionLauncher.launch(permissions);
                    }
                    permitted = false;

                    break;
                }
            }
            if (permitted) {
                // Any exception while starting CameraActivity is swallowed, and the screen stays.
                try {
                    Intent i = new Intent(this, CameraActivity.class);
                    i.putExtra(getString(R.string.audio_uri), fileUri);
                    i.putExtra(getString(R.string.camera_config), cameraConfig);
                    this.startActivity(i);

                } catch (Exception ex) {
                    String text = ex.getMessage();
                }
            }

        });

        buttonPlayPause = findViewById(R.id.button_play_pause);
        // Ignored until audioTrack exists. The toggle and the reader changes run under stemLock,
        // so the playback thread never reads a reader that is closing or reopening.
        buttonPlayPause.setOnClickListener(v -> {
            if (audioTrack == null) {
                return;
            }

            synchronized (stemLock) {
                playing = !playing;
                // Pausing closes the five readers. Resuming closes them, reopens them and seeks
                // each to playbackFrame, so playback continues where it paused or where the slider
                // last put it.
                if (!playing) {
                    jniCloseFileVocal(projectDir + "/vocal.wav");
                    jniCloseFilePiano(projectDir + "/piano.wav");
                    jniCloseFileBass(projectDir + "/bass.wav");
                    jniCloseFileDrum(projectDir + "/drum.wav");
                    jniCloseFileOther(projectDir + "/other.wav");
                } else {
                    jniCloseFileVocal(projectDir + "/vocal.wav");
                    jniCloseFilePiano(projectDir + "/piano.wav");
                    jniCloseFileBass(projectDir + "/bass.wav");
                    jniCloseFileDrum(projectDir + "/drum.wav");
                    jniCloseFileOther(projectDir + "/other.wav");
                    jniOpenFileVocal(projectDir + "/vocal.wav");
                    jniOpenFilePiano(projectDir + "/piano.wav");
                    jniOpenFileBass(projectDir + "/bass.wav");
                    jniOpenFileDrum(projectDir + "/drum.wav");
                    jniOpenFileOther(projectDir + "/other.wav");
                    jniSeekFileVocal(playbackFrame);
                    jniSeekFilePiano(playbackFrame);
                    jniSeekFileBass(playbackFrame);
                    jniSeekFileDrum(playbackFrame);
                    jniSeekFileOther(playbackFrame);
                }
            }
            // The icon is set after the lock is released: pause while playing, play otherwise.
            buttonPlayPause.setBackgroundResource(playing ? R.drawable.ic_pause_white : R.drawable.ic_play);
        });

        // A fresh start reads the intent. A recreation reads the saved state, which also restores
        // coverFolderId, so the same project folder and its stems are reused.
        if (savedInstanceState == null) {
            fileUri = getIntent().getParcelableExtra(getString(R.string.audio_uri));
            sharedFromOtherApp = getIntent().getBooleanExtra(getString(R.string.shared_from_other_app), false);
        } else {
            fileUri = savedInstanceState.getParcelable(getString(R.string.audio_uri));
            coverFolderId = savedInstanceState.getString(getString(R.string.cover_folder_id), "");
            sharedFromOtherApp = savedInstanceState.getBoolean(getString(R.string.shared_from_other_app), false);

        }
        // Without a source there is nothing to split, so the screen ends before any further setup.
        if (fileUri == null) {
            Toast.makeText(this, getString(R.string.error_occurred_try_again), Toast.LENGTH_SHORT).show();
            finish();
            return;
        }
        // The first duration probe uses MediaMetadataRetriever; a failure or a missing value
        // leaves durationMs at -1.
        MediaMetadataRetriever mediaMetadataRetriever = new MediaMetadataRetriever();
        try {
            mediaMetadataRetriever.setDataSource(this, fileUri);
            String durationStr = mediaMetadataRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
            durationMs = Long.parseLong(durationStr);
        } catch (Exception ex) {
        } finally {
            try {
                mediaMetadataRetriever.release();
            } catch (Exception ex) {
            }
        }
        // The fallback probe uses MediaPlayer, which is released on both success and failure.
        if (durationMs <= 0) {
            MediaPlayer mediaPlayer = null;
            try {
                mediaPlayer = new MediaPlayer();
                mediaPlayer.setDataSource(this, fileUri);
                mediaPlayer.prepare();
                durationMs = (long) mediaPlayer.getDuration();
                mediaPlayer.release();
                mediaPlayer = null;
            } catch (Exception ex) {
                if (mediaPlayer != null) {
                    mediaPlayer.release();
                }
            }
        }
        // A file with no readable duration gets an error dialog, whose button logs an analytics
        // event and ends the screen. The return skips the rest of setup, so the views below stay
        // unbound.
        if (durationMs <= 0) {
            AppNavigator.showDialog(this, getString(R.string.file_not_supported_title), getString(R.string.file_not_supported_message) + "\n\n" + getString(R.string.issue_received), getString(R.string.okay), null, false, 0, new DialogListener() {
                @Override
                public void onPositive() {
                    Uri fileUri = SplitActivity.this.fileUri;
                    try {
                        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(SplitActivity.this);
                        int currentRun = prefs.getInt("CURRENT_RUN", 0);

                        // Path plus the extension from the MIME type, or the literal text null
                        // when there is no URI.
                        String fileInfo = (fileUri == null) ? "null" : fileUri.getPath() + "_" + MimeTypeMap.getSingleton().getExtensionFromMimeType(SplitActivity.this.getContentResolver().getType(fileUri));

                        FirebaseAnalytics.getInstance(SplitActivity.this)
                                .logEvent(
                                        "a00_"
                                                + fileInfo
                                                + "_"
                                                + currentRun
                                                + "_"
                                                + BillingManager.instanceCounter.get()
                                                + "_15",
                                new Bundle());
                        if (BillingManager.instanceCounter.get() == 1) {
                        } else {
                        }
                    } catch (Exception ex) {

                    }
                    SplitActivity.this.finish();
                }
            });
            return;
        }
        // 48 samples per millisecond
        totalFrames = (int) (durationMs * 48);
        startTimeText = findViewById(R.id.text_view_start_time);
        startTimeText.setText(AppConfig.formatTime(0L));
        endTimeText = findViewById(R.id.text_view_end_time);
        playerSlider = findViewById(R.id.slider_player);
        playerSlider.setValueFrom(0f);
        playerSlider.setValueTo(durationMs);
        timeline.setVisibility(View.GONE);
        endTimeText.setText(AppConfig.formatTime(durationMs));
        // Dragging sets seeking so the playback thread idles; the drop either seeks all readers or
        // is refused.
        playerSlider.addOnSliderTouchListener(new Slider.OnSliderTouchListener() {
            @Override
            public void onStartTrackingTouch(@NonNull Slider slider) {
                seeking = true;
            }

            @Override
            public void onStopTrackingTouch(@NonNull Slider slider) {

                seeking = false;
                // The drop position is compared as a fraction with the split progress: dropping at
                // 60% while progress is 0.5 shows part_not_ready and leaves playback where it was.
                if (slider.getValue() / slider.getValueTo() > Spleeter.getProgress()) {
                    Toast.makeText(SplitActivity.this, getString(R.string.part_not_ready), Toast.LENGTH_SHORT).show();

                } else {

                    // Converts milliseconds to frames, so 2500 ms gives 120000. The cast applies
                    // to getValue before the multiplication, so fractions of a millisecond are
                    // dropped.
                    playbackFrame = (int) slider.getValue() * 48;
                    synchronized (stemLock) {
                        jniSeekFileVocal(playbackFrame);
                        jniSeekFilePiano(playbackFrame);
                        jniSeekFileBass(playbackFrame);
                        jniSeekFileDrum(playbackFrame);
                        jniSeekFileOther(playbackFrame);
                    }
                    startTimeText.setText(AppConfig.formatTime((long) slider.getValue()));
                }

            }
        });
        spinnerAnimation = findViewById(R.id.lottieSpinner);
        // Assign Lottie animation
        splitAnimation = findViewById(R.id.lottieSplit);
        // Assign Lottie animation
        lottieLayout = findViewById(R.id.parent_lottie);
        lottieText = findViewById(R.id.lottie_text);

        Log.d("split_log", "show false1");
        // The overlay is hidden first and shown again after the ad request, so it is showing when
        // the copy and split begin.
        showLoading(false);

        // Passing true shows the ad as soon as it loads, when instanceCounter is not 1.
        loadRewardedAd(true);
        showLoading(true);
        String appInternal = getFilesDir().getAbsolutePath();
        String videoDirPath = appInternal + "/projects";
        File videoDir = new File(videoDirPath);
        if (!videoDir.exists()) {
            videoDir.mkdir();
        }
        // Draws ten letters from 52 with SecureRandom, giving a new project folder when no id was
        // restored.
        if (coverFolderId == null || coverFolderId.isEmpty()) {
            SecureRandom random = SecureRandomHolder.random;
            StringBuilder builder = new StringBuilder(10);
            for (int i = 0; i < 10; i++) {
                builder.append("abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ".charAt(random.nextInt(52)));
            }
            coverFolderId = builder.toString();
        }
        // projectDir is files/projects/<id>; the stems and the downloads folder live inside it.
        projectDir = PathUtils.pathBuilder(videoDirPath, "/").append(coverFolderId).toString();
        File videoDirFile = new File(projectDir);
        if (!videoDirFile.exists()) {
            videoDirFile.mkdir();
        }
        String playbackFilePath = projectDir;
        // The copy keeps the source's extension from its MIME type; for example, audio/mpeg gives
        // full.mp3.
        String extension = MimeTypeMap.getSingleton().getExtensionFromMimeType(getContentResolver().getType(fileUri));
        playbackFilePath = PathUtils.concat3(playbackFilePath, "/full.", extension);

        // A failed copy ends the screen with an error toast.
        boolean resBool = FileUtils.copyToFile(this, fileUri, playbackFilePath);

        if (resBool) {
            //****************************** FIREBASE ANALYTICS ******************************
            try {
                SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this);
                int currentRun = prefs.getInt("CURRENT_RUN", 0);
                FirebaseAnalytics.getInstance(this)
                        .logEvent(
                                "split_start_"
                                        + currentRun
                                        + "_"
                                        + BillingManager.instanceCounter.get()
                                        + "_15",
                        new Bundle());
                if (BillingManager.instanceCounter.get() == 1) {
                } else {
                }
            } catch (Exception ex) {

            }
            SplitDownloadHandler splitDownloadHandler = new SplitDownloadHandler(this);

            // All five stems already exist: skip splitting
            if (projectDir != null && new File(projectDir.concat("/vocal.wav")).exists()
                    && new File(projectDir.concat("/piano.wav")).exists()
                    && new File(projectDir.concat("/bass.wav")).exists()
                    && new File(projectDir.concat("/drum.wav")).exists()
                    && new File(projectDir.concat("/other.wav")).exists()) {
                // In this case onSplitComplete runs right away on the UI thread.
                splitDownloadHandler.onSplitComplete();
            } else {
                // The split runs on the shared AsyncTask thread pool instead of the serial
                // executor, with the handler passed in.
                new SplitAsyncTask(new SplitTask(this, splitDownloadHandler, projectDir, extension)).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);

            }
        } else {
            Toast.makeText(this, getString(R.string.error_occurred_try_again), Toast.LENGTH_SHORT).show();
            finish();

        }

    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // The track is stopped and released before the flags change, so no further audio is heard
        // even while the loop ends.
        if (audioTrack != null) {
            audioTrack.stop();
            audioTrack.release();
            audioTrack = null;
        }

        // Clearing running ends the playback loop at its next check. The reference is then
        // dropped, and the five readers are closed with the paths they were opened with.
        running = false;
        playbackThread = null;
        playing = false;
        jniCloseFileVocal(projectDir + "/vocal.wav");
        jniCloseFilePiano(projectDir + "/piano.wav");
        jniCloseFileBass(projectDir + "/bass.wav");
        jniCloseFileDrum(projectDir + "/drum.wav");
        jniCloseFileOther(projectDir + "/other.wav");
    }

    /**
     * Leaving the screen while playing goes through the play/pause handler, which closes the
     * readers and switches the icon, so a later play resumes from playbackFrame.
     */
    @Override
    public final void onPause() {
        super.onPause();
        if (playing) {
            buttonPlayPause.performClick();
        }
    }

    /**
     * The download button is refreshed every time the screen returns, for example after the
     * billing screen opened by a download tap.
     */
    @Override
    public final void onResume() {
        super.onResume();
        updateDownloadButton();

    }

    /**
     * Saves the three values onCreate restores; coverFolderId keeps the same project folder across
     * recreation.
     */
    @Override
    public final void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putParcelable(getString(R.string.audio_uri), fileUri);
        outState.putBoolean(getString(R.string.shared_from_other_app), sharedFromOtherApp);
        outState.putString(getString(R.string.cover_folder_id), coverFolderId);
    }

    /**
     * Opens and rewinds the five stem readers, then loops. Each turn it polls split progress,
     * idles while paused or seeking, and otherwise reads, mixes, limits and writes one 1024-frame
     * block, posting timeline and level updates to the UI thread.
     */
    public final class PlaybackThread extends Thread {
        @Override
        public void run() {
            try {
                // Runs at audio priority so the scheduler favors it while it feeds the track.
                android.os.Process.setThreadPriority(android.os.Process.THREAD_PRIORITY_AUDIO);
                jniOpenFileBass(projectDir + "/bass.wav");
                jniOpenFileDrum(projectDir + "/drum.wav");
                jniOpenFileOther(projectDir + "/other.wav");
                jniOpenFilePiano(projectDir + "/piano.wav");
                jniOpenFileVocal(projectDir + "/vocal.wav");
                jniSeekFileBass(0);
                jniSeekFileDrum(0);
                jniSeekFileOther(0);
                jniSeekFilePiano(0);
                jniSeekFileVocal(0);
                running = true;

                // Per-stem sample levels for the visualizer
                int[] vo = new int[1];
                int[] pi = new int[1];
                int[] bas = new int[1];
                int[] dr = new int[1];
                int[] otr = new int[1];
                // An array so the UI runnable can record when it last showed progress; the thread
                // reads it to keep polls at least 200 ms apart.
                final long[] lastProgressTime = {0L};
                long lastUITimelineTime = 0;
                // The limiter is told only for the first block that it starts fresh
                boolean firstBlock = true;

                while (running) {

                    try {
                        // Split progress
                        long nowTime =
                                System.currentTimeMillis();
                        // Progress is polled only until bufferReady is set; after that the split
                        // is done and only playback remains.
                        if ((nowTime - lastProgressTime[0] > 200) && !bufferReady) {
                            float progressF = Spleeter.getProgress();
                            float finalProgressF = progressF;

                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    // Below 1.0 the controls are dimmed, and the overlay is
                                    // refreshed only if it is already visible. At 1.0 bufferReady
                                    // is set, the controls are restored, and
                                    // updateProgressView(100) hides the overlay.
                                    if (finalProgressF < 1.0) {
                                        float progressPercentage =
                                                finalProgressF * 100;
                                        int percentage = (int) progressPercentage;
                                        setButtonsAlpha(SplitActivity.this, false);

                                        boolean basicIsVisible = processingLayout != null && processingLayout.getVisibility() == View.VISIBLE;
                                        if (basicIsVisible) {
                                            updateProgressView(SplitActivity.this, percentage);
                                        }
                                        lastProgressTime[0] = System.currentTimeMillis();

                                    } else {
                                        bufferReady = true;
                                        setButtonsAlpha(SplitActivity.this, true);
                                        updateProgressView(SplitActivity.this, 100);
                                    }
                                }
                            });
                        }

                        // While paused or dragging, the thread sleeps 50 ms and checks again
                        // without touching the readers or the track.
                        if (!playing || seeking) {
                            try {
                                Thread.sleep(50);
                            } catch (InterruptedException ex) {
                                ex.getMessage();
                                ex.printStackTrace();
                            }
                            continue;
                        }
                    } catch (Exception ex) {
                        // Any exception in the poll or idle step ends the thread.
                        ex.getMessage();
                        return;
                    }

                    try {
                        Thread.sleep(5);
                        // At or past the end, the position returns to 0 and every reader is
                        // rewound, so playback loops. With durationMs 1000, totalFrames is 48000;
                        // after 47 blocks playbackFrame is 48128, and the next turn rewinds.
                        if (playbackFrame >= totalFrames) {
                            playbackFrame = 0;
                            runOnUiThread(new NoOpRunnable());

                            synchronized (stemLock) {
                                jniSeekFileVocal(0);
                                jniSeekFilePiano(0);
                                jniSeekFileBass(0);
                                jniSeekFileDrum(0);
                                jniSeekFileOther(0);
                            }
                        } else {
                            // All five reads happen under one lock, so the stems stay aligned on
                            // the same 1024 frames even if the UI seeks meanwhile.
                            synchronized (stemLock) {
                                jniReadFileVocal(vocalBuffer, 1024, 2);
                                jniReadFilePiano(pianoBuffer, 1024, 2);
                                jniReadFileBass(bassBuffer, 1024, 2);
                                jniReadFileDrum(drumsBuffer, 1024, 2);
                                jniReadFileOther(otherBuffer, 1024, 2);
                            }


                            for (int z = 0; z < 2048; z++) {
                                vo[0] += vocalBuffer[z];
                                pi[0] += pianoBuffer[z];
                                bas[0] += bassBuffer[z];
                                dr[0] += drumsBuffer[z];
                                otr[0] += otherBuffer[z];
                                // Mixes in float and truncates to int: samples 1000 and 500 at
                                // gains 1.0 and 2.0 give 2000. The sum can exceed the 16-bit
                                // range, and the limiter call below produces the 16-bit samples
                                // that are written to the track.
                                mixBuffer[z] = (int) (vocalBuffer[z] * gainVocals + pianoBuffer[z] * gainPiano + bassBuffer[z] * gainBass + drumsBuffer[z] * gainDrums + otherBuffer[z] * gainOther);
                            }
                            // Each level is the block sum plus the previous level, divided by
                            // 2048, so an earlier block still counts a little. Example: a previous
                            // level of 10 and a block summing to 204800 give (10 + 204800) / 2048
                            // = 100.
                            vo[0] /= 2048;
                            pi[0] /= 2048;
                            bas[0] /= 2048;
                            dr[0] /= 2048;
                            otr[0] /= 2048;
                            // Apply limiter to the mixed buffer
                            if (telrevoRT.instance == null) {
                                telrevoRT.instance = new telrevoRT();
                            }
                            // Takes 1024 frames in and writes 2048 shorts out; firstBlock is true
                            // only for the first block this thread processes.
                            telrevoRT.instance.procLimiter(mixBuffer, shortMixBuffer, 1024, firstBlock, 0.9f, 0.85f, 3f);
                            // AudioTrack.write with a short array blocks until the data is queued
                            // in streaming mode, which paces this loop to playback speed.
                            audioTrack.write(shortMixBuffer, 0, 2048);
                            firstBlock = false;

                            // Each block advances the position by 1024 frames, about 21.3 ms at 48
                            // frames per millisecond.
                            playbackFrame += 1024;
                        }
                        // UI refreshes are throttled to about one post per 50 ms.
                        if ((System.currentTimeMillis() - lastUITimelineTime > 50)) {
                        runOnUiThread
                                (new Runnable() {
                                     @Override
                                     public void run

                                             () {
                                         //********************* SLIDER TIME
                                         startTimeText.setText(AppConfig.formatTime(playbackFrame / 48));
                                         // The position is read on the UI thread when the task
                                         // runs, not when it was posted, and frames become
                                         // milliseconds by dividing by 48.
                                         float positionMs =
                                                 playbackFrame / 48.0f;
                                         if (playerSlider != null) {
                                             // setValue is guarded because the position can pass
                                             // valueTo by up to one block before the rewind: 48128
                                             // frames is 1002.7 ms on a 1000 ms slider.
                                             if (positionMs
                                                     >=
                                                     playerSlider.getValueFrom()
                                                     &&
                                                     positionMs <=
                                                             playerSlider.getValueTo
                                                                     ()) {
                                                 playerSlider.setValue(positionMs);
                                             }
                                         }
                                         //******* VISUALIZER
                                         int progress = Math.min(Math.abs(vo[0] / 25), 16);
                                         // The level is divided by 25, made positive and capped at
                                         // 16, so every key looked up exists in the mapping.
                                         vocalProgress.setImageResource(INTERNAL_PROGRESS_TO_RESOURCE_ID_MAPPING.get(progress));
                                         vocalProgress.setColorFilter(ContextCompat.getColor(SplitActivity.this, R.color.app_purple_shiny), PorterDuff.Mode.SRC_IN);
                                         progress = Math.min(Math.abs(pi[0] / 25), 16);
                                         pianoProgress.setImageResource(INTERNAL_PROGRESS_TO_RESOURCE_ID_MAPPING.get(progress));
                                         pianoProgress.setColorFilter(ContextCompat.getColor(SplitActivity.this, R.color.app_red_shiny), PorterDuff.Mode.SRC_IN);
                                         progress = Math.min(Math.abs(bas[0] / 25), 16);
                                         bassProgress.setImageResource(INTERNAL_PROGRESS_TO_RESOURCE_ID_MAPPING.get(progress));
                                         bassProgress.setColorFilter(ContextCompat.getColor(SplitActivity.this, R.color.app_blue_shiny), PorterDuff.Mode.SRC_IN);
                                         progress = Math.min(Math.abs(dr[0] / 25), 16);

                                         drumsProgress.setImageResource(INTERNAL_PROGRESS_TO_RESOURCE_ID_MAPPING.get(progress));
                                         drumsProgress.setColorFilter(ContextCompat.getColor(SplitActivity.this, R.color.app_green_shiny), PorterDuff.Mode.SRC_IN);
                                         progress = Math.min(Math.abs(otr[0] / 25), 16);
                                         otherProgress.setImageResource(INTERNAL_PROGRESS_TO_RESOURCE_ID_MAPPING.get(progress));
                                         otherProgress.setColorFilter(ContextCompat.getColor(SplitActivity.this, R.color.app_yellow_shiny), PorterDuff.Mode.SRC_IN);

                                     }
                                 }

                                );
                            lastUITimelineTime =
                                    System.currentTimeMillis();
                        }

                    } catch (Exception ex) {
                        // Errors in one block are swallowed, and the loop continues with its next
                        // turn.
                        ex.getMessage();
                    }

                }
            } catch (Exception ex) {
                // Errors while opening the readers end the thread silently.
                ex.getMessage();
            }

        }
    }
}
