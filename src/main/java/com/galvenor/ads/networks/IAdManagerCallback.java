/*
 * Callback that reports a final Status, with no provider attached.
 */
package com.galvenor.ads.networks;

import com.galvenor.ads.networks.types.Status;

public interface IAdManagerCallback {
    void onComplete(Status status);
}
