/*
 * Serves as the default listener in ConsentSDKAdmob until the constructor replaces it; failures
 * are dropped, and results are only logged.
 */
package com.galvenor;

import android.util.Log;

public class DummyConsentResult implements iConsentResult {
    @Override
    public void onConsentRequestFailed() {

    }

    @Override
    public void onConsentResult(boolean shouldConsent,boolean consentAccepted, boolean isUnderAge)

    {
        Log.i(GDPRActivity.TAG, "on consent result:(" + shouldConsent + "," + consentAccepted + "," +isUnderAge);
    }
}
