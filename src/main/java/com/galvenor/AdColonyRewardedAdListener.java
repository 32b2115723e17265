/*
 * Tracks one AdColony rewarded ad in BxAds static fields and keeps it reloaded, even though it is
 * delivered through the interstitial listener type. A fill stores the ad and raises the flag. Open
 * and close go to Unity through the same interstitial shown and hide messages, and a close clears
 * both fields and loads the next rewarded ad. An unfilled request clears them and schedules
 * RetryTask 30 s later on a daemon timer, repeating on each miss.
 */
package com.galvenor;

import com.adcolony.sdk.AdColonyInterstitial;
import com.adcolony.sdk.AdColonyInterstitialListener;
import com.adcolony.sdk.AdColonyZone;

import java.util.Timer;
import java.util.TimerTask;

/**
 * Same flow as the interstitial listener, but it keeps _adColonyRewardedAdAvailable and
 * _AdColonyRewardedAd in step.
 */
class AdColonyRewardedAdListener extends AdColonyInterstitialListener {
    /**
     * This is a separate static daemon timer from the interstitial listener's, so rewarded retries
     * run on their own thread.
     */
    private static final Timer retryTimer = new Timer(true);

    @Override
    public void onClosed(final AdColonyInterstitial adColonyInterstitial) {
        super.onClosed(adColonyInterstitial);
        BxAds.BxLog("ADCOLONY - onClosed()");
        // Cleared before the reload below, so nothing counts as available until onRequestFilled
        // sets both again.
        BxAds._adColonyRewardedAdAvailable = false;
        BxAds._AdColonyRewardedAd = null;
        BxAds.OnInterstitialHide();
        BxAds.AdColonyLoadRewardedAd();
    }

    @Override
    public void onLeftApplication(final AdColonyInterstitial adColonyInterstitial) {
        super.onLeftApplication(adColonyInterstitial);
        BxAds.BxLog("ADCOLONY - onLeftApplication()");
        // No reload starts here; the next rewarded ad arrives only through a later
        // onRequestFilled.
        BxAds._adColonyRewardedAdAvailable = false;
        BxAds._AdColonyRewardedAd = null;
    }

    @Override
    public void onOpened(final AdColonyInterstitial adColonyInterstitial) {
        BxAds.BxLog("ADCOLONY - onOpened()");
        super.onOpened(adColonyInterstitial);
        BxAds.OnInterstitialSuccesfullyShowed();
    }

    @Override
    public void onRequestFilled(final AdColonyInterstitial adColonyInterstitial) {
        BxAds.BxLog("ADCOLONY - onRequestFilled()");
        BxAds._adColonyRewardedAdAvailable = true;
        BxAds._AdColonyRewardedAd = adColonyInterstitial;
    }

    @Override
    public void onRequestNotFilled(final AdColonyZone adColonyZone) {
        BxAds.BxLog("ADCOLONY - onRequestNotFilled()");
        super.onRequestNotFilled(adColonyZone);
        BxAds._adColonyRewardedAdAvailable = false;
        BxAds._AdColonyRewardedAd = null;
        // Retries after 30000 ms on the shared retryTimer; each further miss schedules another retry.
        retryTimer.schedule(new RetryTask(), 30000L);
    }

    /**
     * Runs 30 s after an unfilled rewarded request and asks AdColony for a new rewarded ad.
     */
    private class RetryTask extends TimerTask {
        @Override
        public void run() {
            // Exceptions from the reload are caught and logged because an exception escaping a
            // TimerTask would end the timer thread and drop every retry scheduled after it.
            try {
                BxAds.BxLog("ADCOLONY - onRequestNotFilled() - adColonyRequestTimer");
                BxAds.AdColonyLoadRewardedAd();
            } catch (Exception e) {
                BxAds.BxLog("ADCOLONY - onRequestNotFilled() - adColonyRequestTimer - catch Exception: " + e);
            }
        }
    }
}
