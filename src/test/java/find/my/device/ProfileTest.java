package find.my.device;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Build;
import android.webkit.WebView;
import android.widget.ImageView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowWebView;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;

import javax.imageio.ImageIO;
import java.nio.charset.StandardCharsets;

import app.dialog.ChangePasswordDialog;
import app.dialog.ChoosePhotoDialog;
import app.dialog.FeatureUnavailableDialog;
import app.dialog.LogoutDialog;
import app.dialog.RemoveAccountDialog;
import appserver.State;
import find.my.device.data.preferences.SavedData;
import model.User;

import static find.my.device.Waiter.waitFor;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The profile tab, its account settings and the in-app browser, driven from a signed-in launch.
 */
@RunWith(RobolectricTestRunner.class)
public class ProfileTest {

    private final AppDriver app = new AppDriver();
    private String login;

    @Before
    public void signIn() {
        login = "ann" + System.nanoTime() + "@example.org";
        app.signIn("Ann Lee", login, "secret1");
    }

    private State.User me() {
        return app.server.users.get(app.userId);
    }

    /** Launches onto the map and opens the profile tab, waiting for the profile to load. */
    private void openProfile() {
        app.launch(R.id.fragment_map);
        app.click(R.id.bottom_nav_profile);
        app.waitForDestination(R.id.fragment_profile);
        waitFor(() -> me().name.equals(app.text(R.id.fragment_profile_account_name_text_view)));
    }

    private void openAccountSettings() {
        openProfile();
        app.click(R.id.fragment_profile_account_settings_card_view);
        app.waitForDestination(R.id.fragment_account_settings);
        waitFor(() -> me().name.equals(app.text(R.id.fragment_profile_account_settings_name_edit_text)));
    }

    private void backToProfile() {
        app.navigation().popBackStack();
        app.waitForDestination(R.id.fragment_profile);
        waitFor(() -> me().name.equals(app.text(R.id.fragment_profile_account_name_text_view)));
    }

    private DialogFragment dialog(String tag) {
        waitFor(() -> app.screen().getChildFragmentManager().findFragmentByTag(tag) != null);
        return (DialogFragment) app.screen().getChildFragmentManager().findFragmentByTag(tag);
    }

    private void press(DialogFragment dialog, int buttonId) {
        dialog.requireView().findViewById(buttonId).performClick();
        AppDriver.idle();
    }

    private boolean closed(String tag) {
        return app.screen().getChildFragmentManager().findFragmentByTag(tag) == null;
    }

    /** The top banner's text, or null before any banner was shown. */
    private String alert() {
        return app.view(R.id.top_alert_text_view) == null ? null : app.text(R.id.top_alert_text_view);
    }

