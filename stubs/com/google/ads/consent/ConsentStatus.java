package com.google.ads.consent;

/**
 * Stand-in for the Google consent SDK, which no registry serves: the consent states it reports.
 */
public enum ConsentStatus {
    UNKNOWN,
    NON_PERSONALIZED,
    PERSONALIZED
}
