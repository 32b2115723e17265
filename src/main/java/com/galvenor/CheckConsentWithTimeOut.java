/*
 * Runs a consent information request against a timer, and whichever outcome comes first reaches
 * the consent listener. onPreExecute posts a canceler that fires after maxTime milliseconds.
 * doInBackground starts the request through ConsentSDKAdmob, with this object as the update
 * listener. The success callback, the failure callback and the canceler all pass through
 * checkSetTaskFinished. That way only the first of the three reports a result.
 */
package com.galvenor;

import android.os.AsyncTask;
import android.os.Handler;
import android.util.Log;

import com.google.ads.consent.ConsentInfoUpdateListener;
import com.google.ads.consent.ConsentInformation;
import com.google.ads.consent.ConsentStatus;

public class CheckConsentWithTimeOut extends AsyncTask<Void, Void, Void> implements ConsentInfoUpdateListener {
    private ConsentSDKAdmob admobSDK;
    private Handler checkConsentHandler;
    private ConsentInformation consentInformation;
    private CheckConsentWithTimeOut reference;
    private Handler stopperHandler;
    private long miliseconds = 0;
    private long maxTime = 2000;
    /**
     * Set only inside the synchronized checkSetTaskFinished and never cleared, so the listener is
     * notified at most once per instance.
     */
    private boolean taskFinished = false;

    private ConsentStatus consentStatus = ConsentStatus.UNKNOWN;

    /**
     * The given timeout replaces the 2000 ms default. consentInformation is the same object that
     * requestConsentInformation later uses.
     */
    public CheckConsentWithTimeOut(long milliseseconds, ConsentSDKAdmob consentSdk) {
        this.maxTime = milliseseconds;
        consentInformation = consentSdk.getConsentInformation();
        this.admobSDK = consentSdk;
    }

    /**
     * checks if we have already done the process, if not, we set it as done
     * @return true if task wasnt finished. In other case it returns false
     */
    public synchronized boolean checkSetTaskFinished() {
        // This is an atomic test-and-set. If the server answers before the timer, the answer gets
        // true, and the later canceler gets false and stays silent.
        if (!taskFinished) {
            taskFinished = true;

            return true;
        }

        return false;
    }
    @Override
    protected Void doInBackground(Void... voids) {
        Log.d("Consent", "doInBackground");
        admobSDK.requestConsentInformation(this);
        return null;

    }

    @Override
    protected void onCancelled(Void aVoid) {
        Log.d("Consent", "onCancelled");
    }

    @Override
    public void onConsentInfoUpdated(ConsentStatus consentStatus) {
        Log.d("ConsentSdk", "Consent status:" + consentStatus.toString() + " - User in EU: " + consentInformation.isRequestLocationInEeaOrUnknown());
        if (checkSetTaskFinished() == true) {

            this.consentStatus = consentStatus;
            // Consent is asked for only when both tests hold. For example, a user in the EEA with
            // status NON_PERSONALIZED gives false, and so does a user outside the EEA with status
            // UNKNOWN.
            boolean shouldConsent = this.consentInformation.isRequestLocationInEeaOrUnknown() && consentStatus.equals(ConsentStatus.UNKNOWN);
            boolean consentAccepted = consentStatus.equals(ConsentStatus.PERSONALIZED) ;
            boolean userTagedForUnderAge =consentInformation.isTaggedForUnderAgeOfConsent();
            admobSDK.getConsentListener().onConsentResult(shouldConsent, consentAccepted, userTagedForUnderAge);
        }
    }

    @Override
    public void onFailedToUpdateConsentInfo(String s) {
        Log.i("CONSENT", "ConsentStatus Failed to update");
        if (checkSetTaskFinished() == true) {
            admobSDK.getConsentListener().onConsentRequestFailed();
        }

    }

    @Override
    protected void onPostExecute(Void aVoid) {
        Log.d("Consent", "onPostExcecute");

    }


    @Override
    protected void onPreExecute() {
        miliseconds = System.currentTimeMillis();
        stopperHandler = new Handler();
        reference = this;
        Runnable canceler = new Runnable() {
            @Override
            public void run() {
                Log.d("Consent", "Cancel task");
                // cancel(true) only marks the task as cancelled. Whether the failure is reported
                // still depends on the finished flag, so it is skipped if a result already
                // arrived.
                reference.cancel(true);

                if (checkSetTaskFinished() == true) {
                    admobSDK.getConsentListener().onConsentRequestFailed();
                }
            }
        };

        // The Handler is bound to the looper of the thread running onPreExecute, and the canceler
        // fires maxTime ms after it, 2000 unless the constructor set another value.
        stopperHandler.postDelayed(canceler, this.maxTime);
    }
}
