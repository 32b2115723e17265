package com.galvenor;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;

class BxAds$36$1 extends AdListener {
    final BxAds$36 interstitialTask;

    BxAds$36$1(final BxAds$36 interstitialTask) {
        this.interstitialTask = interstitialTask;
    }

    /**
     * Clears _admobOnExit once the ad has closed.
     */
    public void onAdClosed() {
        BxAds.OnInterstitialHide();
        BxAds._admobOnExit = 0;
    }

    public void onAdFailedToLoad(final int errorCode) {
        BxAds.BxLog(" INTESTITIAL - onAdFailedToLoad - errorCode = " + errorCode + "\nList: " + AdRequest.ERROR_CODE_INTERNAL_ERROR + "-" + AdRequest.ERROR_CODE_INVALID_REQUEST
                + "-" + AdRequest.ERROR_CODE_NETWORK_ERROR + "-" + AdRequest.ERROR_CODE_NO_FILL);
    }

    public void onAdLeftApplication() {
    }

    public void onAdLoaded() {
        // These flags are ints used as booleans. _admobOnExit becomes 1 only when _adShowingOnExit
        // is 0 at load time.
        BxAds._isAdMobInterstitialAvailable = 1;
        if (BxAds._adShowingOnExit == 0) {
            BxAds._admobOnExit = 1;
        }
    }

    public void onAdOpened() {
        BxAds.OnInterstitialSuccesfullyShowed();
    }
}
