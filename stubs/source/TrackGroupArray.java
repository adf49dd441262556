// Stand-in for ExoPlayer's TrackGroup as the obfuscated code names it (source.TrackGroupArray): the number of tracks.
package source;

public final class TrackGroupArray {
    public final int length;

    public TrackGroupArray(int length) {
        this.length = length;
    }
}