    private static byte[] png() {
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            ImageIO.write(new BufferedImage(4, 4, BufferedImage.TYPE_INT_RGB), "png", out);
            return out.toByteArray();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    // ---- profile

    @Test
    public void profileShowsMyNameAndSubscriptionAndTheCardSaysItIsUnavailable() {
        me().premium = true;
        app.server.uploads.put("ann.png", png());
        me().photoUrl = app.server.hostUrl() + "/files/ann.png";
        openProfile();
        assertEquals("Premium is active", app.text(R.id.fragment_profile_subscription_status_text_view));
        ImageView photo = app.view(R.id.fragment_profile_photo_image_view);
        waitFor(() -> photo.getDrawable() instanceof BitmapDrawable);

        app.click(R.id.fragment_profile_subscription_status_card_view);
        DialogFragment unavailable = dialog(FeatureUnavailableDialog.TAG);
        press(unavailable, R.id.dialog_feature_is_not_available_okay_button);
        assertTrue(closed(FeatureUnavailableDialog.TAG));
        assertEquals(R.id.fragment_profile, app.navigation().getCurrentDestination().getId());
    }

    @Test
    public void profileCardsOpenSettingsPlacesHistoryAndTheFaq() {
        openProfile();
        assertEquals("No subscription", app.text(R.id.fragment_profile_subscription_status_text_view));

        app.click(R.id.fragment_profile_account_settings_card_view);
        app.waitForDestination(R.id.fragment_account_settings);
        backToProfile();
        app.click(R.id.fragment_profile_tracking_settings_card_view);
        app.waitForDestination(R.id.fragment_tracking_settings);
        backToProfile();
        app.click(R.id.fragment_profile_places_card_view);
        app.waitForDestination(R.id.fragment_profile_places);
        backToProfile();
        app.click(R.id.fragment_profile_location_history_card_view);
        app.waitForDestination(R.id.fragment_location_history);
        assertEquals(app.userId, ((User) app.screen().requireArguments().getSerializable("BUNDLE_USER")).id);
        backToProfile();

        app.click(R.id.fragment_profile_faq_card_view);
        app.waitForDestination(R.id.fragment_browser);
        ShadowWebView web = shadowOf((WebView) app.view(R.id.fragment_browser_web_view));
        assertEquals(app.activity.getString(R.string.faq_url), web.getLastLoadedUrl());
        assertTrue(((WebView) app.view(R.id.fragment_browser_web_view)).getSettings().getJavaScriptEnabled());
        app.click(R.id.fragment_browser_back_image_view);
        app.waitForDestination(R.id.fragment_profile);
    }

    @Test
    public void supportOpensAnEmailWithMyDetails() {
        openProfile();
        app.click(R.id.fragment_profile_support_card_view);

        Intent mail = shadowOf((Application) RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals("mailto:support@example.org", mail.getDataString());
        String text = mail.getStringExtra(Intent.EXTRA_TEXT);
        assertTrue(text, text.contains("User: " + app.userId) && text.contains("App version: 2.1.2")
                && text.contains(Build.MODEL));
    }

    @Test
    public void logoutAsksFirstThenForgetsMeAndGoesBackToLaunch() {
        openProfile();
        app.click(R.id.fragment_profile_log_out_card_view);
        press(dialog(LogoutDialog.TAG), R.id.dialog_logout_cancel_button);
        assertTrue(closed(LogoutDialog.TAG));
        assertEquals(app.userId, SavedData.getProfileId());

        app.click(R.id.fragment_profile_log_out_card_view);
        press(dialog(LogoutDialog.TAG), R.id.dialog_logout_confirm_button);
        // launch finds nobody signed in and starts the intro
        app.waitForDestination(R.id.fragment_privacy_policy_step);
        assertFalse(SavedData.isSignExist());
        assertTrue(app.server.users.containsKey(app.userId));
    }

    // ---- account settings

    @Test
    public void accountSettingsSaveMyNameAndStatus() {
        openAccountSettings();
        assertEquals(login, app.text(R.id.fragment_profile_account_settings_login_text_view));

        app.type(R.id.fragment_profile_account_settings_name_edit_text, "Ann Smith");
        app.type(R.id.fragment_profile_account_settings_status_edit_text, "on holiday");
        app.click(R.id.fragment_profile_account_settings_save_button);

        app.waitForDestination(R.id.fragment_profile);
        assertEquals("Profile saved", alert());
        assertEquals("Ann Smith", me().name);
        assertEquals("on holiday", me().status);
        waitFor(() -> "Ann Smith".equals(app.text(R.id.fragment_profile_account_name_text_view)));
    }

    @Test
    public void anEmptyNameIsNotSentAndARefusedSaveShowsTheError() {
        openAccountSettings();
        int calls = app.server.calls.size();
        app.type(R.id.fragment_profile_account_settings_name_edit_text, "");
        app.click(R.id.fragment_profile_account_settings_save_button);
        assertFalse(app.server.calls.subList(calls, app.server.calls.size()).contains("UpdUser"));

        me().sign = "changed elsewhere";
        app.type(R.id.fragment_profile_account_settings_name_edit_text, "Ann Smith");
        app.click(R.id.fragment_profile_account_settings_save_button);
        waitFor(() -> alert() != null);
        assertTrue(alert(), alert().startsWith("Profile could not be saved: "));
        assertEquals("Ann Lee", me().name);
        assertEquals(R.id.fragment_account_settings, app.navigation().getCurrentDestination().getId());
    }

    @Test
    public void aCameraPhotoIsUploadedAndBecomesMyPhoto() {
        openAccountSettings();
        shadowOf((Application) RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        app.click(R.id.fragment_profile_account_settings_photo_image_view);
        press(dialog(ChoosePhotoDialog.TAG), R.id.dialog_choose_photo_camera_button);
        assertTrue(closed(ChoosePhotoDialog.TAG));

        Intent capture = shadowOf(app.activity).getNextStartedActivityForResult().intent;
        Bitmap picture = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
        shadowOf(app.activity).receiveResult(capture, Activity.RESULT_OK, new Intent().putExtra("data", picture));

        waitFor(() -> me().photoUrl != null);
        assertTrue(me().photoUrl, me().photoUrl.startsWith(app.server.hostUrl() + "/files/"));
        assertTrue(app.server.uploads.containsKey(me().photoUrl.substring(me().photoUrl.lastIndexOf('/') + 1)));
        waitFor(() -> "Photo updated".equals(alert()));
    }

    @Test
    public void aGalleryPhotoIsUploadedAsPickedAndCancelOnlyCloses() {
        openAccountSettings();
        app.click(R.id.fragment_profile_account_settings_photo_image_view);
        press(dialog(ChoosePhotoDialog.TAG), R.id.dialog_choose_photo_cancel_button);
        assertTrue(closed(ChoosePhotoDialog.TAG));
        assertNull(shadowOf(app.activity).getNextStartedActivityForResult());

        shadowOf((Application) RuntimeEnvironment.getApplication())
                .grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        app.click(R.id.fragment_profile_account_settings_photo_image_view);
        press(dialog(ChoosePhotoDialog.TAG), R.id.dialog_choose_photo_gallery_button);
        assertTrue(closed(ChoosePhotoDialog.TAG));

        Intent pick = shadowOf(app.activity).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        Uri picked = Uri.parse("content://media/picked/1");
        byte[] bytes = "a picked image".getBytes(StandardCharsets.UTF_8);
        shadowOf(app.activity.getContentResolver()).registerInputStream(picked, new ByteArrayInputStream(bytes));
        shadowOf(app.activity).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(picked));

        waitFor(() -> me().photoUrl != null);
        assertArrayEquals(bytes, app.server.uploads.get(me().photoUrl.substring(me().photoUrl.lastIndexOf('/') + 1)));
    }

    @Test
    public void changePasswordWantsTwoEqualNonEmptyPasswords() {
        openAccountSettings();
        app.click(R.id.fragment_profile_account_settings_change_password_button);
        ChangePasswordDialog dialog = (ChangePasswordDialog) dialog(ChangePasswordDialog.TAG);

        press(dialog, R.id.dialog_change_password_confirm_button);
        assertEquals("Enter a new password", alert());
        dialog.newPasswordField.setText("newSecret");
        dialog.repeatPasswordField.setText("newSecrets");
        press(dialog, R.id.dialog_change_password_confirm_button);
        assertEquals("The passwords don't match", alert());
        assertFalse(closed(ChangePasswordDialog.TAG));

        dialog.repeatPasswordField.setText("newSecret");
        press(dialog, R.id.dialog_change_password_confirm_button);
        assertTrue(closed(ChangePasswordDialog.TAG));

        app.click(R.id.fragment_profile_account_settings_change_password_button);
        press(dialog(ChangePasswordDialog.TAG), R.id.dialog_change_password_cancel_button);
        assertTrue(closed(ChangePasswordDialog.TAG));
    }

    @Test
    public void deletingMyAccountRemovesMeFromTheServerAndGoesBackToLaunch() {
        openAccountSettings();
        app.click(R.id.fragment_profile_account_settings_remove_account_button);
        press(dialog(RemoveAccountDialog.TAG), R.id.dialog_remove_account_cancel_button);
        assertTrue(closed(RemoveAccountDialog.TAG));
        assertTrue(app.server.users.containsKey(app.userId));

        // a refused removal shows the server's answer and keeps me signed in
        me().sign = "changed elsewhere";
        app.click(R.id.fragment_profile_account_settings_remove_account_button);
        press(dialog(RemoveAccountDialog.TAG), R.id.dialog_remove_account_remove_button);
        waitFor(() -> alert() != null);
        assertEquals("bad sign", alert());
        assertTrue(SavedData.isSignExist());
        assertTrue(app.server.users.containsKey(app.userId));

        me().sign = app.sign;
        app.click(R.id.fragment_profile_account_settings_remove_account_button);
        press(dialog(RemoveAccountDialog.TAG), R.id.dialog_remove_account_remove_button);
        app.waitForDestination(R.id.fragment_privacy_policy_step);
        assertFalse(app.server.users.containsKey(app.userId));
        assertFalse(SavedData.isSignExist());
    }

    // ---- browser

    @Test
    public void browserTakesACheckoutSuccessToTheProfileAndLeavesWithoutAUrl() {
        openProfile();
        app.click(R.id.fragment_profile_faq_card_view);
        app.waitForDestination(R.id.fragment_browser);
        WebView web = app.view(R.id.fragment_browser_web_view);
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "CheckoutSDK://success?order=7");
        app.waitForDestination(R.id.fragment_profile);
        assertEquals("Payment received, subscription is active", alert());

        waitFor(() -> me().name.equals(app.text(R.id.fragment_profile_account_name_text_view)));
        app.navigation().navigate(R.id.fragment_browser);
        app.waitForDestination(R.id.fragment_profile);
    }
}
