// Stand-in for the ironSource mediation SDK's static calls for interstitials.
package c.h.b.b.f.a;

import c.i.e.h2.m;
import c.i.e.r0;

public class e0 {
    /** Loads an interstitial: with no ad network, one is ready at once. */
    public static void c() {
        r0.c_2.a.interstitialReady = true;
    }

    public static boolean b() {
        return r0.c_2.a.interstitialReady;
    }

    public static void a(m listener) {
        r0.c_2.a.interstitialListener = listener;
    }
}
