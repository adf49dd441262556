// Stand-in for an obfuscated argument check (hc.b_2; ExoPlayer's Assertions / Guava's Preconditions).
package hc;

public final class b_2 {
    private b_2() {
    }

    /** checkArgument */
    public static void j(boolean expression) {
        if (!expression) {
            throw new IllegalArgumentException();
        }
    }
}
