package com.galvenor;

import android.app.Activity;

import com.galvenor.ads.networks.types.Placements;
import com.galvenor.utils.Logger;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.unity3d.player.UnityPlayer;

/**
 * The plug-in's entry, created by Unity with its activity and the game it runs.
 */
public class BxAds {
    public static Activity _mainActivity;
    public static InterstitialAd _adMobInterstitial;
    public static int _isAdMobInterstitialAvailable = 0;
    public static int _adShowingOnExit = 0;
    public static int _admobOnExit = 0;

    public final Games game;

    public BxAds(Activity activity, Games game) {
        _mainActivity = activity;
        this.game = game;
    }

    public static void BxLog(String message) {
        Logger.log(message, "BxAds");
    }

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
        _mainActivity.runOnUiThread(new BxAds$33(adView, bannerId, bannerPosition));
    }

    public static void AdMobLoadInterstitial(String id) {
        _mainActivity.runOnUiThread(new BxAds$36(id));
    }

    public void onAdNotAvailable(UnityMessages message, String error, Placements placement) {
        BxLog(placement + " not available " + error);
        message.send(placement + ":NotAvailable" + (error.isEmpty() ? "" : ":" + error));
    }
}
