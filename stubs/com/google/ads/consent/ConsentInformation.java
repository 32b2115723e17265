package com.google.ads.consent;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/**
 * Stand-in for the Google consent SDK, which no registry serves and whose answers come from
 * Google's server. It answers a request later on the main looper, as the SDK does: a publisher
 * id not of the form pub-&lt;digits&gt; fails; any other gets UNKNOWN, with the location unknown
 * (it has no server to place the device) and not tagged under age.
 */
public class ConsentInformation {
    private static ConsentInformation instance;

    private ConsentInformation() {
    }

    public static synchronized ConsentInformation getInstance(Context context) {
        if (instance == null) {
            instance = new ConsentInformation();
        }
        return instance;
    }

    public void addTestDevice(String deviceHash) {
        // Test devices only change how Google's server places a device; there is none here.
    }

    public void requestConsentInfoUpdate(String[] publisherIds, ConsentInfoUpdateListener listener) {
        Handler main = new Handler(Looper.getMainLooper());
        for (String publisherId : publisherIds) {
            // The real SDK sends the ids to Google's server, which can also answer
            // NON_PERSONALIZED or PERSONALIZED; this stub never does.
            if (publisherId == null || !publisherId.matches("pub-\\d+")) {
                main.post(() -> listener.onFailedToUpdateConsentInfo("Invalid publisher id: " + publisherId));
                return;
            }
        }
        main.post(() -> listener.onConsentInfoUpdated(ConsentStatus.UNKNOWN));
    }

    public boolean isRequestLocationInEeaOrUnknown() {
        return true;
    }

    public boolean isTaggedForUnderAgeOfConsent() {
        return false;
    }
}
