// Stand-in for AndroidX core's AccessibilityViewCommand (obfuscated r1.k_2).
package r1;

import android.view.View;

public interface k_2 {
    /** perform(view, arguments): true when the command was handled. */
    boolean a(View view);
}
