/*
 * Shows a splash screen that loops an animated logo and fades in a slogan while it listens for the
 * remote "config" document. Once the config arrives, it shows a forced-upgrade dialog, offers an
 * optional update, or moves on. Every path forward goes through proceedToNext, which counts calls
 * in readyCount so that only the first one opens the login or main screen. That navigation waits
 * until 2.5 seconds after the moment onCreate records in startTimeMillis. An audio file shared
 * into the app is kept in pendingAudioUri and handed to the main screen. After the user accepts an
 * upgrade, onResume checks the version again on return.
 */
package geeks.appz.spleeter.splash;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.preference.PreferenceManager;
import android.view.View;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import app.callbacks.ConfigCallback;
import app.callbacks.ConfigListener;
import config.AppConfig;
import database.FirestoreDocumentRef;
import database.FirestoreProvider;
import app.splash.LanguagePickerHost;
import app.splash.PlaybackStarter;
import app.splash.PlaybackStateListener;
import app.util.AppNavigator;
import app.util.DialogListener;
import app.util.FadeInTimer;
import billing.BillingManager;

import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.ui.StyledPlayerView;
import com.google.android.exoplayer2.upstream.RawResourceDataSource;
import com.google.firebase.analytics.FirebaseAnalytics;

import geeks.appz.spleeter.BaseAppCompatActivity;
import geeks.appz.spleeter.R;

import java.util.Objects;
import java.util.concurrent.atomic.AtomicInteger;

import language.LanguagePickerFragment;

@SuppressWarnings({"CanBeFinal", "unused"})
public class SplashActivity extends BaseAppCompatActivity {
    // Stays null when the inflated layout has no player_logo view; then no player is built and
    // onDestroy has nothing to release.
    public StyledPlayerView playerView;
    // Null unless the launch intent shared an audio stream; openMainWithUri receives it as is.
    public Uri pendingAudioUri;
    // Counts calls to proceedToNext; only the call that raises it to 1 navigates. The config,
    // dialog and player-error paths can therefore all call it without opening two screens, and the
    // atomic increment keeps that check exact.
    public final AtomicInteger readyCount = new AtomicInteger(0);
    // Set by the upgrade button; onResume only rechecks the version when this is true.
    public boolean upgradeAccepted = false;
    // Holds -1 until onCreate sets it.
    public long startTimeMillis = -1L;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // If inflating the player layout throws, the event is logged to analytics and the layout
        // without the player is used instead.
        try{
            setContentView(R.layout.activity_splash);
        }catch (Exception e ) {
            try {
                Bundle b = new Bundle();
                FirebaseAnalytics.getInstance(this).logEvent("splash_no_player", b);
                b.toString();
            }catch (Exception ee ) {}
            setContentView(R.layout.activity_splash_no_player);
        }


        // The splash duration in proceedToNext is measured from here, after the layout is
        // inflated, on the clock the Handler delay below runs on (the wall clock may jump).
        startTimeMillis = SystemClock.uptimeMillis();

        Intent intent = getIntent();
        String action = intent != null ? intent.getAction() : null;
        String type = intent != null ? intent.getType() : null;
        // Only an ACTION_SEND whose MIME type starts with "audio/" keeps its EXTRA_STREAM Uri;
        // other shares leave pendingAudioUri null.
        if (Intent.ACTION_SEND.equals(action) && type != null) {
            if (type.startsWith("audio/")) {
                pendingAudioUri = intent.getParcelableExtra(Intent.EXTRA_STREAM);
            }
        }

        BillingManager.getInstance().initialize(this);

        playerView = findViewById(R.id.player_logo);
        if (playerView != null) {
            try {
                // The player is built only when the layout has the logo view.
                ExoPlayer player = new ExoPlayer.Builder(this).build();
                if (playerView == null) {
                    playerView = findViewById(R.id.player_logo);
                }
                Objects.toString(playerView);

                if (playerView != null) {
                    playerView.setPlayer(player);
                }

                // Loops the logo so it keeps playing however long the config takes to arrive; it is
                // released in onDestroy.
                player.setRepeatMode(Player.REPEAT_MODE_ALL);
                Uri rawResourceUri = RawResourceDataSource.buildRawResourceUri(R.raw.animated_logo);
                MediaItem mediaItem = new MediaItem.Builder()
                        .setUri(rawResourceUri)
                        .build();


                player.setMediaItem(mediaItem);
                player.prepare();

                View sloganView = findViewById(R.id.text_view_slogen);
                FadeInTimer timer = new FadeInTimer(4000, 400, sloganView);
                timer.start();

                player.addListener(new PlaybackStateListener());

                // Playback is started by a PlaybackStarter posted 50 ms later on the main looper,
                // not directly here.
                new Handler(Looper.getMainLooper()).postDelayed(new PlaybackStarter(player), 50);
            }catch (Exception ex) {
                ex.getMessage();
                if (playerView != null) playerView.setVisibility(View.GONE);
                proceedToNext();
            }
        }

