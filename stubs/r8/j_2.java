// Stand-in for AdMob's FullScreenContentCallback (ad service), in the app's shrunk form: a clicked,
// b dismissed, c failed to show, d impression, e shown.
package r8;

import ads.AdContentCallback;

public abstract class j_2 extends AdContentCallback {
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

    @Override
    public void onAdClicked() {
        a();
    }

    @Override
    public void onAdDismissed() {
        b();
    }

    @Override
    public void onAdFailedToShow() {
        c();
    }

    @Override
    public void onAdImpression() {
        d();
    }

    @Override
    public void onAdShown() {
        e();
    }
}
