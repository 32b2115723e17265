/*
 * Contract each ad network implements: initialize with consent flags and placements, then check
 * availability and show or hide ads, reporting through UnityMessages.
 */
package com.galvenor.ads.networks;

import com.galvenor.UnityMessages;
import com.galvenor.ads.networks.types.Placements;

import java.util.ArrayList;

public interface IAdProviders {
    void initialize(boolean ccpa, boolean gdpr, ArrayList<Placements> placements, IAdProviderCallback callback);

    boolean available(Placements placement);

    void showInterstitial(UnityMessages message);

    void showRewarded(UnityMessages message);

    void showBanner();

    void hideBanner();
}