        // The config listener is registered whatever happened with the player; its onConfigReady
        // picks the dialog or calls proceedToNext.
        ConfigListener configListener = new SplashConfigListener();
        FirestoreDocumentRef doc = FirestoreProvider.getInstance().database().document("config");
        doc.listen(new ConfigCallback(doc, configListener));
    }

    @Override
    public final void onResume() {
        super.onResume();
        if (upgradeAccepted) {
            // The installed version is fixed at 15 here. If forceUpgradeVersion is at or below it,
            // the splash moves on after the user returns; otherwise the forced dialog appears
            // again.
            int version = 15;
            if (version >= AppConfig.forceUpgradeVersion) {
                proceedToNext();
            } else {
                showForceUpgradeDialog();
            }
        }
    }

    @Override
    public final void onDestroy() {
        // The looping logo player lives as long as this screen.
        if (playerView != null && playerView.getPlayer() != null) playerView.getPlayer().release();
        super.onDestroy();
    }

    // Navigates at most once, to login when AppConfig.loginRequired holds at navigation time and
    // otherwise to the main screen with any shared audio Uri.
    public final void proceedToNext() {
        // Only the first call navigates; later calls return here.
        int current = readyCount.incrementAndGet();
        if (current > 1) return;

        // Calculate when to navigate (2.5 seconds total)
        final long SPLASH_DURATION = 2500;
        // Example: called 800 ms after onCreate, remainingTime is 1700 and navigation is posted
        // that far out. Called at 3000 ms, it is -500 and navigation happens at once.
        long elapsedTime = SystemClock.uptimeMillis() - startTimeMillis;
        long remainingTime = SPLASH_DURATION - elapsedTime;

        if (remainingTime > 0) {
            // Wait for the remaining time before navigating
            new Handler(Looper.getMainLooper()).postDelayed(() -> {
                if (isFinishing()) return; // the language picker already moved on
                if (AppConfig.loginRequired) {
                    AppNavigator.openLogin(this);
                } else {
                    AppNavigator.openMainWithUri(this, pendingAudioUri);
                }
                // Finishing removes the splash, so backing out of the next screen does not return
                // here.
                finish();
            }, remainingTime);
        } else {
            // Navigate immediately if more than 2.5 seconds have passed
            if (AppConfig.loginRequired) {
                AppNavigator.openLogin(this);
            } else {
                AppNavigator.openMainWithUri(this, pendingAudioUri);
            }
            finish();
        }
    }

    // Only onPositive is handled: it sets upgradeAccepted and opens rateApp, and the next onResume
    // decides whether the user may continue.
    public final void showForceUpgradeDialog() {
        AppNavigator.showDialog(this,
                getString(R.string.app_force_upgrade_title),
                getString(R.string.app_force_upgrade_text),
                getString(R.string.app_force_upgrade_button),
                null, false, 0,
                new DialogListener() {
                    @Override
                    public void onPositive() {
                        upgradeAccepted = true;
                        AppNavigator.rateApp(SplashActivity.this);
                    }
                });
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // For request 1000, SHOW_BILLING_ON_STARTUP is cleared with a synchronous commit before
        // navigating. Navigation here skips proceedToNext, so there is no readyCount check and no
        // splash delay, and no audio Uri is passed.
        if (requestCode == 1000) {
            try {
                PreferenceManager.getDefaultSharedPreferences(this)
                        .edit()
                        .putBoolean("SHOW_BILLING_ON_STARTUP", false)
                        .commit();
            }catch (Exception ex) {}
            if (AppConfig.loginRequired) {
                AppNavigator.openLogin(this);
            } else {
                AppNavigator.openMainWithUri(this, null);
            }
            finish();
        }
    }

    @Override
    public final void onBackPressed() {
        // Back asks for confirmation: the positive answer exits, while the negative answer opens
        // the language picker.
        AppNavigator.showDialog(this, getString(R.string.are_you_sure), getString(R.string.are_you_sure_want_exit), getString(R.string.yes), getString(R.string.no),
                false, 1, new DialogListener() {
                    @Override
                    public void onNegative() {
                        SplashActivity activity = SplashActivity.this;
                        LanguagePickerHost host = new LanguagePickerHost(activity);
                        try {
                            // Any exception while building or showing the picker is swallowed, and
                            // the splash stays as it is.
                            DialogFragment dialog = new LanguagePickerFragment(activity, host);
                            FragmentManager fragmentManager = activity.getSupportFragmentManager();
                            dialog.show(fragmentManager, "LanguagePickerFragment");
                        } catch (Exception e) {}
                    }

                    @Override
                    public void onPositive() {
                        // Runs the base back handling, then finishes the splash.
                        SplashActivity.super.onBackPressed();
                        finish();
                    }
                });
    }

    // Runs once the config is loaded. Below forceUpgradeVersion, it shows the forced dialog; below
    // latestVersionCode, it shows the optional update dialog handled by UpdateDialogCallback;
    // otherwise it proceeds. Example: version 15, forceUpgradeVersion 10 and latestVersionCode 17
    // give the optional dialog.
    private final class SplashConfigListener implements ConfigListener {
        @Override
        public void onConfigReady() {
            int version = 15;
            if (version < AppConfig.forceUpgradeVersion) {
                showForceUpgradeDialog();
            } else if (version < AppConfig.latestVersionCode) {
                AppNavigator.showDialog(SplashActivity.this,
                        getString(R.string.app_update_title),
                        getString(R.string.app_update_text),
                        getString(R.string.app_update_button),
                        getString(R.string.later),
                        false, 0,
                        new UpdateDialogCallback(SplashActivity.this));
            } else {
                proceedToNext();
            }
        }
    }
}
