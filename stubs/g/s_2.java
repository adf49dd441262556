// Stand-in for R8 string-concatenation outliners (obfuscated g.s_2).
package g;

public final class s_2 {
    private s_2() {
    }

    /** a + b + c */
    public static String r(String a, String b, String c) {
        return a + b + c;
    }

    /** sb.append(a).append(b).toString() */
    public static String i(StringBuilder sb, String a, String b) {
        return sb.append(a).append(b).toString();
    }
}
