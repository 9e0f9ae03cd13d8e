// Stand-in for the ironSource mediation SDK: the interstitial listener. b() is "the ad closed".
package c.i.e.h2;

import c.i.e.e2.c_2;

public interface m {
    void c();

    void d();

    void b();

    void a(c_2 error);

    void a();

    void b(c_2 error);

    void onInterstitialAdClicked();
}
