/*
 * A provider calls this when its initialize finishes; AdmobProvider passes Admob and Complete.
 */
package com.galvenor.ads.networks;

import com.galvenor.ads.networks.types.Providers;
import com.galvenor.ads.networks.types.Status;

public interface IAdProviderCallback {
    void onComplete(Providers provider, Status status);
}
