package com.galvenor;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.util.Log;

/**
 * Singleton class for using SDK.
 * We will have to store state of current activity
 * We have to check if we have done the initial consent form
 * Then set the basic Consent configurations
 * Then check current status on consent.
 * Then show Consent Form if necessary (that's on the usual flow)
 */
public class ConsentSDK implements iConsentResult {
    private static ConsentSDK instance;
    private Activity activityContext;
    private ConsentSDKAdmob admobConsentAPI;
    private iContinueWithGameCallback flowListener;

    /**
     * Request code passed to startActivityForResult, so results carrying it belong to the consent
     * form.
     */
    private int CONSENT_FORM_RESULT_CODE = 1234;
    private String gameShortName;
    private String gameWebUrl;
    private boolean hasConsented = false;
    private boolean consentAccepted = false;
    private boolean isUnderAge = false;
    private boolean currentStateKnow = false;
    private String privacyURL;
    private String publisherID;
    private boolean hasConsentedBefore = false;
    private boolean shouldConsent = false;
    /**
     * Always overwritten by initialize.
     */
    private long timeout = 3500;
    private boolean consentShownRecently = false;

    private ConsentSDK()
    {

    }

    public static ConsentSDK getInstance() {
        if (instance == null) {
            instance = new ConsentSDK();
        }
        return instance;
    }

    /**
     *  This can be called on errors
     */
    private void verifyConsentState() {
        // Continue when consent is accepted, or when the state is known and no form is needed.
        // Anything else, including an unknown state, shows the form. flowListener must already be
        // set by initialize.
        if (isConsentAccepted() || (currentStateKnow && !shouldConsent)) {
            flowListener.continueWithGameCallback();
         } else if ((!isConsentAccepted() && (currentStateKnow && shouldConsent)) || !currentStateKnow) {
            //handles both first time user and consentAccepted not but should so show it again.
            showConsent();
        }
    }

    /**
     * @return the id to identify the answer to consent
     */
    public int getConsentResultCode()
    {
        return CONSENT_FORM_RESULT_CODE;
    }

    /**
     * Call init to initialize the SDK.
     * Call once you are ready to use/ have loaded most things on your program.
     *
     * @param app              Activity or app context
     * @param neededConsent    Have the user consented before or does not need to, to show ads?
     * @param shouldLoadSDK    Should we request the consent status from the consent SDK?
     * @param timeoutMilis     Timeout already set for waiting for consent asnwer.
     * @param publisherID      The publisher id ca-pub-xxxxxx
     * @param privacyPolicyURL The url for the website
     * @param gameShortName    The short game name to identify on the WEB the game (Website uses this name for popup title)
     * @param gameWebUrl       The full URL to load for the popup
     * @param callBack         the code to run to continue after consent is given
     *
     */
    public void initialize(Activity app, boolean neededConsent, boolean shouldLoadSDK, long timeoutMilis, String publisherID,
                String privacyPolicyURL, String gameShortName, String gameWebUrl,
                        iContinueWithGameCallback callBack) {
        this.activityContext = app;
        // Has to come before the OR below so that a saved acceptance is kept.
        this.load(app);
        this.publisherID = publisherID;
        this.hasConsentedBefore = neededConsent;
        // Acceptance is only ever OR-ed in here, never cleared. For example, saved true with
        // neededConsent false stays true.
        this.consentAccepted = neededConsent || this.consentAccepted;
        flowListener = callBack;
        timeout = timeoutMilis;
        this.publisherID = publisherID;
        this.privacyURL = privacyPolicyURL;
        this.gameShortName = gameShortName;
        this.gameWebUrl = gameWebUrl;
        // Already accepted: continue at once, with no network request.
        if (this.consentAccepted == true) {
            //this means consent was already given once.
            flowListener.continueWithGameCallback();
        }
        else if (shouldLoadSDK == true &&  NetworkUtils.isInternetOn(app) == true)
        {
            try {
                String deviceHash = "105B82E929EF42F2949F13BF18BCE164";
                // ConsentSDKAdmob registers deviceHash as a test device before requesting.
                admobConsentAPI = new ConsentSDKAdmob(activityContext.getApplicationContext(), this, publisherID, deviceHash);
                // The result arrives later on this instance through onConsentResult or
                // onConsentRequestFailed.
                new CheckConsentWithTimeOut(timeout, admobConsentAPI).execute();
            }
            catch (Exception e)
            {
                Log.e("Consent", String.valueOf(e.getMessage()));
                // If the request cannot start, fall back to the stored state.
                verifyConsentState();
            }

        }
        else
        {
            // Without the SDK request or a network, the decision rests on the values loaded from
            // preferences.
            verifyConsentState();
        }
    }


