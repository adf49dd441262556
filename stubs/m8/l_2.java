// Stand-in for an obfuscated library click handler (m8.l_2) reached by the merged click listener
// com.applovin.impl.a.a.b.a.d_2 (case 5); its origin is unknown and nothing constructs it, so a click
// does nothing.
package m8;

import android.view.View;

public class l_2 {
    public static void a(l_2 target, View view) {
    }
}
