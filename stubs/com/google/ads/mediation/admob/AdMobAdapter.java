package com.google.ads.mediation.admob;

/**
 * Stand-in for the Google Mobile Ads 19 API: the served SDK cannot load or show an ad
 * without Google's ad server and Play services. The AdMob network adapter; requests key its extras by this class.
 */
public final class AdMobAdapter {
}
