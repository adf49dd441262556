/*
 * Callback from LanguageAdapter with the tapped row and its language.
 */
package language;

import android.view.View;

/** Told when a language row is tapped. */
public interface ItemListener {
    void onItemClicked(View view, LocaleItem item);
}
