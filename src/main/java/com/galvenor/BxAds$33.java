package com.galvenor;

import android.view.View;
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
        this.admobView.setAdListener(new BxAds$33$1(this));
    }
}
