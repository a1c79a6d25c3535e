package find.my.device;

import android.os.Bundle;
import android.view.View;


import com.google.android.gms.internal.ads.MobileAdsSettingManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Date;
import java.util.List;

import ads.AdManager;
import app.data.Resource;
import app.dialog.SearchedUserDialog;
import common.FallbackInitStatus;
import common.FlagRegistry;
import common.SdkFlags;
import find.my.device.presentation.ui.location_history.LocationHistoryFragment;
import model.User;

import static find.my.device.Waiter.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * The ads: the SDK initialisation on a signed-in launch (the app open ad has no fill), its
 * fallback when initialisation is unavailable, and the rewarded ad (no fill) before a user search
 * and before restricted history.
 */
@RunWith(RobolectricTestRunner.class)
public class AdsTest {

    private AppDriver app;

    /** The ads SDK's state is process-wide: each test starts, and leaves, a process that has not initialised it. */
    @Before
    @After
    public void uninitialisedAds() {
        MobileAdsSettingManager ads = MobileAdsSettingManager.getInstance();
        synchronized (ads.lock) {
            ads.initListeners.clear();
            ads.client = null;
            ads.initializing = false;
            ads.initialized = false;
            ads.initStatus = null;
        }
        FlagRegistry.instance.set(SdkFlags.initFlag, null);
    }

    private AppDriver signedIn() {
        return new AppDriver().signIn("Ada", "ada" + System.nanoTime() + "@example.org", "secret1");
    }

    @Test
    public void aSignedInLaunchInitialisesTheAdsOnceAndASecondLaunchFindsThemReady() {
        app = signedIn().launch(R.id.fragment_map);
        MobileAdsSettingManager ads = MobileAdsSettingManager.getInstance();
        assertTrue(ads.initialized);
        assertFalse(ads.initializing);
        assertTrue(ads.initListeners.isEmpty());
        assertNull(AdManager.appOpenAd);

        // were the second launch to initialise again, init being unavailable would make it fall back
        FlagRegistry.instance.set(SdkFlags.initFlag, false);
        app.launch(R.id.fragment_map);
        assertNull(ads.initStatus);
        assertTrue(ads.initListeners.isEmpty());
    }

    @Test
    public void withInitialisationUnavailableTheLaunchFallsBackAndOpensTheMap() {
        FlagRegistry.instance.set(SdkFlags.initFlag, false);
        app = signedIn().launch(R.id.fragment_map);
        assertTrue(MobileAdsSettingManager.getInstance().initStatus instanceof FallbackInitStatus);
        assertFalse(MobileAdsSettingManager.getInstance().initialized);
    }

    @Test
    public void theUserSearchRunsWhenTheRewardedAdHasNoFill() {
        app = signedIn().launch(R.id.fragment_map);
        String email = "ann" + System.nanoTime() + "@example.org";
        String annId = app.server.register("Ann", email, "secret1")[0];
        app.navigation().navigate(R.id.action_fragment_map_to_fragment_search_user);
        app.waitForDestination(R.id.fragment_search_user);

        app.click(R.id.fragment_search_user_email_title_text_view);
        app.type(R.id.fragment_search_user_email_edit_text, email);
        app.click(R.id.fragment_search_user_search_button);

        waitFor(() -> app.screen().getChildFragmentManager().findFragmentByTag(SearchedUserDialog.TAG) != null);
        SearchedUserDialog dialog = (SearchedUserDialog) app.screen().getChildFragmentManager()
                .findFragmentByTag(SearchedUserDialog.TAG);
        assertEquals(annId, dialog.user.id);
        assertEquals(R.id.fragment_search_user, app.navigation().getCurrentDestination().getId());
    }

    @Test
    public void restrictedHistoryClosesWhenTheRewardedAdHasNoFill() {
        app = signedIn().launch(R.id.fragment_map);
        User me = new User();
        me.id = app.userId;
        me.name = "Ada";
        Bundle arguments = new Bundle();
        arguments.putSerializable("BUNDLE_USER", me);
        app.navigation().navigate(R.id.action_fragment_map_to_fragment_location_history, arguments);
        app.waitForDestination(R.id.fragment_location_history);
        waitFor(() -> app.view(R.id.fragment_location_history_empty_list_layout).getVisibility() == View.VISIBLE);

        // The server replacement marks no history restricted: the screen gets such an answer
        // through the handler the first commit's result dispatcher calls.
        User point = new User();
        point.id = app.userId;
        point.latitude = 51.5;
        point.longitude = -0.12;
        point.lastTime = new Date();
        point.restricted = true;
        LocationHistoryFragment.onHistoryResult((LocationHistoryFragment) app.screen(), Resource.success(List.of(point)));

        app.waitForDestination(R.id.fragment_map);
    }
}
