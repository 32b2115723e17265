/*
 * Tracks one AdColony interstitial in static fields of BxAds and keeps it reloaded. A filled
 * request stores the ad and sets the flag, and opening tells Unity the ad was shown. Closing
 * clears both fields, tells Unity the ad hid and requests the next ad at once, while leaving the
 * app only clears them. An unfilled request clears them and schedules RetryTask, which reloads
 * from a background timer thread, so misses repeat every 30 s until a fill arrives.
 */
package com.galvenor;

import com.adcolony.sdk.AdColonyInterstitial;
import com.adcolony.sdk.AdColonyInterstitialListener;
import com.adcolony.sdk.AdColonyZone;

import java.util.Timer;
import java.util.TimerTask;

/**
 * Listener for the AdColony interstitial. _adColonyInterstitialAdAvailable and
 * _AdColonyInterstitialAd move together: both are set on fill and both are cleared on close, leave
 * or no fill.
 */
class AdColonyInterstitialAdListener extends AdColonyInterstitialListener {
    /**
     * Daemon timer, so pending retries never keep the process alive. One static instance serves
     * every listener object of this class, so all retry tasks run one after another on its single
     * thread.
     */
    private static final Timer retryTimer = new Timer(true);

    @Override
    public void onClosed(final AdColonyInterstitial adColonyInterstitial) {
        BxAds.BxLog("ADCOLONY - onClosed()");
        super.onClosed(adColonyInterstitial);
        // Cleared before the reload below, so no ad counts as available until onRequestFilled sets
        // both again.
        BxAds._adColonyInterstitialAdAvailable = false;
        BxAds._AdColonyInterstitialAd = null;
        BxAds.OnInterstitialHide();
        // The next request starts right after the close, so the ad is replaced without waiting for
        // the retry timer.
        BxAds.AdColonyLoadInterstitialAd();
    }

    @Override
    public void onLeftApplication(final AdColonyInterstitial adColonyInterstitial) {
        BxAds.BxLog("ADCOLONY - onLeftApplication()");
        super.onLeftApplication(adColonyInterstitial);
        // Unlike onClosed, no reload is requested and Unity is not told the ad hid; the ad becomes
        // available again only when a later request fills.
        BxAds._adColonyInterstitialAdAvailable = false;
        BxAds._AdColonyInterstitialAd = null;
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
        BxAds._adColonyInterstitialAdAvailable = true;
        BxAds._AdColonyInterstitialAd = adColonyInterstitial;
    }

    @Override
    public void onRequestNotFilled(final AdColonyZone adColonyZone) {
        BxAds.BxLog("ADCOLONY - onRequestNotFilled()");
        super.onRequestNotFilled(adColonyZone);
        BxAds._adColonyInterstitialAdAvailable = false;
        BxAds._AdColonyInterstitialAd = null;
        // Each miss schedules one retry after 30000 ms on the shared retryTimer; a further miss
        // schedules another retry.
        retryTimer.schedule(new RetryTask(), 30000L);
    }

    /**
     * Runs 30 s after an unfilled interstitial request and asks AdColony for a new one.
     */
    private class RetryTask extends TimerTask {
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
}
