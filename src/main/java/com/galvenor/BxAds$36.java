package com.galvenor;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

class BxAds$36 implements Runnable {
    private final String interstitialId;

    BxAds$36(final String interstitialId) {
        this.interstitialId = interstitialId;
    }

    @Override
    public void run() {
        BxAds._adMobInterstitial = new InterstitialAd(BxAds._mainActivity);
        BxAds._adMobInterstitial.setAdUnitId(this.interstitialId);
        BxAds._adMobInterstitial.loadAd(new AdRequest.Builder().build());
        BxAds._adMobInterstitial.setAdListener(new BxAds$36$1(this));
    }
}
