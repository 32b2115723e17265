/*
 * Timer task that posts one Google services sign-in to the UI thread and then cancels the timer it
 * was given, whether or not the post succeeded. SignInStarter calls googleServicesSignIn on
 * BxAds._mainActivityGoogleServices.
 */
package com.galvenor;

import java.util.Timer;
import java.util.TimerTask;

class GoogleSignInTimerTask extends TimerTask {
    private final Timer timerGoogleLogin;

    GoogleSignInTimerTask(final Timer timerGoogleLogin) {
        this.timerGoogleLogin = timerGoogleLogin;
    }

    @Override
    public void run() {
        try {
            BxAds._mainActivity.runOnUiThread(new SignInStarter());
            // The timer is cancelled on both paths, so a repeating schedule posts the sign-in at
            // most once.
            this.timerGoogleLogin.cancel();
        } catch (Exception ex) {
            // If posting throws, for example because _mainActivity is null, the timer is still
            // cancelled and no retry follows.
            this.timerGoogleLogin.cancel();
        }
    }

    /**
     * Posted to the UI thread to start the Google services sign-in.
     */
    private class SignInStarter implements Runnable {
        @Override
        public void run() {
            BxAds._mainActivityGoogleServices.googleServicesSignIn();
        }
    }
}
