// Stand-in for the app's ExoPlayer copy's LoadEventInfo (source.LoadInfo); only passed along.
package source;

public final class LoadInfo {
}
