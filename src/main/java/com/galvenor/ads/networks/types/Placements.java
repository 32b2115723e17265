/*
 * Placement kinds that the providers and sizes switch on; AdMob treats Undefined as unsupported.
 */
package com.galvenor.ads.networks.types;

public enum Placements {
    Banner,
    Interstitial,
    Rewarded,
    RewardedInterstitial,
    Undefined
}
