/*
 * Outcome reported by provider callbacks; AdmobProvider only ever reports Complete.
 */
package com.galvenor.ads.networks.types;

public enum Status {
    Unknown,
    Complete
}
