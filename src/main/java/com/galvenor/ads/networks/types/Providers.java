/*
 * Ad networks the provider layer can name; Admob is the only one.
 */
package com.galvenor.ads.networks.types;

public enum Providers {
    Admob
}
