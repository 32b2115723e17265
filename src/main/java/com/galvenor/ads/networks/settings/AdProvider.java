/*
 * One provider entry of the settings JSON: its name and the placement names it serves.
 */
package com.galvenor.ads.networks.settings;

import java.util.List;

public class AdProvider {
    public String name;
    public List<String> placements;
}
