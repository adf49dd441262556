// Stand-in for datatransport's Encoding (obfuscated b6.b_2): a named payload encoding.
package b6;

public final class b_2 {
    public final String a;

    public b_2(String name) {
        this.a = name;
    }
}
