package com.galvenor;

import java.util.TimerTask;

/**
 * Runs 30 s after an unfilled rewarded request and asks AdColony for a new rewarded ad.
 */
class BxAds$19$1 extends TimerTask {
    final BxAds$19 listener;

    BxAds$19$1(final BxAds$19 listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        try {
            BxAds.BxLog("ADCOLONY - onRequestNotFilled() - adColonyRequestTimer");
            BxAds.AdColonyLoadRewardedAd();
        } catch (Exception e) {
            BxAds.BxLog("ADCOLONY - onRequestNotFilled() - adColonyRequestTimer - catch Exception: " + e);
        }
    }
}