    public boolean isConsentAccepted() {
        return consentAccepted;
    }

    public boolean isHasConsented() {
        return hasConsented;
    }

    public boolean isShouldConsent() {
        return shouldConsent;
    }

    /**
     * Load the previously stored State of consent
     */
    public void load(Context context)
    {
        SharedPreferences preferences = context.getSharedPreferences("ConsentSDK", Context.MODE_PRIVATE);
        // Saved values win; the current fields are the defaults used when a key is absent.
        shouldConsent = preferences.getBoolean(consentKeys.shouldConsent.toString(), shouldConsent);
        hasConsented = preferences.getBoolean(consentKeys.hasConsented.toString(), hasConsented);
        consentAccepted = preferences.getBoolean(consentKeys.consentAccepted.toString(), consentAccepted);
        currentStateKnow = preferences.getBoolean(consentKeys.currentStateKnow.toString(), currentStateKnow);
    }

    @Override
    public void onConsentRequestFailed() {
        Log.i("CONSENT", "onConsentRequestFailed");
        verifyConsentState();
    }

    /**
     *
     * @param shouldConsent
     * @param consentAccepted True if personalized consent was given
     * @param isUnderAge
     */
    @Override
    public void onConsentResult(boolean shouldConsent, boolean consentAccepted, boolean isUnderAge) {
        currentStateKnow = true;
        this.shouldConsent = shouldConsent;
        Log.i("CONSENT", "onConsentResult");

        // Acceptance is sticky: a later non-personalized result does not clear an earlier
        // acceptance.
        this.consentAccepted = consentAccepted || this.consentAccepted;
        this.isUnderAge = isUnderAge;
        // Saved before branching so the next launch can decide from stored state. isUnderAge is
        // kept in memory only and is not written by save.
        save(activityContext);
        if (shouldConsent && !this.consentAccepted){
            showConsent();


        }
        else {
            flowListener.continueWithGameCallback();

        }

    }

    /**
     * This should be called when consent was set.
     * Updates vars as required. Continues the program once consent given.
     */
    public void popupClosed() {
        // This does not change consentAccepted and does not save.
        setHasConsented(true);
        consentShownRecently = true;
        flowListener.continueWithGameCallback();
    }

    public void popupRemoved() {

        // Reopens the form whenever consent is still not accepted.
        boolean consentState =getInstance().isConsentAccepted();
        if (consentState == false) {
            showConsent();

        }
    }

    /**
     * Store state of consent for future use
     */
    public void save(Context context) {
        SharedPreferences.Editor editor = context.getSharedPreferences("ConsentSDK", Context.MODE_PRIVATE).edit();
        editor.putBoolean(consentKeys.shouldConsent.toString(), shouldConsent);
        editor.putBoolean(consentKeys.hasConsented.toString(), hasConsented);
        editor.putBoolean(consentKeys.consentAccepted.toString(), consentAccepted);
        editor.putBoolean(consentKeys.currentStateKnow.toString(), currentStateKnow);
        // commit writes synchronously, so the state is stored before this returns.
        editor.commit();
    }

    public void setConsentAccepted(boolean consentAccepted) {
        this.consentAccepted = consentAccepted;
    }

    public void setHasConsented(boolean hasConsented) {
        this.hasConsented = hasConsented;
    }

    public void setShoudConsent(boolean shouldConsent) {
        this.shouldConsent = shouldConsent;
    }

    /**
     * Show the consent form
     */
    public void showConsent() {
        // Needs initialize to have run first, because activityContext and the URLs come from it.
        Intent intent = new Intent(activityContext, GDPRActivity.class);
        intent.putExtra(GDPRActivity.constantKeys.GDPR_web_url.toString(), gameWebUrl);
        intent.putExtra(GDPRActivity.constantKeys.GDPR_blockerVariable.toString(), true);
        intent.putExtra(GDPRActivity.constantKeys.GDPR_Privacy_URL.toString(), privacyURL);
        intent.putExtra(GDPRActivity.constantKeys.GDPR_game_short_name.toString(), gameShortName);
        activityContext.startActivityForResult(intent, CONSENT_FORM_RESULT_CODE);
    }

    public boolean wasConsentShowedRecently() {
        return consentShownRecently;
    }

    public enum consentKeys {
        shouldConsent,
        hasConsented,
        consentAccepted,
        age,
        currentStateKnow,
    }
}
