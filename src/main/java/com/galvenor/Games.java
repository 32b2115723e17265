/*
 * Names each game that the share and ad tables are keyed by.
 */
package com.galvenor;

public enum Games {
    Undefined,
    Pool3D,
    StreetSkater,
    StreetSkater2,
    RaceTheTrafficNitro,
    BusRush,
    ZombieSquad
}
