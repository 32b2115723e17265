package com.galvenor;

import com.google.android.gms.ads.AdListener;

/**
 * Banner listener. It only logs load results, and it reports an opened banner through the
 * interstitial-shown callback.
 */
class BxAds$33$1 extends AdListener {
    final BxAds$33 bannerTask;

    BxAds$33$1(final BxAds$33 bannerTask) {
        this.bannerTask = bannerTask;
    }

    public void onAdClosed() {
    }

    public void onAdFailedToLoad(final int n) {
        BxAds.BxLog("onAdFailedToLoad - errorCode = " + Integer.toString(n) + "\nList: " + Integer.toString(0) + "-" + Integer.toString(1) + "-" + Integer.toString(2) + "-" + Integer.toString(3));
    }

    public void onAdLeftApplication() {
    }

    public void onAdLoaded() {
        BxAds.BxLog("onAdLoaded ");
    }

    public void onAdOpened() {
        BxAds.OnInterstitialSuccesfullyShowed();
    }
}
