/*
 * Gives each provider the BxAds instance, for its game and onAdNotAvailable.
 */
package com.galvenor.ads.networks;

import com.galvenor.BxAds;

public abstract class AbstractAdProviders implements IAdProviders {
    protected final BxAds main;

    protected AbstractAdProviders(BxAds main) {
        this.main = main;
    }
}
