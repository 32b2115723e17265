package com.galvenor;

import java.util.Timer;
import java.util.TimerTask;

class BxAds$60 extends TimerTask {
    private final Timer timerGoogleLogin;

    BxAds$60(final Timer timerGoogleLogin) {
        this.timerGoogleLogin = timerGoogleLogin;
    }

    @Override
    public void run() {
        try {
            BxAds._mainActivity.runOnUiThread(new BxAds$60$1(this));
            // The timer is cancelled on both paths, so a repeating schedule posts the sign-in at
            // most once.
            this.timerGoogleLogin.cancel();
        } catch (Exception ex) {
            this.timerGoogleLogin.cancel();
        }
    }
}
