// Stand-in for CameraX video's MediaSpec (obfuscated h0.q_2): only its audio spec is read.
package h0;

public final class q_2 {
    private final a_2 audioSpec;

    public q_2(a_2 audioSpec) {
        this.audioSpec = audioSpec;
    }

    /** getAudioSpec() */
    public a_2 b() {
        return audioSpec;
    }
}
