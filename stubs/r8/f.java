// Stand-in for AdMob's AdRequest (ad service), in the app's shrunk form; a_2 is its Builder.
package r8;

public class f {
    public f(a_2 builder) {
    }

    public static class a_2 {
    }
}
