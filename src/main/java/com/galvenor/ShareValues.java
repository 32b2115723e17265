/*
 * Holds a fixed table from game to the ShareInfo record used when sharing that game. The table is
 * filled once in the constructor and only read afterwards through getInfo. A game without an entry
 * yields null rather than a default record.
 */
package com.galvenor;

import java.util.HashMap;

public class ShareValues {

    /**
     * Keyed by enum constant and written only in the constructor, since no method adds or removes
     * entries later.
     */
    private final HashMap<Games, ShareInfo> values = new HashMap<>();

    /**
     * Package-private, so only code in com.galvenor can build this table. Pool3D and Undefined are
     * left out.
     */
    ShareValues() {
        // Each ShareInfo gets four strings in the order its constructor expects; here the first
        // and third both repeat the game's title.
        values.put(Games.RaceTheTrafficNitro, new ShareInfo(
                "Race The Traffic Nitro",
                "Hey! I'm playing: Race The Traffic Nitro. Get your car and let's race!",
                "Race The Traffic Nitro",
                "https://play.google.com/store/apps/details?id=com.examplegames.racethetrafficnitro"
        ));
        values.put(Games.StreetSkater, new ShareInfo(
                "Street Skater 3D",
                "Hey! I'm playing Street Skater 3D. Get your skate and let those wheels roll!",
                "Street Skater 3D",
                "https://play.google.com/store/apps/details?id=com.examplegames.streetskater"
        ));
        values.put(Games.StreetSkater2, new ShareInfo(
                "Street Skater 3D 2",
                "Hey! I'm playing Street Skater 3D 2. Get your skate and let those wheels roll!",
                "Street Skater 3D 2",
                "https://play.google.com/store/apps/details?id=com.examplegames.streetskater2"
        ));
        values.put(Games.BusRush, new ShareInfo(
                "Bus Rush",
                "Hey! I'm playing Bus Rush. Get your skate and let those wheels roll!",
                "Bus Rush",
                "https://play.google.com/store/apps/details?id=com.exampleapps.busrush"
        ));
        values.put(Games.ZombieSquad, new ShareInfo(
                "Zombie Squad",
                "Hey! I'm playing Zombie Squad. Get your skate and let those wheels roll!",
                "Zombie Squad",
                "https://play.google.com/store/apps/details?id=com.examplegames.zombiedrive"
        ));
    }

    /**
     * Plain map lookup: Pool3D, Undefined or a null argument all give null, so callers must check
     * the result before using it.
     */
    public ShareInfo getInfo(Games game){
        return values.get(game);
    }

}
