package com.google.android.gms.ads;

/**
 * Stand-in for the Google Mobile Ads 19 API: the served SDK cannot load or show an ad
 * without Google's ad server and Play services. The size of a banner.
 */
public final class AdSize {
    /** Full width, and as tall as the screen's banner height. */
    public static final AdSize SMART_BANNER = new AdSize();

    /**
     * Holds no width or height, unlike the real AdSize.
     */
    private AdSize() {
    }
}
