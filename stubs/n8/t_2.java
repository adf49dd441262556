// Stand-in for the app's obfuscated copy of ExoPlayer's DefaultLoadErrorHandlingPolicy.
package n8;

import com.google.android.exoplayer2.upstream.DefaultLoadErrorHandlingPolicy;

public final class t_2 extends DefaultLoadErrorHandlingPolicy {
}
