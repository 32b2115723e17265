/*
 * Immutable triple of provider, placement and ad unit identifier, read back through getters.
 */
package com.galvenor.ads.networks;

import com.galvenor.ads.networks.types.Placements;
import com.galvenor.ads.networks.types.Providers;

/**
 * One ad unit id: which provider serves it, and for which placement.
 */
public class ProviderInfo {
    private final Providers provider;
    private final Placements placement;
    /**
     * Kept exactly as given; the constructor does not check it for null or empty.
     */
    private final String identifier;

    public ProviderInfo(Providers provider, Placements placement, String identifier) {
        this.provider = provider;
        this.placement = placement;
        this.identifier = identifier;
    }

    public Providers getProvider() {
        return provider;
    }

    public Placements getPlacement() {
        return placement;
    }

    public String getIdentifier() {
        return identifier;
    }
}
