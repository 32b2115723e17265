/*
 * Holds a fixed lookup of ad unit identifiers by game, provider and placement, filled once in the
 * constructor. getID scans the chosen game's list for the first entry that matches both provider
 * and placement. When nothing matches, it falls back to an empty string.
 */
package com.galvenor.ads.networks;

import com.galvenor.Games;
import com.galvenor.ads.networks.types.Placements;
import com.galvenor.ads.networks.types.Providers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class Identifiers {

    /**
     * Each game maps to a list of ProviderInfo entries; Undefined has no list.
     */
    private final HashMap<Games, List<ProviderInfo>> providersID = new HashMap<>();

    public Identifiers() {
        // Double-brace initialization: each list is an anonymous ArrayList subclass whose instance
        // initializer adds the entries.
        providersID.put(Games.RaceTheTrafficNitro, new ArrayList<>() {
            {
                add(new ProviderInfo(Providers.Admob, Placements.Banner, "ADMOB_RACE_THE_TRAFFIC_NITRO_BANNER_UNIT_ID"));
                add(new ProviderInfo(Providers.Admob, Placements.Interstitial, "ADMOB_RACE_THE_TRAFFIC_NITRO_INTERSTITIAL_UNIT_ID"));
                add(new ProviderInfo(Providers.Admob, Placements.Rewarded, "ADMOB_RACE_THE_TRAFFIC_NITRO_REWARDED_UNIT_ID"));
            }
        });
        providersID.put(Games.Pool3D, new ArrayList<>() {
            {
                add(new ProviderInfo(Providers.Admob, Placements.Banner, "ADMOB_POOL_3D_BANNER_UNIT_ID"));
                add(new ProviderInfo(Providers.Admob, Placements.Interstitial, "ADMOB_POOL_3D_INTERSTITIAL_UNIT_ID"));
                // Pool3D, StreetSkater and StreetSkater2 carry an empty Rewarded identifier, which
                // getID returns just as it does for a missing entry, so callers cannot tell the
                // two apart.
                add(new ProviderInfo(Providers.Admob, Placements.Rewarded, ""));
            }
        });
        providersID.put(Games.StreetSkater, new ArrayList<>() {
            {
                add(new ProviderInfo(Providers.Admob, Placements.Banner, "ADMOB_STREET_SKATER_BANNER_UNIT_ID"));
                add(new ProviderInfo(Providers.Admob, Placements.Interstitial, "ADMOB_STREET_SKATER_INTERSTITIAL_UNIT_ID"));
                add(new ProviderInfo(Providers.Admob, Placements.Rewarded, ""));
            }
        });
        providersID.put(Games.StreetSkater2, new ArrayList<>() {
            {
                add(new ProviderInfo(Providers.Admob, Placements.Banner, "ADMOB_STREET_SKATER_2_BANNER_UNIT_ID"));
                add(new ProviderInfo(Providers.Admob, Placements.Interstitial, "ADMOB_STREET_SKATER_2_INTERSTITIAL_UNIT_ID"));
                add(new ProviderInfo(Providers.Admob, Placements.Rewarded, ""));
            }
        });
        providersID.put(Games.BusRush, new ArrayList<>() {
            {
                add(new ProviderInfo(Providers.Admob, Placements.Banner, "ADMOB_BUS_RUSH_BANNER_UNIT_ID"));
                add(new ProviderInfo(Providers.Admob, Placements.Interstitial, "ADMOB_BUS_RUSH_INTERSTITIAL_UNIT_ID"));
                add(new ProviderInfo(Providers.Admob, Placements.Rewarded, "ADMOB_BUS_RUSH_REWARDED_UNIT_ID"));
            }
        });
        providersID.put(Games.ZombieSquad, new ArrayList<>() {
            {
                add(new ProviderInfo(Providers.Admob, Placements.Banner, "ADMOB_ZOMBIE_SQUAD_BANNER_UNIT_ID"));
                add(new ProviderInfo(Providers.Admob, Placements.Interstitial, "ADMOB_ZOMBIE_SQUAD_INTERSTITIAL_UNIT_ID"));
                add(new ProviderInfo(Providers.Admob, Placements.Rewarded, "ADMOB_ZOMBIE_SQUAD_REWARDED_UNIT_ID"));
            }
        });
    }

    /**
     * Example: getID(BusRush, Admob, Interstitial) skips the Banner entry and returns the second
     * entry's identifier; RewardedInterstitial matches no entry and gives an empty string, as does
     * Undefined, which has no list.
     */
    public String getID(Games game, Providers provider, Placements placement) {
        if (!providersID.containsKey(game)) {
            return "";
        }
        for (ProviderInfo info : providersID.get(game)) {
            if (info.getProvider() == provider && info.getPlacement() == placement) {
                return info.getIdentifier();
            }
        }
        return "";
    }

}
