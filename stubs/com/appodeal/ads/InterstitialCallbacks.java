// Stand-in for the Appodeal SDK: the interstitial callbacks.
package com.appodeal.ads;

public interface InterstitialCallbacks {
    void onInterstitialShowFailed();
}
