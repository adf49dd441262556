// Stand-in for the app's ExoPlayer copy's MediaLoadData (source.LoadData); only passed along.
package source;

public final class LoadData {
}
