package com.galvenor;

/**
 * Posted to the UI thread to start the Google services sign-in.
 */
class BxAds$60$1 implements Runnable {
    final BxAds$60 timerTask;

    BxAds$60$1(final BxAds$60 timerTask) {
        this.timerTask = timerTask;
    }

    @Override
    public void run() {
        BxAds._mainActivityGoogleServices.googleServicesSignIn();
    }
}
