/*
 * Parsed provider settings: the providers with their placements, plus an order list of provider
 * names.
 */
package com.galvenor.ads.networks.settings;

import java.util.List;

/**
 * The remote providersSettings JSON, e.g.
 * {"providers":[{"name":"admob","placements":["banner","interstitial"]}],"order":["admob"]}.
 */
public class AdProviderSettings {
    public List<AdProvider> providers;
    public List<String> order;
}
