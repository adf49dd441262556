/*
 * Holds the SplashActivity in a public field for the picker's callbacks; the class body adds no
 * behaviour beyond that reference.
 */
package app.splash;

import geeks.appz.spleeter.splash.SplashActivity;
import language.LanguagePickerFragment;

/** Ties the language picker to the splash screen it was opened from. */
public final class LanguagePickerHost implements LanguagePickerFragment.Listener {
    public final SplashActivity activity;

    public LanguagePickerHost(SplashActivity activity) {
        this.activity = activity;
    }
}
