/*
 * Receives a consent request's outcome: either failure, or the need, acceptance and under-age
 * flags.
 */
package com.galvenor;

public interface iConsentResult {
    void onConsentRequestFailed();

    void onConsentResult(boolean shouldConsent, boolean consentAccepted, boolean isUnderAge);
}
