package com.google.android.gms.ads.initialization;

/**
 * Stand-in for the Google Mobile Ads 19 API: the served SDK cannot load or show an ad
 * without Google's ad server and Play services. What initialization found; nothing here reads it.
 */
public interface InitializationStatus {
}
