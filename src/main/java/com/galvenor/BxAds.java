/*
 * Holds the plug-in's shared state in static fields and bridges Android ad code to Unity.
 * Listeners for AdColony, Facebook and AdMob write ad objects and availability flags here, and
 * they report shown and hidden ads through two fixed messages to the "BxAds" Unity object. AdMob
 * banner creation and interstitial loading are wrapped in Runnables and posted to the activity's
 * UI thread, and their listeners then update the int flags that the providers read. Every static
 * helper dereferences _mainActivity, which only the constructor sets, so a BxAds must be
 * constructed first.
 */
package com.galvenor;

import android.app.Activity;
import android.view.View;
import android.widget.RelativeLayout;

import com.galvenor.ads.networks.types.Placements;
import com.galvenor.utils.Logger;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.unity3d.player.UnityPlayer;

/**
 * The plug-in's entry, created by Unity with its activity and the game it runs.
 */
public class BxAds {
    /**
     * Each constructor call sets this, and every helper and listener reads it; a later instance
     * replaces it for all of them.
     */
    public static Activity _mainActivity;
    public static InterstitialAd _adMobInterstitial;
    /**
     * Becomes 1 when the current interstitial loads and is reset to 0 by
     * AdmobProvider.showInterstitial, which reads it in available.
     */
    public static int _isAdMobInterstitialAvailable = 0;
    /**
     * It is only read here, in the interstitial load callback; while it is nonzero, a load leaves
     * _admobOnExit unchanged.
     */
    public static int _adShowingOnExit = 0;
    /**
     * An interstitial load sets this to 1 when _adShowingOnExit is 0, and it goes back to 0 when
     * that interstitial closes.
     */
    public static int _admobOnExit = 0;

    public final Games game;

    public BxAds(Activity activity, Games game) {
        _mainActivity = activity;
        this.game = game;
    }

    public static void BxLog(String message) {
        Logger.log(message, "BxAds");
    }

    /**
     * Both messages carry an empty string, and every network's listener uses them, so Unity cannot
     * tell which network or placement sent the event.
     */
    public static void OnInterstitialSuccesfullyShowed() {
        UnityPlayer.UnitySendMessage("BxAds", "OnInterstitialSuccesfullyShowed", "");
    }

    public static void OnInterstitialHide() {
        UnityPlayer.UnitySendMessage("BxAds", "OnInterstitialHide", "");
    }

    /**
     * bannerPosition is a RelativeLayout rule, such as ALIGN_PARENT_TOP.
     */
    public static void AdMobCreateBanner(AdView adView, String bannerId, int bannerPosition) {
        _mainActivity.runOnUiThread(new AdMobBannerCreator(adView, bannerId, bannerPosition));
    }

    public static void AdMobLoadInterstitial(String id) {
        // Each call creates a new InterstitialAd and replaces _adMobInterstitial, so the
        // previously loaded one is no longer reachable from here.
        _mainActivity.runOnUiThread(new AdMobInterstitialLoader(id));
    }

    public void onAdNotAvailable(UnityMessages message, String error, Placements placement) {
        BxLog(placement + " not available " + error);
        // For example, placement Rewarded with error "3" sends "Rewarded:NotAvailable:3", and an
        // empty error sends "Rewarded:NotAvailable". error must not be null, since isEmpty is
        // called on it.
        message.send(placement + ":NotAvailable" + (error.isEmpty() ? "" : ":" + error));
    }

    /**
     * Builds the banner and adds it to the activity. It adds views, so it has to run on the UI thread.
     */
    private static class AdMobBannerCreator implements Runnable {
        private final AdView admobView;
        private final String admobBannerId;
        private final int bannerPosition;

        AdMobBannerCreator(final AdView admobView, final String admobBannerId, final int bannerPosition) {
            this.admobView = admobView;
            this.admobBannerId = admobBannerId;
            this.bannerPosition = bannerPosition;
        }

        @Override
        public void run() {
            this.admobView.setAdUnitId(this.admobBannerId);
            // SMART_BANNER lets the SDK choose the banner height for the current screen width.
            this.admobView.setAdSize(AdSize.SMART_BANNER);
            final RelativeLayout relativeLayout = new RelativeLayout(BxAds._mainActivity);
            // The banner is full width and only as tall as it needs to be. bannerPosition must be a
            // RelativeLayout rule constant.
            final RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            layoutParams.addRule(this.bannerPosition);
            relativeLayout.addView(this.admobView, layoutParams);
            BxAds._mainActivity.addContentView(relativeLayout, layoutParams);
            this.admobView.loadAd(new AdRequest.Builder().build());
            // The banner loads without being shown.
            this.admobView.setVisibility(View.GONE);
            this.admobView.setAdListener(new AdMobBannerListener());
        }
    }

    /**
     * Banner listener. It only logs load results, and it reports an opened banner through the
     * interstitial-shown callback.
     */
    private static class AdMobBannerListener extends AdListener {
        /**
         * Closing and leaving the app are ignored, so a banner never sends a hide message to
         * Unity.
         */
        public void onAdClosed() {
        }

        public void onAdFailedToLoad(final int errorCode) {
            // The log appends the AdRequest error constants in the order internal, invalid
            // request, network, no fill, so errorCode can be matched against them.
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

    private static class AdMobInterstitialLoader implements Runnable {
        private final String interstitialId;

        AdMobInterstitialLoader(final String interstitialId) {
            this.interstitialId = interstitialId;
        }

        @Override
        public void run() {
            // A new InterstitialAd is built on every load; AdmobProvider calls this again right
            // after each show to get the next one.
            BxAds._adMobInterstitial = new InterstitialAd(BxAds._mainActivity);
            BxAds._adMobInterstitial.setAdUnitId(this.interstitialId);
            BxAds._adMobInterstitial.loadAd(new AdRequest.Builder().build());
            BxAds._adMobInterstitial.setAdListener(new AdMobInterstitialListener());
        }
    }

    private static class AdMobInterstitialListener extends AdListener {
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
}
