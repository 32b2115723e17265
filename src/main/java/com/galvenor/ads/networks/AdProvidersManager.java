/*
 * Builds ad providers from a JSON configuration and routes ad requests to them. Callers set
 * providersSettings and the consent flags, then call initialize, which parses the JSON and creates
 * one provider per configured name. It then takes the priority order from the config and starts
 * each provider with its placements. Providers report back through a callback, and once none is
 * still Unknown, the callback given to initialize fires once. Show and availability requests walk
 * the priority list and use the first provider that says the placement is ready.
 */
package com.galvenor.ads.networks;

import com.galvenor.BxAds;
import com.galvenor.UnityMessages;
import com.galvenor.ads.networks.admob.AdmobProvider;
import com.galvenor.ads.networks.settings.AdProvider;
import com.galvenor.ads.networks.settings.AdProviderSettings;
import com.galvenor.ads.networks.types.Placements;
import com.galvenor.ads.networks.types.Providers;
import com.galvenor.ads.networks.types.Status;
import com.galvenor.utils.Logger;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class AdProvidersManager {

    final String classname = this.getClass().getSimpleName();
    private AdProviderSettings adProviderSettings;
    /**
     * Caller's callback from initialize; it runs once, when every provider has reported a status
     * other than Unknown.
     */
    private IAdManagerCallback callback;
    private final HashMap<Providers, IAdProviders> providers = new HashMap<>();
    /**
     * Every configured provider starts at Unknown; checkForInitializationComplete waits until no
     * entry is still Unknown.
     */
    private final HashMap<Providers, Status> providers_status = new HashMap<>();
    /**
     * Set once providers have been asked to initialize, before they report back; every public ad
     * call checks it first.
     */
    private boolean initialized = false;
    /**
     * Set after the caller's callback has fired, so later status reports are ignored.
     */
    private boolean full_initialized = false;
    private final BxAds main;
    /**
     * The consent flags and providersSettings are read only during initialize, so they must be set
     * before calling it.
     */
    public boolean ccpa_accepted = false;
    public boolean gdpr_accepted = true;
    public String providersSettings = "";
    /**
     * Order in which providers are tried; it holds only Admob unless the config supplies a
     * non-empty order list.
     */
    private ArrayList<Providers> priority = new ArrayList<>();

    public AdProvidersManager(BxAds main) {
        this.main = main;
        priority.add(Providers.Admob);
    }

    /**
     * Initialize Ad Manager
     */
    public void initialize(IAdManagerCallback callback) {
        Logger.log("*******************************************************", classname);
        Logger.log("    Providers Manager Initialize ", classname);
        Logger.log("*******************************************************", classname);
        this.callback = callback;
        Logger.log("Searching for Available Providers on Remote Config ...", classname);
        // analiseNetworkSettings calls this callback synchronously, so the code below runs inside
        // initialize; if parsing gives null, the callback never runs and initialized stays false.
        this.analiseNetworkSettings(new IAdManagerCallback() {
            @Override
            public void onComplete(Status status) {
                Logger.log("Analize Networks complete with status: " + status, classname);
                //search available providers on remote config
                Logger.log("*******************************************************", classname);
                Logger.log("Available provider(s) found: ", classname);
                int j = 1;
                for (AdProvider p : adProviderSettings.providers) {
                    Logger.log("     (" + j++ + ") " + p.name + " with placement(s):", classname);
                    for (String pl : p.placements) {
                        Logger.log("     + " + stringToPlacements(pl), classname);
                    }
                }
                Logger.log("*******************************************************", classname);

                //set custom order, if defined on remote config
                Logger.log("Provider(s) order: ", classname);
                if (adProviderSettings.order != null) {
                    if (adProviderSettings.order.size() > 0) {
                        // Cleared only for a non-empty list, so an empty order keeps the default
                        // Admob entry; a name stringToProviders does not know adds null, and
                        // lookups for it in providers find nothing usable.
                        priority.clear();
                    }
                    j = 1;
                    for (String o : adProviderSettings.order) {
                        Logger.log("     (" + j++ + ") " + stringToProviders(o), classname);
                        priority.add(stringToProviders(o));
                    }
                }

                //@IMPORTANT: initialize all availables platforms here:
                Logger.log("*******************************************************", classname);
                for (Map.Entry<Providers, IAdProviders> entry : providers.entrySet()) {
                    // getPlacements gets the lowercased enum name and matches it in any case.
                    entry.getValue().initialize(ccpa_accepted, gdpr_accepted, getPlacements(entry.getKey().toString().toLowerCase()), (value, initStatus) -> {
                        Logger.log("Initialization Completed -> (value): " + value + ", (status): " + initStatus, classname);
                        updateProviderInitializationStatus(value, initStatus);
                    });
                }

                // Set as soon as providers have been started, not when they finish, so readiness
                // afterwards depends on each provider's own available answer.
                initialized = true;
            };
        });
    }

    private void analiseNetworkSettings(IAdManagerCallback callback) {
        // Gson maps the JSON onto AdProviderSettings; a null result stops here without calling the
        // callback.
        adProviderSettings = new Gson().fromJson(providersSettings, AdProviderSettings.class);
        if (adProviderSettings == null) {
            Logger.log("FATAL ERROR INITIALIZING NETWORKS!", classname);
            return;
        }
        // A provider name listed twice replaces the earlier map entry, so only the last-built
        // provider is kept, and its status is reset to Unknown.
        for (AdProvider p : adProviderSettings.providers) {
            Providers type = stringToProviders(p.name);
            this.providers.put(type, getProvider(p.name));
            providers_status.put(type, Status.Unknown);
        }

        callback.onComplete(Status.Complete);
    }

    /**
     * Only the two spellings of Admob map to a provider; any other name gives null.
     */
    private Providers stringToProviders(String s) {
        return switch (s) {
            case "Admob" , "admob" -> Providers.Admob;
            default -> null;
        };
    }

    /**
     * Accepts a few fixed spellings per placement; anything else, including other casings such as
     * BANNER, becomes Undefined and is still passed on to the provider.
     */
    private Placements stringToPlacements(String s) {
        return switch (s) {
            case "banner", "Banner" -> Placements.Banner;
            case "interstitial", "Interstitial" -> Placements.Interstitial;
            case "rewarded", "Rewarded" -> Placements.Rewarded;
            case "rewardedInterstitial", "RewardedInterstitial", "rewardedinterstitial" -> Placements.RewardedInterstitial;
            default -> Placements.Undefined;
        };
    }

    /**
     * Takes the spellings that stringToProviders takes, and any other name gives null.
     */
    private AbstractAdProviders getProvider(String name) {
        return switch (name) {
            case "Admob", "admob" -> new AdmobProvider(main);
            default -> null;
        };
    }

    /**
     * Collects placements from every config entry with this name in any case, so a name listed
     * twice contributes both lists. No match gives an empty list.
     */
    private ArrayList<Placements> getPlacements(String name) {
        ArrayList<Placements> placements = new ArrayList<>();
        for (AdProvider p : adProviderSettings.providers) {
            if (p.name.equalsIgnoreCase(name)) {
                for (String pl : p.placements) {
                    placements.add(stringToPlacements(pl));
                }
            }
        }
        return placements;
    }

    public boolean isInitialized() {
        return initialized;
    }

    /**
     * False before providers have been started, or when no provider in priority order reports an
     * interstitial ready.
     */
    public boolean interstitialAvailable() {
        if (!initialized) {
            return false;
        }
        var provider = getReadyPlacement(Placements.Interstitial);
        return provider != null && provider.available(Placements.Interstitial);
    }

    public boolean rewardedAvailable() {
        if (!initialized) {
            Logger.log("Rewarded Ad Not Available: Not initialized", classname);
            return false;
        }
        var provider = getReadyPlacement(Placements.Rewarded);
        if (provider != null) {
            return provider.available(Placements.Rewarded);
        } else {
            Logger.log("Rewarded Ad Not Available: Not available provider found", classname);
            return false;
        }
    }

    /**
     * Both failure paths, not initialized and no ready provider, answer through
     * main.onAdNotAvailable with the same message and an empty string, so the request is answered
     * even when no ad is shown.
     */
    public void showInterstitial(UnityMessages message) {
        if (!initialized) {
            main.onAdNotAvailable(message,"", Placements.Interstitial);
            return;
        }

        var provider = getReadyPlacement(Placements.Interstitial);
        if (provider != null) {
            provider.showInterstitial(message);
        } else {
            main.onAdNotAvailable(message,"", Placements.Interstitial);
        }
    }

    /**
     * Before initialization this reports the ad as not available, like showInterstitial.
     */
    public void showRewarded(UnityMessages message) {
        if (!initialized) {
            main.onAdNotAvailable(message,"", Placements.Rewarded);
            return;
        }

        var provider = getReadyPlacement(Placements.Rewarded);
        if (provider != null) {
            provider.showRewarded(message);
        } else {
            main.onAdNotAvailable(message,"", Placements.Rewarded);
        }
    }

    public void showBanner() {
        if (!initialized) {
            return;
        }
        // Banners skip the priority list and go straight to Admob; nothing happens if Admob is not
        // configured.
        var provider = providers.get(Providers.Admob);
        if (provider != null) {
            provider.showBanner();
        }
    }

    public void hideBanner() {
        if (!initialized) {
            return;
        }
        var provider = providers.get(Providers.Admob);
        if (provider != null) {
            provider.hideBanner();
        }
    }

    /**
     * Returns the provider only when it exists and reports the placement available, otherwise
     * null.
     */
    private IAdProviders checkForReadyPlacement(Providers provider, Placements placement) {
        if (providers.get(provider) != null && providers.get(provider).available(placement)) {
            return providers.get(provider);
        } else {
            return null;
        }
    }

    /**
     * Example: with priority [Admob] and Admob not ready for Rewarded, the loop ends and null
     * comes back, which showRewarded turns into onAdNotAvailable.
     */
    private IAdProviders getReadyPlacement(Placements placement) {
        for (var provider : this.priority) {
            if (checkForReadyPlacement(provider, placement) != null) {
                Logger.log("Ready placement : " + provider.name(), classname);
                return providers.get(provider);
            }
        }
        return null;
    }

    /**
     * Each report overwrites that provider's status; once the check passes, the caller's callback
     * runs and full_initialized blocks any further processing.
     */
    private void updateProviderInitializationStatus(Providers value, Status status) {
        if (full_initialized) {
            return;
        }
        Logger.log("Update Provider Initialization Status (provider): " + value.name() + ", (status): " + status, classname);
        providers_status.put(value, status);
        if (checkForInitializationComplete()) {
            Logger.log("Update Provider Initialization Status Complete!", classname);
            callback.onComplete(Status.Complete);
            full_initialized = true;
        }
    }

    /**
     * Any status other than Unknown counts as done. Example: with {Admob: Unknown} this returns
     * false; after Admob reports Complete the map is {Admob: Complete} and it returns true.
     */
    private boolean checkForInitializationComplete() {
        Logger.log("Check for Initialization Complete", classname);
        for (Map.Entry<Providers, Status> entry : providers_status.entrySet()) {
            Logger.log("Check for Initialization Complete (status): " + entry.getValue(), classname);
            if (entry.getValue() == Status.Unknown) {
                return false;
            }
        }
        return true;
    }
}
