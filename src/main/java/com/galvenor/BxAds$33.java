package com.galvenor;

import android.widget.RelativeLayout;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

/**
 * Builds the banner and adds it to the activity. It adds views, so it has to run on the UI thread.
 */
class BxAds$33 implements Runnable {
    private final AdView admobView;
    private final String admobBannerId;
    private final int bannerPosition;

    BxAds$33(final AdView admobView, final String admobBannerId, final int bannerPosition) {
        this.admobView = admobView;
        this.admobBannerId = admobBannerId;
        this.bannerPosition = bannerPosition;
    }

    @Override
    public void run() {
        this.admobView.setAdUnitId(this.admobBannerId);
        this.admobView.setAdSize(AdSize.SMART_BANNER);
        final RelativeLayout relativeLayout = new RelativeLayout(BxAds._mainActivity);
        // -1 and -2 are MATCH_PARENT and WRAP_CONTENT, so the banner is full width and only as
        // tall as it needs to be. bannerPosition must be a RelativeLayout rule constant.
        final RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(-1, -2);
        layoutParams.addRule(this.bannerPosition);
        relativeLayout.addView(this.admobView, layoutParams);
        BxAds._mainActivity.addContentView(relativeLayout, layoutParams);
        this.admobView.loadAd(new AdRequest.Builder().build());
        // 8 is View.GONE, so the banner loads without being shown.
        this.admobView.setVisibility(8);
        this.admobView.setAdListener(new BxAds$33$1(this));
    }
}
