package find.my.device;

import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.b_2;
import com.yandex.metrica.YandexMetrica;

import org.json.JSONException;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import appserver.State;

import static find.my.device.Waiter.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The subscription screen: the month and year purchases through the store, and its two links.
 */
@RunWith(RobolectricTestRunner.class)
public class SubscriptionTest {

    private AppDriver app;

    @Before
    public void openTheSubscriptionScreen() {
        app = new AppDriver().signIn("Sue", "sue" + System.nanoTime() + "@example.org", "secret1")
                .launch(R.id.fragment_map);
        app.navigation().navigate(R.id.fragment_getting_subscription);
        app.waitForDestination(R.id.fragment_getting_subscription);
    }

    @After
    public void closeTheStore() {
        b_2.playStore = null;
    }

    /** The test's store: the user pays, and the store answers with a token for the product. */
    private static void storeSellsWithToken(String token) {
        b_2.playStore = sku -> {
            try {
                return new Purchase("{\"productId\":\"" + sku + "\",\"purchaseToken\":\"" + token + "\"}", "sig");
            } catch (JSONException e) {
                throw new IllegalStateException(e);
            }
        };
    }

    private void assertNoPremium() {
        assertFalse(app.server.users.get(app.userId).premium);
        assertTrue(app.server.purchases.stream().noneMatch(p -> p.userId().equals(app.userId)));
    }

    @Test
    public void withoutAStoreTheMonthPurchaseShowsTheErrorAndStaysUnpaid() {
        app.click(R.id.fragment_getting_subscription_month_subscription_button);

        waitFor(() -> app.view(R.id.top_alert_text_view) != null);
        assertEquals(app.activity.getString(R.string.fragment_getting_subscription_error), app.text(R.id.top_alert_text_view));
        assertEquals(R.id.fragment_getting_subscription, app.navigation().getCurrentDestination().getId());
        assertNoPremium();
    }

    @Test
    public void aCancelledYearPurchaseShowsTheErrorAndStaysUnpaid() {
        b_2.playStore = sku -> null;
        app.click(R.id.fragment_getting_subscription_year_subscription_button);

        waitFor(() -> app.view(R.id.top_alert_text_view) != null);
        assertEquals(app.activity.getString(R.string.fragment_getting_subscription_error), app.text(R.id.top_alert_text_view));
        assertNoPremium();
    }

    @Test
    public void aPaidMonthPurchaseIsReportedAndTheProfileShowsPremium() {
        storeSellsWithToken("token-month");
        app.click(R.id.fragment_getting_subscription_month_subscription_button);

        app.waitForDestination(R.id.fragment_profile);
        State.Purchase purchase = app.server.purchases.get(app.server.purchases.size() - 1);
        assertEquals(app.userId, purchase.userId());
        assertEquals("token-month", purchase.purchaseToken());
        assertEquals(app.activity.getString(R.string.subscription_month_product_id), purchase.subscriptionId());
        assertEquals("find.my.device", purchase.packageName());
        assertTrue(YandexMetrica.events.contains("purchase_month"));
        waitFor(() -> app.activity.getString(R.string.fragment_profile_subscription_active)
                .equals(app.text(R.id.fragment_profile_subscription_status_text_view)));
    }

    @Test
    public void aPaidYearPurchaseIsReportedUnderTheYearProduct() {
        storeSellsWithToken("token-year");
        app.click(R.id.fragment_getting_subscription_year_subscription_button);

        app.waitForDestination(R.id.fragment_profile);
        State.Purchase purchase = app.server.purchases.get(app.server.purchases.size() - 1);
        assertEquals("token-year", purchase.purchaseToken());
        assertEquals(app.activity.getString(R.string.subscription_year_product_id), purchase.subscriptionId());
        assertTrue(YandexMetrica.events.contains("purchase_year"));
        assertTrue(app.server.users.get(app.userId).premium);
    }

    @Test
    public void aPurchaseTheServerRefusesShowsTheErrorAndStaysUnpaid() {
        storeSellsWithToken("");
        app.click(R.id.fragment_getting_subscription_month_subscription_button);

        waitFor(() -> app.view(R.id.top_alert_text_view) != null);
        assertEquals(app.activity.getString(R.string.fragment_getting_subscription_error), app.text(R.id.top_alert_text_view));
        assertEquals(R.id.fragment_getting_subscription, app.navigation().getCurrentDestination().getId());
        assertNoPremium();
    }

    @Test
    public void thePrivacyPolicyAndTermsOpenInTheBrowser() {
        app.click(R.id.fragment_getting_subscription_privacy_policy_text_view);
        app.waitForDestination(R.id.fragment_browser);
        WebView page = app.view(R.id.fragment_browser_web_view);
        assertEquals(app.activity.getString(R.string.privacy_policy_url), shadowOf(page).getLastLoadedUrl());

        app.navigation().popBackStack();
        app.idle();
        app.click(R.id.fragment_getting_subscription_user_terms_text_view);
        app.waitForDestination(R.id.fragment_browser);
        page = app.view(R.id.fragment_browser_web_view);
        assertEquals(app.activity.getString(R.string.user_terms_url), shadowOf(page).getLastLoadedUrl());
    }

    @Test
    public void aLinkInTheBrowserLoadsOnceAndTheCheckoutSuccessGoesToTheProfileUnloaded() {
        app.click(R.id.fragment_getting_subscription_privacy_policy_text_view);
        app.waitForDestination(R.id.fragment_browser);
        WebView page = app.view(R.id.fragment_browser_web_view);
        WebViewClient client = shadowOf(page).getWebViewClient();
        String terms = app.activity.getString(R.string.user_terms_url);
        assertTrue(client.shouldOverrideUrlLoading(page, terms));
        assertEquals(terms, shadowOf(page).getLastLoadedUrl());

        assertTrue(client.shouldOverrideUrlLoading(page, "checkoutsdk://success"));
        assertEquals(terms, shadowOf(page).getLastLoadedUrl());
        app.waitForDestination(R.id.fragment_profile);
    }
}
