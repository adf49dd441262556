// Stand-in for the app's ExoPlayer copy's MediaSource as the camera code names it (source.Source), with its MediaPeriodId.
package source;

public interface Source {
    /** MediaPeriodId */
    final class PeriodId {
    }
}
