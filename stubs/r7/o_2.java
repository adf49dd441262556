// Stand-in for the app's obfuscated copy of ExoPlayer's LoadEventInfo (r7.o_2); only passed along.
package r7;

public final class o_2 {
}
