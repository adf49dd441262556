/*
 * Joins strings exactly as given, adding no separator between the parts.
 */
package strings;

/**
 * String joins used to build project paths and file names.
 */
public final class PathUtils {
    private PathUtils() {
    }

    /**
     * Appends to the caller's builder, so sb keeps a and b afterwards and the result begins with
     * whatever sb already held.
     */
    public static String appendPath(StringBuilder sb, String a, String b) {
        return sb.append(a).append(b).toString();
    }

    public static String fileNameOf(String prefix, String timestamp, String ext) {
        return prefix + timestamp + ext;
    }

    public static StringBuilder pathBuilder(String a, String b) {
        return new StringBuilder(a).append(b);
    }

    public static String concat3(String a, String b, String c) {
        return a + b + c;
    }
}
