package com.google.ads.consent;

/**
 * Stand-in for the Google consent SDK, which no registry serves: hears how a consent info
 * request ended.
 */
public interface ConsentInfoUpdateListener {
    void onConsentInfoUpdated(ConsentStatus consentStatus);

    void onFailedToUpdateConsentInfo(String reason);
}
