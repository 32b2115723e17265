package com.galvenor;

import android.content.Context;
import android.util.Log;

import com.google.ads.consent.ConsentInfoUpdateListener;
import com.google.ads.consent.ConsentInformation;

/**
 * In charge of requesting information about the consent
 */

public class ConsentSDKAdmob {
    /**
     * Sends consent info requests for one publisher id. consentListener is always replaced by the
     * constructor argument.
     */
    private Context context;
    private iConsentResult consentListener = new DummyConsentResult();
    private ConsentInformation consentInformation;
    private String publisherId;
    private String testDeviceHash;

    public ConsentSDKAdmob(Context context, iConsentResult consentResult, String publisherId, String deviceHash) {
            this.context = context;
            this.publisherId = publisherId;
            consentListener = consentResult;
            testDeviceHash = deviceHash;
            createConsentInformation();


    }

    /**
     * creates the consent information to start requesting the configuration.
     */
    public void createConsentInformation() {
        consentInformation = ConsentInformation.getInstance(context);
    }

    /**
     * @return The consent information object that's requesting data
     */
    public ConsentInformation getConsentInformation() {
        return consentInformation;
    }

    /**
     * @return The listener that receives the consent results
     */
    public iConsentResult getConsentListener() {
        return consentListener;
    }

    /**
     * Request consent information
     * 
     * @param callback The callback to run once the information comes from the server
     */
    public void requestConsentInformation(ConsentInfoUpdateListener callback) {
        // A null hash skips registration; otherwise the hash is added as a test device before
        // every request.
        if (testDeviceHash != null) {


            /**
             * Registers the test device hash so consent can be tested on that device
             */
            consentInformation.addTestDevice(testDeviceHash);
        }
        // The SDK takes an array, but only this one publisher id is sent.
        String[] publisherIds = {publisherId};


        // Returns at once. The answer arrives later through the callback's onConsentInfoUpdated or
        // onFailedToUpdateConsentInfo.
        consentInformation.requestConsentInfoUpdate(publisherIds, callback
                );

        Log.d("Consent", "requestConsentInfoUpdate");
    }


}
