/*
 * Robolectric tests that drive ConsentSDK.initialize and GDPRActivity. They check the saved
 * preferences, the consent form started for result and how often the continue callback ran. Each
 * test starts from a fresh singleton and reads the "ConsentSDK" preferences file directly. The
 * cases cover a saved acceptance, a first online start, a failed request, no network, a zero
 * timeout and the form's script bridge.
 */
package com.galvenor;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.webkit.WebView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.lang.reflect.Field;

@RunWith(RobolectricTestRunner.class)
public class ConsentSDKTest {
    private static final String WEB_URL = "https://example.com/gdpr";
    private static final String PRIVACY_URL = "https://example.com/privacy";
    private Activity activity;
    private SharedPreferences preferences;
    private int continued;

    @Before
    public void setUp() throws Exception {
        // The singleton is cleared by reflection before every test, so one test's initialize
        // cannot leak state into the next.
        Field instance = ConsentSDK.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
        // Any AsyncTask the SDK starts runs inline on the calling thread, so the consent request
        // finishes inside initialize.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        preferences = activity.getSharedPreferences("ConsentSDK", Context.MODE_PRIVATE);
    }

    private void initialize(String publisherId, long timeout) {
        ConsentSDK.getInstance().initialize(activity, false, true, timeout, publisherId, PRIVACY_URL,
                "Pool 3D", WEB_URL, () -> continued++);
        // Idling the main looper runs the posted callbacks and form launches before the asserts.
        shadowOf(getMainLooper()).idle();
    }

    private ShadowActivity.IntentForResult nextForm() {
        return shadowOf(activity).getNextStartedActivityForResult();
    }

    @Test
    public void savedAcceptanceContinuesWithoutARequest() {
        preferences.edit().putBoolean("consentAccepted", true).commit();
        initialize("pub-123", 3500);
        assertEquals(1, continued);
        assertNull(nextForm());
        // With acceptance already saved, no request runs, so no current state is written.
        assertFalse(preferences.contains("currentStateKnow"));
    }

    @Test
    public void firstStartOnlineSavesTheStateAndOpensTheForm() {
        initialize("pub-123", 3500);
        // A successful request saves both the known state and shouldConsent.
        assertTrue(preferences.getBoolean("currentStateKnow", false));
        assertTrue(preferences.getBoolean("shouldConsent", false));
        ShadowActivity.IntentForResult form = nextForm();
        // The form is started for result with request code 1234, and the settings passed to
        // initialize travel as extras.
        assertEquals(1234, form.requestCode);
        assertEquals(GDPRActivity.class.getName(), form.intent.getComponent().getClassName());
        assertEquals(WEB_URL, form.intent.getStringExtra("GDPR_web_url"));
        // The blocker extra is true, so the form's Back does nothing, as the bridge test checks.
        assertTrue(form.intent.getBooleanExtra("GDPR_blockerVariable", false));
        assertEquals(PRIVACY_URL, form.intent.getStringExtra("GDPR_Privacy_URL"));
        assertEquals("Pool 3D", form.intent.getStringExtra("GDPR_game_short_name"));
        assertEquals(0, continued);
    }

    @Test
    public void failedRequestOrNoNetworkFallsBackToTheStoredState() {
        // This id makes the request fail: nothing is saved, yet the form still opens.
        initialize("ca-app-pub-123", 3500);
        assertFalse(preferences.contains("currentStateKnow"));
        assertEquals(1234, nextForm().requestCode);

        // A stored state with shouldConsent false and no active network lets initialize continue
        // from storage without a request or a form.
        preferences.edit().putBoolean("currentStateKnow", true).putBoolean("shouldConsent", false).commit();
        ConnectivityManager connectivity = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(connectivity).setActiveNetworkInfo(null);
        initialize("pub-123", 3500);
        assertEquals(1, continued);
        assertNull(nextForm());
    }

    @Test
    public void timeoutFailsOnceAndTheLateAnswerIsIgnored() {
        // A zero timeout ends the request at once. The form opens once, and the answer that
        // arrives afterwards opens no second form and saves no state.
        initialize("pub-123", 0);
        assertEquals(1234, nextForm().requestCode);
        assertNull(nextForm());
        assertFalse(preferences.contains("currentStateKnow"));
        assertEquals(0, continued);
    }

    @Test
    public void theFormsBridgeSavesTheAnswerAndTheGameContinues() {
        initialize("pub-123", 3500);
        Intent intent = nextForm().intent;

        GDPRActivity form = Robolectric.buildActivity(GDPRActivity.class, intent).setup().get();
        assertEquals("Pool 3D", form.getTitle());
        // Back is ignored because the intent carries the blocker flag, so the form stays open.
        form.onBackPressed();
        assertFalse(form.isFinishing());
        WebView page = (WebView) ((android.view.ViewGroup) form.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals(WEB_URL, shadowOf(page).getLastLoadedUrl());
        // The object registered under "GDPR" is the activity itself, so bridge calls act on this
        // form.
        GDPRActivity bridge = (GDPRActivity) shadowOf(page).getJavascriptInterface("GDPR");
        bridge.openPrivacyPolicy();
        Intent privacy = shadowOf(form).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, privacy.getAction());
        assertEquals(PRIVACY_URL, privacy.getDataString());
        // accept, through the UI post in answer, stores consentAccepted true, runs the continue
        // callback and finishes with RESULT_OK.
        bridge.accept();
        assertTrue(preferences.getBoolean("consentAccepted", false));
        assertEquals(1, continued);
        assertTrue(form.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(form).getResultCode());

        // A second form built from the same intent shows that decline saves false and continues
        // the game again, so continued reaches 2.
        GDPRActivity second = Robolectric.buildActivity(GDPRActivity.class, intent).setup().get();
        second.decline();
        assertFalse(preferences.getBoolean("consentAccepted", true));
        assertEquals(2, continued);
    }
}
