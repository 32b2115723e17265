/*
 * Runs AdMob for one game through the IAdProviders calls. initialize stores the consent flags,
 * starts the SDK and, inside the SDK's ready callback, sets up each requested placement. The
 * banner and interstitial are created through BxAds helpers on the UI thread, and the rewarded ad
 * is loaded here with consent extras. available reads BxAds' interstitial flag, the rewarded ad's
 * loaded state, or whether a banner exists. Each show runs on the UI thread and starts the next
 * load for its placement, so one ad stays loaded per placement.
 */
package com.galvenor.ads.networks.admob;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.RelativeLayout;

import com.galvenor.BxAds;
import com.galvenor.UnityMessages;
import com.galvenor.ads.networks.AbstractAdProviders;
import com.galvenor.ads.networks.AdNetworkSettings;
import com.galvenor.ads.networks.IAdProviderCallback;
import com.galvenor.ads.networks.Identifiers;
import com.galvenor.ads.networks.types.Placements;
import com.galvenor.ads.networks.types.Providers;
import com.galvenor.ads.networks.types.Status;
import com.galvenor.utils.Logger;
import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdCallback;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;

import java.util.ArrayList;

/**
 * AdMob: the banner and the interstitial run through BxAds, the rewarded ad runs here. Ad unit
 * ids, sizes and the banner position come from the tables for main.game.
 */
public class AdmobProvider extends AbstractAdProviders {
    final String classname = this.getClass().getSimpleName();
    private final Identifiers identifiers = new Identifiers();
    private final AdNetworkSettings settings;
    /**
     * initialize stores these and request() reads them; both are false until initialize runs, so
     * request() asks for non-personalized, restricted ads until then.
     */
    private boolean ccpa;
    private boolean gdpr;
    private AdView banner;
    /**
     * Every loadRewarded call replaces this, and showRewarded shows whichever instance is here
     * when it is called.
     */
    private RewardedAd rewardedAd;

    public AdmobProvider(BxAds main) {
        super(main);
        settings = new AdNetworkSettings(main.game);
    }

    @Override
    public void initialize(boolean ccpa, boolean gdpr, ArrayList<Placements> placements, IAdProviderCallback callback) {
        this.ccpa = ccpa;
        this.gdpr = gdpr;
        // Placements are set up, and the callback fires, inside the SDK's initialization listener
        // rather than before it.
        MobileAds.initialize(BxAds._mainActivity, initializationStatus -> {
            for (Placements placement : placements) {
                switch (placement) {
                    // Only the full-screen placements check their size; a requested banner is
                    // always created.
                    case Banner -> {
                        banner = new AdView(BxAds._mainActivity);
                        // The table holds Gravity values; the banner creator in BxAds adds a
                        // RelativeLayout rule.
                        int rule = settings.getBannerPosition(main.game) == Gravity.TOP
                                ? RelativeLayout.ALIGN_PARENT_TOP : RelativeLayout.ALIGN_PARENT_BOTTOM;
                        BxAds.AdMobCreateBanner(banner, id(placement), rule);
                    }
                    case Interstitial -> {
                        // A size of 0 skips the load, so the placement is requested but this
                        // provider never fills it.
                        if (settings.getPlacementSize(placement) > 0) {
                            BxAds.AdMobLoadInterstitial(id(placement));
                        }
                    }
                    case Rewarded -> {
                        if (settings.getPlacementSize(placement) > 0) {
                            loadRewarded();
                        }
                    }
                    // RewardedInterstitial and Undefined are only logged, and the callback below
                    // still reports Complete.
                    default -> Logger.log("Placement not supported by Admob: " + placement, classname);
                }
            }
            // Reported once after every placement is handled, even when some were skipped; load
            // results come later through their own callbacks.
            callback.onComplete(Providers.Admob, Status.Complete);
        });
    }

    private String id(Placements placement) {
        return identifiers.getID(main.game, Providers.Admob, placement);
    }

    /**
     * A request that carries the consent flags: no personalized ads without GDPR consent, and
     * restricted data processing without CCPA acceptance.
     */
    private AdRequest request() {
        Bundle extras = new Bundle();
        if (!gdpr) {
            extras.putString("npa", "1");
        }
        if (!ccpa) {
            extras.putInt("rdp", 1);
        }
        // For example, gdpr true and ccpa false give a bundle with only rdp = 1, and both true
        // give an empty bundle.
        return new AdRequest.Builder().addNetworkExtrasBundle(AdMobAdapter.class, extras).build();
    }

    private void loadRewarded() {
        rewardedAd = new RewardedAd(BxAds._mainActivity, id(Placements.Rewarded));
        rewardedAd.loadAd(request(), new RewardedAdLoadCallback() {
            @Override
            public void onRewardedAdFailedToLoad(int errorCode) {
                Logger.log("Rewarded failed to load: " + errorCode, classname);
            }
        });
    }

    @Override
    public boolean available(Placements placement) {
        return switch (placement) {
            case Interstitial -> BxAds._isAdMobInterstitialAvailable == 1;
            case Rewarded -> rewardedAd != null && rewardedAd.isLoaded();
            // A banner counts as available once it has been created, whether or not its ad has
            // loaded.
            case Banner -> banner != null;
            default -> false;
        };
    }

    @Override
    public void showInterstitial(UnityMessages message) {
        // Cleared before the UI post, so a check right after this call already sees the
        // interstitial as unavailable.
        BxAds._isAdMobInterstitialAvailable = 0;
        BxAds._mainActivity.runOnUiThread(() -> {
            BxAds._adMobInterstitial.show();
            // The next load replaces _adMobInterstitial with a new object, and the flag returns to
            // 1 when that load completes.
            BxAds.AdMobLoadInterstitial(id(Placements.Interstitial));
        });
    }

    @Override
    public void showRewarded(UnityMessages message) {
        // Copied into a local so the lambda shows this instance even if loadRewarded replaces the
        // field before the post runs.
        RewardedAd ad = rewardedAd;
        BxAds._mainActivity.runOnUiThread(() -> ad.show(BxAds._mainActivity, new RewardedAdCallback() {
            @Override
            public void onRewardedAdOpened() {
                BxAds.OnInterstitialSuccesfullyShowed();
            }

            @Override
            public void onUserEarnedReward(RewardItem reward) {
                // Only "Rewarded:Earned" is sent; the RewardItem's type and amount are not passed
                // on.
                message.send("Rewarded:Earned");
            }

            @Override
            public void onRewardedAdClosed() {
                BxAds.OnInterstitialHide();
                loadRewarded();
            }

            @Override
            public void onRewardedAdFailedToShow(int errorCode) {
                // The error code becomes the text after NotAvailable, so code 1 gives
                // "Rewarded:NotAvailable:1".
                main.onAdNotAvailable(message, String.valueOf(errorCode), Placements.Rewarded);
            }
        }));
    }

    @Override
    public void showBanner() {
        setBannerVisibility(View.VISIBLE);
    }

    @Override
    public void hideBanner() {
        setBannerVisibility(View.GONE);
    }

    private void setBannerVisibility(int visibility) {
        // If initialize created no banner, show and hide do nothing.
        if (banner != null) {
            BxAds._mainActivity.runOnUiThread(() -> banner.setVisibility(visibility));
        }
    }
}
