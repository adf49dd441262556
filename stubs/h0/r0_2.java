// Stand-in for CameraX video's VideoRecordEvent base (obfuscated h0.r0_2). The nested markers are the
// obfuscated event kinds: a_2 Finalize, b_2 Pause, c_2 Resume, d_2 Start.
package h0;

public abstract class r0_2 {
    /** Finalize */
    public interface a_2 {
    }

    /** Pause */
    public interface b_2 {
    }

    /** Resume */
    public interface c_2 {
    }

    /** Start */
    public interface d_2 {
    }
}
