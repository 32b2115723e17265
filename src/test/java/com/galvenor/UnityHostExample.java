/*
 * Drives the plug-in end to end under Robolectric. Consent is initialized first, and only its
 * completion callback builds and initializes the ad manager, with admob as the sole provider for
 * every placement. The test then opens the page the host activity started as a GDPRActivity and
 * accepts through its JavaScript bridge. It shows a banner, an interstitial and a rewarded ad,
 * draining the main looper after each phase so that posted callbacks run before the logged Unity
 * messages are printed. The ads field carries the manager out of the callback and stays null until
 * that callback has run.
 */
package com.galvenor;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.galvenor.ads.networks.AdProvidersManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowPausedAsyncTask;

/**
 * The start: does Unity's part, as the game would, and prints every Unity message that came
 * back. Not part of the plain test run; start it with mvn test -Dtest=UnityHostExample.
 */
@RunWith(RobolectricTestRunner.class)
public class UnityHostExample {
    private AdProvidersManager ads;

    @Test
    public void run() {
        // Runs AsyncTask work directly on the calling thread instead of a background executor, so
        // its results are already posted when the looper is idled below.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ConsentSDK consent = ConsentSDK.getInstance();
        // The publisher id has the pub-<digits> form that the consent info stub accepts; any other
        // form makes that request fail.
        consent.initialize(activity, false, true, 3500, "pub-1234567890", "https://example.com/privacy",
                "Pool 3D", "https://example.com/gdpr", () -> {
                    ads = new AdProvidersManager(new BxAds(activity, Games.Pool3D));
                    ads.providersSettings = "{\"providers\":[{\"name\":\"admob\",\"placements\":"
                            + "[\"banner\",\"interstitial\",\"rewarded\"]}],\"order\":[\"admob\"]}";
                    ads.gdpr_accepted = consent.isConsentAccepted();
                    ads.initialize(status -> System.out.println("Ads initialized: " + status));
                });
        // Runs the answers the consent code posted to the main looper before the started activity
        // is looked up.
        shadowOf(getMainLooper()).idle();

        // The user taps "accept" on the consent page, whose script calls the "GDPR" bridge.
        GDPRActivity form = Robolectric.buildActivity(GDPRActivity.class,
                shadowOf(activity).getNextStartedActivity()).setup().get();
        // Takes the first child of the form's content view as the consent page; any other layout
        // makes this cast fail.
        WebView page = (WebView) ((ViewGroup) form.findViewById(android.R.id.content)).getChildAt(0);
        ((GDPRActivity) shadowOf(page).getJavascriptInterface("GDPR")).accept();
        shadowOf(getMainLooper()).idle();

        ads.showBanner();
        ads.showInterstitial(new UnityMessages("AdsManager", "OnInterstitial"));
        ads.showRewarded(new UnityMessages("AdsManager", "OnRewarded"));
        // Delivers the opened, reward and closed callbacks that the ad stubs queued, so their
        // Unity messages are in the log when it is read.
        shadowOf(getMainLooper()).idle();
        for (ShadowLog.LogItem message : ShadowLog.getLogsForTag("Unity")) {
            System.out.println("Unity message: " + message.msg);
        }
    }
}
