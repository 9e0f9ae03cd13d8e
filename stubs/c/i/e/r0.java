// Stand-in for the ironSource mediation SDK. No ad network is reached: an ad "shows" and closes at
// once, and the listeners hear of it later on the main thread, as from the real SDK.
package c.i.e;

import android.os.Handler;
import android.os.Looper;

import c.i.e.e2.d_2;
import c.i.e.h2.m;

public class r0 {
    public static class c_2 {
        public static final r0 a = new r0();
    }

    public final d_2 g = new d_2();
    public final s1 h = s1.c();
    public boolean interstitialReady;
    public m interstitialListener;
    private final Handler mainThread = new Handler(Looper.getMainLooper());

    /** Shows the loaded interstitial; the listener set by then hears that it closed. */
    public void l(String placement) {
        interstitialReady = false;
        mainThread.post(() -> {
            if (interstitialListener != null)
                interstitialListener.b();
        });
    }

    /** Shows the rewarded video: its listener hears that it opened, then that it closed. */
    public void m(String placement) {
        mainThread.post(() -> {
            if (h.a != null) {
                h.a.onRewardedVideoAdOpened();
                h.a.onRewardedVideoAdClosed();
            }
        });
    }
}
