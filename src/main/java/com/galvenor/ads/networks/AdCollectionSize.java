/*
 * Maps each full-screen placement to a count that is fixed at construction.
 */
package com.galvenor.ads.networks;

import com.galvenor.ads.networks.types.Placements;

/**
 * How many ads of each full-screen placement a game keeps loaded.
 */
public class AdCollectionSize {
    private final int interstitial;
    private final int rewarded;
    private final int rewardedInterstitial;

    public AdCollectionSize(int interstitial, int rewarded, int rewardedInterstitial) {
        this.interstitial = interstitial;
        this.rewarded = rewarded;
        this.rewardedInterstitial = rewardedInterstitial;
    }

    public int getSize(Placements placement) {
        return switch (placement) {
            case Interstitial -> interstitial;
            case Rewarded -> rewarded;
            case RewardedInterstitial -> rewardedInterstitial;
            // Banner and Undefined fall through to the default and get 0, so getSize(Banner) is 0
            // whatever the constructor received; a null placement throws from the switch.
            default -> 0;
        };
    }
}
