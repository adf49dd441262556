// Stand-in for Kotlin's Intrinsics as the obfuscated code names it (intrinsics.NullChecks).
package intrinsics;

public final class NullChecks {
    private NullChecks() {
    }

    /** checkNotNullParameter: a null argument throws NullPointerException naming the parameter. */
    public static void checkParameter(Object value, String name) {
        if (value == null) {
            throw new NullPointerException("Parameter specified as non-null is null: parameter " + name);
        }
    }
}
