// Stand-in for the app's obfuscated copy of ExoPlayer's FlagSet.
package o8;

public final class i_2 {
}
