/*
 * Receives Facebook interstitial callbacks for one BxAds.FBInterstitial and keeps its _available
 * flag in step. Loading sets the flag, while display clears it and sends the shown message to
 * Unity. Dismissal sends the hide message and calls Load on the same interstitial to fetch the
 * next ad. Clicks and impressions are only logged.
 */
package com.galvenor;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAdListener;

/**
 * _available is true from load until the ad is displayed, and a dismissal starts the next load.
 */
class FBInterstitialListener implements InterstitialAdListener {
    /**
     * This listener sets this interstitial's flag and calls its Load, so each listener serves
     * exactly one interstitial.
     */
    final BxAds.FBInterstitial interstitial;

    FBInterstitialListener(final BxAds.FBInterstitial interstitial) {
        this.interstitial = interstitial;
    }

    public void onAdClicked(final Ad ad) {
        BxAds.BxLog("FACEBOOK - onAdClicked()");
    }

    public void onAdLoaded(final Ad ad) {
        BxAds.BxLog("FACEBOOK - onAdLoaded()");
        interstitial._available = true;
    }

    public void onError(final Ad ad, final AdError adError) {
        // Errors are only logged; _available is left unchanged and no reload starts here.
        BxAds.BxLog("FACEBOOK - onError(): " + adError.getErrorMessage());
    }

    public void onInterstitialDismissed(final Ad ad) {
        BxAds.BxLog("FACEBOOK - onInterstitialDismissed()");
        BxAds.OnInterstitialHide();
        interstitial.Load();
    }

    public void onInterstitialDisplayed(final Ad ad) {
        BxAds.BxLog("FACEBOOK - onInterstitialDisplayed()");
        interstitial._available = false;
        BxAds.OnInterstitialSuccesfullyShowed();
    }

    public void onLoggingImpression(final Ad ad) {
        BxAds.BxLog("FACEBOOK - onLoggingImpression()");
    }
}
