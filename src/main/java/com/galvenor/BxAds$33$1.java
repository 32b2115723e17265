package com.galvenor;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;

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

    public void onAdFailedToLoad(final int errorCode) {
        BxAds.BxLog("onAdFailedToLoad - errorCode = " + errorCode + "\nList: " + AdRequest.ERROR_CODE_INTERNAL_ERROR + "-" + AdRequest.ERROR_CODE_INVALID_REQUEST
                + "-" + AdRequest.ERROR_CODE_NETWORK_ERROR + "-" + AdRequest.ERROR_CODE_NO_FILL);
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
