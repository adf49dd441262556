// Stand-in for an R8 string-concatenation outliner (obfuscated android.support.v4.media.session.a_2).
package android.support.v4.media.session;

public final class a_2 {
    private a_2() {
    }

    /** a + b */
    public static String k(String a, String b) {
        return a + b;
    }
}
