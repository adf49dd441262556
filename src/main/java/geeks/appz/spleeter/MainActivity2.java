/*
 * Hosts two tabs over one fragment container. selectTab swaps the tab fragment and clears the back
 * stack, so a chat opened from the topics tab is closed, and it keeps selectedIndex and the tab
 * markers in step. selectedIndex is saved and restored across recreation. Shared audio arrives by
 * intent at start or in onNewIntent, picked audio by onActivityResult, and both go to
 * AppNavigator.openSplit. Consent and the review flow start only on a fresh start.
 */
package geeks.appz.spleeter;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.google.android.play.core.review.ReviewManager;
import com.google.android.play.core.review.ReviewManagerFactory;

import app.callbacks.FirstOptionClickListener;
import app.callbacks.ReviewCompleteListener;
import app.callbacks.SecondOptionClickListener;
import app.callbacks.SettingsClickListener;
import app.util.AppNavigator;
import geeks.appz.spleeter.aiart.AIArtFragment;
import geeks.appz.spleeter.topics.TopicsFragment;

/**
 * The main screen: tab 0 shows AIArtFragment (pick a song to split), tab 1 shows TopicsFragment,
 * from which a topic opens ChatFragment in the same container. Audio shared from another app
 * (String extra R.string.shared_audio_uri) and audio picked on tab 0 (request 8000) open
 * SplitActivity.
 */
public class MainActivity2 extends BaseAppCompatActivity {
    public static final int DEFAULT_INDEX = 0;
    public static final int REQUEST_PICK_AUDIO = 8000;

    /**
     * -1 matches no tab, so the first selectTab call never takes its early return.
     */
    public int selectedIndex = -1;
    public View firstOption;
    public View secondOption;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main2);
        firstOption = findViewById(R.id.tab_first_option);
        secondOption = findViewById(R.id.tab_second_option);
        firstOption.setOnClickListener(new FirstOptionClickListener(this));
        secondOption.setOnClickListener(new SecondOptionClickListener(this));
        findViewById(R.id.button_settings).setOnClickListener(new SettingsClickListener(this));

        // On recreation the FragmentManager restores the shown fragment itself, so only the index
        // and tab markers are restored here.
        if (savedInstanceState == null) {
            selectTab(this, DEFAULT_INDEX);
            openSharedAudio(getIntent());
            // Consent is gathered once per start (the form shows only where required), then a review is asked for.
            if (ConsentManager.instance == null) {
                ConsentManager.instance = new ConsentManager(getApplicationContext());
            }
            // The form error is ignored; the screen works the same whether consent gathering
            // failed or not.
            ConsentManager.instance.gatherConsent(this, formError -> { });
            ReviewManager reviewManager = ReviewManagerFactory.create(this);
            // The review request runs alongside consent gathering; ReviewCompleteListener receives
            // the request's result together with the manager.
            reviewManager.requestReviewFlow().addOnCompleteListener(new ReviewCompleteListener(this, reviewManager));
        } else {
            // Falls back to tab 0 if the key is absent.
            selectedIndex = savedInstanceState.getInt("selected_tab", DEFAULT_INDEX);
            markTabs();
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt("selected_tab", selectedIndex);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replacing the stored intent keeps getIntent in step with the newest delivery.
        setIntent(intent);
        openSharedAudio(intent);
    }

    /** Audio shared into the app arrives as a String Uri; SplitActivity gets it parsed back. */
    private void openSharedAudio(Intent intent) {
        if (intent == null) {
            return;
        }
        String key = getString(R.string.shared_audio_uri);
        String shared = intent.getStringExtra(key);
        if (shared != null) {
            // Consumed once, so a later onNewIntent or recreation does not open it again.
            intent.removeExtra(key);
            AppNavigator.openSplit(this, Uri.parse(shared), true);
        }
    }

    /** The audio chosen in AIArtFragment's picker (started from this activity) goes to the split screen. */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Other request codes, a cancelled pick or a result without a Uri are ignored.
        if (requestCode == REQUEST_PICK_AUDIO && resultCode == RESULT_OK && data != null && data.getData() != null) {
            AppNavigator.openSplit(this, data.getData(), false);
        }
    }

    /** Shows tab 0 (AI art) or tab 1 (topics); an open chat is closed with it. */
    public static void selectTab(MainActivity2 activity, int index) {
        FragmentManager fragmentManager = activity.getSupportFragmentManager();
        // Committing after onSaveInstanceState would throw, so a tab change at that point is
        // dropped and the markers stay as they were.
        if (fragmentManager.isStateSaved()) {
            return;
        }
        Fragment current = fragmentManager.findFragmentById(R.id.main_fragment_container);
        // Re-tapping the shown tab does nothing, unless a chat is on the back stack; then it falls
        // through to close the chat. The null check covers the first call, before any fragment is
        // attached.
        if (index == activity.selectedIndex && current != null && fragmentManager.getBackStackEntryCount() == 0) {
            return;
        }
        // Pops every back-stack entry, closing an open chat before the tab fragment is replaced.
        fragmentManager.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
        // Any index other than 1 shows AIArtFragment: selectTab(a, 5) shows tab 0 and stores 0.
        Fragment fragment = index == 1 ? new TopicsFragment() : new AIArtFragment();
        fragmentManager.beginTransaction()
                .replace(R.id.main_fragment_container, fragment)
                .commit();
        activity.selectedIndex = index == 1 ? 1 : 0;
        activity.markTabs();
    }

    private void markTabs() {
        // Relies on onCreate having looked up the tab views after setContentView.
        firstOption.setSelected(selectedIndex == 0);
        secondOption.setSelected(selectedIndex == 1);
    }
}
