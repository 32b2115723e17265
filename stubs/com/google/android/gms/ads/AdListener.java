/*
 * Lacks the real class's onAdClicked and onAdImpression callbacks.
 */
package com.google.android.gms.ads;

/**
 * Stand-in for the Google Mobile Ads 19 API: the served SDK cannot load or show an ad
 * without Google's ad server and Play services. Hears what became of a banner or an interstitial.
 */
public abstract class AdListener {
    public void onAdClosed() {
    }

    public void onAdFailedToLoad(int errorCode) {
    }

    public void onAdLeftApplication() {
    }

    public void onAdLoaded() {
    }

    public void onAdOpened() {
    }
}
