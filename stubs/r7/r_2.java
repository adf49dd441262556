// Stand-in for the app's obfuscated copy of ExoPlayer's MediaLoadData (r7.r_2); only passed along.
package r7;

public final class r_2 {
}
