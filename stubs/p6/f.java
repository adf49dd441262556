// Stand-in for the app's obfuscated copy of ExoPlayer's Bundleable (p6.f) and its Creator (f.a_2).
package p6;

import android.os.Bundle;

public interface f {
    interface a_2 {
        f fromBundle(Bundle bundle);
    }
}
