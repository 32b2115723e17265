/*
 * Holds per-game ad layout settings: how many ads of each placement a game uses and where its
 * banner sits on screen. The game passed at construction fixes which counts getPlacementSize
 * reports. getBannerPosition instead looks up whichever game it is given.
 */
package com.galvenor.ads.networks;

import android.view.Gravity;

import com.galvenor.Games;
import com.galvenor.ads.networks.types.Placements;

import java.util.HashMap;

public class AdNetworkSettings {

    private final HashMap<Games, AdCollectionSize> adCollectionSize = new HashMap<>();
    /**
     * Values are android.view.Gravity constants, TOP or BOTTOM.
     */
    private final HashMap<Games, Integer> bannerPosition = new HashMap<>();

    private final Games game;

    public AdNetworkSettings(Games game) {
        this.game = game;

        adCollectionSize.put(Games.RaceTheTrafficNitro, new AdCollectionSize(1, 1, 0));
        bannerPosition.put(Games.RaceTheTrafficNitro, Gravity.TOP);

        adCollectionSize.put(Games.Pool3D, new AdCollectionSize(1, 0, 0));
        bannerPosition.put(Games.Pool3D, Gravity.TOP);

        adCollectionSize.put(Games.StreetSkater, new AdCollectionSize(1, 1, 0));
        bannerPosition.put(Games.StreetSkater, Gravity.BOTTOM);

        adCollectionSize.put(Games.StreetSkater2, new AdCollectionSize(1, 1, 0));
        bannerPosition.put(Games.StreetSkater2, Gravity.BOTTOM);

        adCollectionSize.put(Games.BusRush, new AdCollectionSize(1, 1, 0));
        bannerPosition.put(Games.BusRush, Gravity.BOTTOM);

        adCollectionSize.put(Games.ZombieSquad, new AdCollectionSize(1, 1, 0));
        bannerPosition.put(Games.ZombieSquad, Gravity.BOTTOM);

    }

    /**
     * Uses the game fixed at construction; Undefined, which has no entry, reports 0 for every
     * placement instead of failing.
     */
    public int getPlacementSize(Placements placement) {
        if (adCollectionSize.containsKey(this.game)) {
            return adCollectionSize.get(this.game).getSize(placement);
        } else {
            return 0;
        }
    }

    /**
     * Uses its argument, not the stored game; for a game with no entry, such as Undefined, the map
     * gives null and unboxing it to int throws NullPointerException.
     */
    public int getBannerPosition(Games game) {
        return bannerPosition.get(game);
    }

}
