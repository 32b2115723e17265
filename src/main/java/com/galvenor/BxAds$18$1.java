package com.galvenor;

import java.util.TimerTask;

/**
 * Runs 30 s after an unfilled interstitial request and asks AdColony for a new one.
 */
class BxAds$18$1 extends TimerTask {
    final BxAds$18 listener;

    BxAds$18$1(final BxAds$18 listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        // This runs on the Timer thread, so failures are only logged.
        try {
            BxAds.BxLog("ADCOLONY - onRequestNotFilled() - adColonyRequestTimer");
            BxAds.AdColonyLoadInterstitialAd();
        } catch (Exception e) {
            BxAds.BxLog("ADCOLONY - onRequestNotFilled() - adColonyRequestTimer - catch Exception: " + e);
        }
    }
}
