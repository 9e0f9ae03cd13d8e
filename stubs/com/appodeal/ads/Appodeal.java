// Stand-in for the Appodeal SDK. No ad network is reached, so nothing is ever cached and every show
// fails; the interstitial callbacks hear of it later on the main thread, as from the real SDK.
package com.appodeal.ads;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

public class Appodeal {
    public static final int INTERSTITIAL = 3;
    private static InterstitialCallbacks interstitialCallbacks;

    public static void cache(Activity activity, int adTypes) {
    }

    public static void setNativeCallbacks(NativeCallbacks callbacks) {
    }

    public static boolean show(Activity activity, int adTypes) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (interstitialCallbacks != null)
                interstitialCallbacks.onInterstitialShowFailed();
        });
        return false;
    }

    public static void setInterstitialCallbacks(InterstitialCallbacks callbacks) {
        interstitialCallbacks = callbacks;
    }
}
