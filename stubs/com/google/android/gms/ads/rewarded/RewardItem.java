package com.google.android.gms.ads.rewarded;

/**
 * Stand-in for the Google Mobile Ads 19 API: the served SDK cannot load or show an ad
 * without Google's ad server and Play services. The reward a user earned.
 */
public interface RewardItem {
}
