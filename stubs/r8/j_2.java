// Stand-in for AdMob's FullScreenContentCallback (ad service), in the app's shrunk form: a clicked,
// b dismissed, c failed to show, d impression, e shown.
package r8;

public abstract class j_2 {
    public void a() {
    }

    public void b() {
    }

    public void c() {
    }

    public void d() {
    }

    public void e() {
    }
}
