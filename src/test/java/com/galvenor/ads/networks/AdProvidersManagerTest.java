/*
 * Exercises AdProvidersManager under Robolectric against the ad stubs, which post every answer to
 * the main looper, so the tests idle that looper before checking what a load or a show produced.
 * Messages meant for Unity are read back from the log tag Unity, where they appear as
 * Object.Method(message). The start helper builds a manager for one game, sets its provider
 * settings JSON before initialize and drains the pending callbacks. The banner helper fetches the
 * view of the manager whose container was added to the activity last.
 */
package com.galvenor.ads.networks;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.galvenor.BxAds;
import com.galvenor.Games;
import com.galvenor.UnityMessages;
import com.galvenor.ads.networks.types.Status;
import com.google.gson.JsonSyntaxException;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

@RunWith(RobolectricTestRunner.class)
public class AdProvidersManagerTest {
    /**
     * One provider, admob, serves all three placements and is the only entry in the order.
     */
    private static final String ADMOB = "{\"providers\":[{\"name\":\"admob\",\"placements\":"
            + "[\"banner\",\"interstitial\",\"rewarded\"]}],\"order\":[\"admob\"]}";
    private final UnityMessages receiver = new UnityMessages("Game", "OnAd");
    private Activity activity;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        // This static field in BxAds outlives a single test, so it is reset before each one to
        // keep tests from seeing each other's state.
        BxAds._isAdMobInterstitialAvailable = 0;
    }

    private AdProvidersManager start(Games game, String settings) {
        AdProvidersManager manager = new AdProvidersManager(new BxAds(activity, game));
        manager.providersSettings = settings;
        manager.initialize(status -> { });
        // Runs the initialization and ad load answers the stubs posted, so the returned manager
        // already has its ads loaded.
        shadowOf(getMainLooper()).idle();
        return manager;
    }

    private static List<String> unityMessages() {
        return ShadowLog.getLogsForTag("Unity").stream().map(log -> log.msg).collect(Collectors.toList());
    }

    private View banner() {
        ViewGroup content = activity.findViewById(android.R.id.content);
        // Takes the last child of the content view, which is the container added most recently,
        // and returns that container's first child; with two managers on one activity, as in the
        // banner test, this finds the second manager's banner.
        return ((ViewGroup) content.getChildAt(content.getChildCount() - 1)).getChildAt(0);
    }

    @Test
    public void completesOnceAfterTheProviderReports() {
        AdProvidersManager manager = new AdProvidersManager(new BxAds(activity, Games.Pool3D));
        manager.providersSettings = ADMOB;
        List<Status> completed = new ArrayList<>();
        manager.initialize(completed::add);
        // isInitialized turns true synchronously, while the completion callback waits for the
        // provider's posted answer and then fires exactly once.
        assertTrue(manager.isInitialized());
        assertEquals(List.of(), completed);
        shadowOf(getMainLooper()).idle();
        assertEquals(List.of(Status.Complete), completed);
    }

    @Test
    public void interstitialIsShownToUnityAndTheNextOneLoads() {
        AdProvidersManager manager = start(Games.Pool3D, ADMOB);
        assertTrue(manager.interstitialAvailable());
        manager.showInterstitial(receiver);
        // Showing uses up the loaded ad at once, before any callback runs; by the time the looper
        // is idle a new one has loaded.
        assertFalse(manager.interstitialAvailable());
        shadowOf(getMainLooper()).idle();
        // Both messages go to the BxAds object, and the receiver passed to showInterstitial gets
        // nothing for a shown interstitial.
        assertEquals(List.of("BxAds.OnInterstitialSuccesfullyShowed()", "BxAds.OnInterstitialHide()"), unityMessages());
        assertTrue(manager.interstitialAvailable());
    }

    @Test
    public void rewardedEarnsOnlyWhereTheGameHasARewardedUnit() {
        AdProvidersManager busRush = start(Games.BusRush, ADMOB);
        assertTrue(busRush.rewardedAvailable());
        busRush.showRewarded(receiver);
        shadowOf(getMainLooper()).idle();
        // The reward message goes to the passed receiver and falls between the BxAds open and hide
        // messages, following the opened, reward, closed order in which the rewarded stub posts
        // them.
        assertEquals(List.of("BxAds.OnInterstitialSuccesfullyShowed()", "Game.OnAd(Rewarded:Earned)",
                "BxAds.OnInterstitialHide()"), unityMessages());
        assertTrue(busRush.rewardedAvailable());

        // Clears the BusRush messages so the list below holds only Pool3D's.
        ShadowLog.clear();
        AdProvidersManager pool3d = start(Games.Pool3D, ADMOB);
        // Pool3D has no rewarded unit, so its load fails and showing reports NotAvailable
        // synchronously, with no idle needed.
        assertFalse(pool3d.rewardedAvailable());
        pool3d.showRewarded(receiver);
        assertEquals(List.of("Game.OnAd(Rewarded:NotAvailable)"), unityMessages());
    }

    @Test
    public void bannerSitsAtTheGamesPositionAndShowsOnlyWhenAsked() {
        AdProvidersManager manager = start(Games.Pool3D, ADMOB);
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) banner().getLayoutParams();
        // Pool3D's banner is pinned to the top of its RelativeLayout, and after loading it stays
        // GONE until showBanner is called.
        assertEquals(RelativeLayout.TRUE, params.getRule(RelativeLayout.ALIGN_PARENT_TOP));
        assertEquals(View.GONE, banner().getVisibility());
        manager.showBanner();
        assertEquals(View.VISIBLE, banner().getVisibility());
        manager.hideBanner();
        assertEquals(View.GONE, banner().getVisibility());

        // A second manager on the same activity adds its own container, so banner() now returns
        // the BusRush banner, which is pinned to the bottom.
        start(Games.BusRush, ADMOB);
        params = (RelativeLayout.LayoutParams) banner().getLayoutParams();
        assertEquals(RelativeLayout.TRUE, params.getRule(RelativeLayout.ALIGN_PARENT_BOTTOM));
    }

    @Test
    public void missingOrBrokenSettingsNeverInitialize() {
        // An empty settings string leaves the manager uninitialized without throwing, and sends no
        // Unity message.
        AdProvidersManager manager = start(Games.Pool3D, "");
        assertFalse(manager.isInitialized());
        manager.providersSettings = "not json";
        // Malformed JSON escapes initialize as Gson's JsonSyntaxException and still leaves the
        // manager uninitialized, so a later show reports NotAvailable to the receiver.
        assertThrows(JsonSyntaxException.class, () -> manager.initialize(status -> { }));
        assertFalse(manager.isInitialized());
        manager.showInterstitial(receiver);
        assertEquals(List.of("Game.OnAd(Interstitial:NotAvailable)"), unityMessages());
    }

    @Test
    public void orderDecidesTheProviderAndUnknownPlacementsAreSkipped() {
        // The unknown video placement is skipped without blocking interstitial. A provider is used
        // only when the order names it: Admob named in both the list and the order still loads,
        // and an order of only other loads nothing.
        String providers = "{\"providers\":[{\"name\":\"admob\",\"placements\":[\"video\",\"interstitial\"]}],";
        String capitalized = providers.replace("admob", "Admob") + "\"order\":[\"Admob\"]}";
        assertTrue(start(Games.Pool3D, capitalized).interstitialAvailable());
        assertFalse(start(Games.Pool3D, providers + "\"order\":[\"other\"]}").interstitialAvailable());
        assertTrue(start(Games.Pool3D, providers + "\"order\":[\"admob\"]}").interstitialAvailable());
    }
}
