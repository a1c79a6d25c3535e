package find.my.device;

import android.Manifest;
import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.google.android.gms.auth.api.phone.SmsRetriever;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;
import com.hbb20.CountryCodePicker;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import app.data.Resource;
import app.dialog.ChoosePhotoDialog;
import app.dialog.LoginNotExistDialog;
import app.dialog.PasswordRecoveryDialog;
import appserver.State;
import find.my.device.data.preferences.SavedData;
import find.my.device.presentation.ui.auth.AuthFragment;
import find.my.device.presentation.ui.auth.AuthViewModel;
import find.my.device.presentation.ui.main.MainActivity;
import find.my.device.presentation.ui.sign_up_verification.SignUpVerificationFragment;
import find.my.device.presentation.ui.sign_up_verification.SignUpVerificationViewModel;

import static find.my.device.Waiter.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Sign-in, sign-up with a code sent by SMS or e-mail, the new user's details, avatar and invite,
 * and password recovery, from the auth screen a new install reaches after the intro.
 */
@RunWith(RobolectricTestRunner.class)
public class AccountTest {

    private final AppDriver app = new AppDriver();

    private static String email() {
        return "user" + System.nanoTime() + "@example.org";
    }

    /** A UK mobile number unique to this run. */
    private static String phone() {
        return "+447700" + String.format("%06d", System.nanoTime() / 1000 % 1_000_000);
    }

    /** A new install: through the intro steps ("later" each time) to the auth screen. */
    private void openAuth(Intent intent) {
        app.activity = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        app.waitForDestination(R.id.fragment_privacy_policy_step);
        ((CheckBox) app.view(R.id.fragment_privacy_policy_step_check_box)).setChecked(true);
        app.click(R.id.fragment_privacy_policy_step_continue_button);
        app.click(R.id.fragment_location_foreground_step_later_button);
        app.click(R.id.fragment_location_background_step_later_button);
        app.click(R.id.fragment_battery_optimization_step_later_button);
        app.waitForDestination(R.id.fragment_auth);
    }

    private void openAuth() {
        openAuth(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
    }

    private void enterPhone(String phone) {
        ((CountryCodePicker) app.view(R.id.fragment_auth_country_code_picker)).setCountryForPhoneCode(44);
        app.type(R.id.fragment_auth_phone_number_edit_text, phone.substring(3));
        app.click(R.id.fragment_auth_next_button);
    }

    private void enterEmail(String email) {
        app.click(R.id.fragment_auth_email_title_text_view);
        app.type(R.id.fragment_auth_email_edit_text, email);
        app.click(R.id.fragment_auth_next_button);
    }

    private void waitForPasswordField() {
        waitFor(() -> app.view(R.id.fragment_auth_password_input_layout).getVisibility() == View.VISIBLE);
    }

    private String banner() {
        return app.text(R.id.top_alert_text_view);
    }

    @SuppressWarnings("unchecked")
    private <T extends DialogFragment> T dialog(String tag) {
        waitFor(() -> app.screen().getChildFragmentManager().findFragmentByTag(tag) != null);
        return (T) app.screen().getChildFragmentManager().findFragmentByTag(tag);
    }

    private static void clickIn(DialogFragment dialog, int id) {
        dialog.requireView().findViewById(id).performClick();
        AppDriver.idle();
    }

    /** What the server last sent to the address (a code, a recovery or an invite), once it has. */
    private State.Sent sentTo(String to, int count) {
        List<State.Sent> sent = new ArrayList<>();
        waitFor(() -> {
            synchronized (app.server) {
                sent.clear();
                app.server.outbox.stream().filter(s -> s.to().equals(to)).forEach(sent::add);
            }
            return sent.size() >= count;
        });
        return sent.get(sent.size() - 1);
    }

    /** The code sent to the address, once the verification screen holds it too. */
    private String code(String to, int count) {
        String code = sentTo(to, count).text();
        waitFor(() -> code.equals(((SignUpVerificationFragment) app.screen()).mCode));
        return code;
    }

    private void typeCode(String code) {
        app.type(R.id.fragment_sign_up_verification_code_view, code);
    }

    private static String wrong(String code) {
        return code.substring(0, 4) + (code.charAt(4) == '9' ? '0' : (char) (code.charAt(4) + 1));
    }

    private void fillUserInfo(String name, String password, String repeat) {
        app.type(R.id.fragment_sign_up_user_info_name_edit_text, name);
        app.type(R.id.fragment_sign_up_user_info_password_edit_text, password);
        app.type(R.id.fragment_sign_up_user_info_password_repeat_edit_text, repeat);
        app.click(R.id.fragment_sign_up_user_info_create_button);
    }

    private List<String> callsSince(int from) {
        synchronized (app.server) {
            return new ArrayList<>(app.server.calls.subList(from, app.server.calls.size()));
        }
    }

    private State.User user(String login) {
        synchronized (app.server) {
            return app.server.users.values().stream()
                    .filter(u -> login.equals(u.email) || login.equals(u.phone)).findFirst().orElse(null);
        }
    }

    /** An unknown e-mail through the sign-up offer and the e-mailed code to the user-info screen. */
    private String signUpByEmailToUserInfo(Intent intent) {
        String email = email();
        openAuth(intent);
        enterEmail(email);
        clickIn(dialog(LoginNotExistDialog.TAG), R.id.dialog_login_not_exist_register_button);
        app.waitForDestination(R.id.fragment_sign_up_verification);
        typeCode(code(email, 1));
        app.waitForDestination(R.id.fragment_sign_up_user_info);
        return email;
    }

    @Test
    public void aRegisteredPhoneSignsInWithItsPassword() {
        String phone = phone();
        String[] account = app.server.register("Ann", phone, "secret1");
        openAuth();
        enterPhone(phone);
        waitForPasswordField();

        app.type(R.id.fragment_auth_password_edit_text, "secret1");
        app.click(R.id.fragment_auth_next_button);
        app.waitForDestination(R.id.fragment_map);
        assertEquals(account[0], SavedData.getProfileId());
        assertEquals(account[1], SavedData.getSign());
        waitFor(() -> app.server.pushTokens.containsKey(account[0]));
    }

    @Test
    public void aWrongPasswordShowsTheErrorAndTheRightOneSignsInByEmail() {
        String email = email();
        String[] account = app.server.register("Bea", email, "secret1");
        openAuth();
        enterEmail(email);
        waitForPasswordField();

        app.type(R.id.fragment_auth_password_edit_text, "secret2");
        app.click(R.id.fragment_auth_next_button);
        waitFor(() -> app.view(R.id.top_alert_text_view) != null);
        assertEquals("wrong password", banner());
        assertEquals(R.id.fragment_auth, app.navigation().getCurrentDestination().getId());
        assertEquals(email, app.text(R.id.fragment_auth_email_edit_text));
        assertEquals("", app.text(R.id.fragment_auth_password_edit_text));
        assertNull(SavedData.getProfileId());

        app.type(R.id.fragment_auth_password_edit_text, "secret1");
        app.click(R.id.fragment_auth_next_button);
        app.waitForDestination(R.id.fragment_map);
        assertEquals(account[0], SavedData.getProfileId());
    }

    @Test
    public void aMalformedLoginIsRefusedOnTheScreenAndLaterReturnsToTheEntry() {
        openAuth();
        int calls = app.server.calls.size();
        enterPhone("+44123");
        assertEquals(app.activity.getString(R.string.fragment_auth_phone_number_invalid), ShadowToast.getTextOfLatestToast());
        enterEmail("someone@");
        assertEquals(app.activity.getString(R.string.fragment_auth_email_invalid), ShadowToast.getTextOfLatestToast());
        assertTrue(app.view(R.id.fragment_auth_next_button).isEnabled());
        assertEquals(List.of(), callsSince(calls));

        enterEmail(email());
        clickIn(dialog(LoginNotExistDialog.TAG), R.id.dialog_login_not_exist_later_button);
        assertEquals(R.id.fragment_auth, app.navigation().getCurrentDestination().getId());
        assertEquals("", app.text(R.id.fragment_auth_email_edit_text));
        assertTrue(app.view(R.id.fragment_auth_next_button).isEnabled());
    }

    /** The existence checks answer as they do without a connection. */
    public static class OfflineAuthViewModel extends AuthViewModel {
        public OfflineAuthViewModel() {
            super(RuntimeEnvironment.getApplication());
        }

        @Override
        public LiveData<Resource<Boolean>> checkIsPhoneExist(String phone) {
            return new MutableLiveData<>(Resource.error("offline"));
        }

        @Override
        public LiveData<Resource<Boolean>> checkIsEmailExist(String email) {
            return new MutableLiveData<>(Resource.error("offline"));
        }
    }

    @Test
    public void aFailedLoginCheckLeavesNextOnToTryAgain() {
        String phone = phone();
        app.server.register("Ola", phone, "secret1");
        openAuth();
        AuthFragment auth = (AuthFragment) app.screen();
        AuthViewModel online = auth.mViewModel;
        auth.mViewModel = new OfflineAuthViewModel();
        enterEmail(email());
        assertEquals("offline", banner());
        assertTrue(app.view(R.id.fragment_auth_next_button).isEnabled());
        app.click(R.id.fragment_auth_phone_number_title_text_view);
        enterPhone(phone);
        assertEquals("offline", banner());
        assertTrue(app.view(R.id.fragment_auth_next_button).isEnabled());

        auth.mViewModel = online;
        app.click(R.id.fragment_auth_next_button);
        waitForPasswordField();
    }

    @Test
    public void anUnknownEmailSignsUpWithTheMailedCode() {
        String email = email();
        openAuth();
        enterEmail(email);
        LoginNotExistDialog offer = dialog(LoginNotExistDialog.TAG);
        assertTrue(((TextView) offer.requireView().findViewById(R.id.dialog_login_not_exist_title_text_view))
                .getText().toString().contains(email));
        clickIn(offer, R.id.dialog_login_not_exist_register_button);
        app.waitForDestination(R.id.fragment_sign_up_verification);
        assertEquals(email, app.text(R.id.fragment_sign_up_verification_login_text_view));

        String code = code(email, 1);
        assertTrue(code.matches("\\d{5}"));
        typeCode(wrong(code));
        assertEquals(R.id.fragment_sign_up_verification, app.navigation().getCurrentDestination().getId());
        typeCode(code);
        app.waitForDestination(R.id.fragment_sign_up_user_info);
        assertEquals(email, app.text(R.id.fragment_sign_up_user_info_login_text_view));

        fillUserInfo("Cleo Day", "secret1", "secret1");
        app.waitForDestination(R.id.fragment_map);
        State.User created = user(email);
        assertEquals("Cleo Day", created.name);
        assertEquals("secret1", created.password);
        assertEquals(created.id, SavedData.getProfileId());
        assertEquals(created.sign, SavedData.getSign());
    }

    @Test
    public void anUnknownPhoneSignsUpThroughTheRecaptchaAndTheTextedCode() {
        String phone = phone();
        openAuth();
        enterPhone(phone);
        clickIn(dialog(LoginNotExistDialog.TAG), R.id.dialog_login_not_exist_register_button);
        app.waitForDestination(R.id.fragment_sign_up_verification);
        assertEquals(phone, app.text(R.id.fragment_sign_up_verification_login_text_view));

        State.Sent sms = sentTo(phone, 1);
        assertEquals("sms", sms.channel());
        code(phone, 1);
        assertTrue(sms.recaptchaToken().startsWith("YOUR_RECAPTCHA_SITE_KEY."));
        typeCode(wrong(sms.text()));
        assertEquals(R.id.fragment_sign_up_verification, app.navigation().getCurrentDestination().getId());
        typeCode(sms.text());
        app.waitForDestination(R.id.fragment_sign_up_user_info);

        fillUserInfo("Dan", "secret1", "secret1");
        app.waitForDestination(R.id.fragment_map);
        assertEquals("Dan", user(phone).name);
        assertEquals(user(phone).id, SavedData.getProfileId());
    }

    @Test
    public void anSmsTheUserLetsTheAppReadGoesOnWithTheCode() {
        String phone = phone();
        openAuth();
        enterPhone(phone);
        clickIn(dialog(LoginNotExistDialog.TAG), R.id.dialog_login_not_exist_register_button);
        String code = code(phone, 1);

        Intent consent = new Intent("consent");
        app.activity.sendBroadcast(new Intent(SmsRetriever.SMS_RETRIEVED_ACTION)
                .putExtra(SmsRetriever.EXTRA_STATUS, new Status(CommonStatusCodes.SUCCESS))
                .putExtra(SmsRetriever.EXTRA_CONSENT_INTENT, consent));
        AppDriver.idle();
        ShadowActivity.IntentForResult asked = shadowOf(app.activity).getNextStartedActivityForResult();
        assertEquals("consent", asked.intent.getAction());
        shadowOf(app.activity).receiveResult(asked.intent, Activity.RESULT_OK,
                new Intent().putExtra(SmsRetriever.EXTRA_SMS_MESSAGE, "Your code: " + code));
        app.waitForDestination(R.id.fragment_sign_up_user_info);
        assertEquals(phone, app.text(R.id.fragment_sign_up_user_info_login_text_view));
    }

    @Test
    public void theSmsReceiverIsRegisteredOnceAndLeavesWithTheScreen() {
        String phone = phone();
        openAuth();
        enterPhone(phone);
        clickIn(dialog(LoginNotExistDialog.TAG), R.id.dialog_login_not_exist_register_button);
        code(phone, 1);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
        app.click(R.id.fragment_sign_up_verification_send_code_button);
        code(phone, 2);
        Intent sms = new Intent(SmsRetriever.SMS_RETRIEVED_ACTION);
        assertEquals(1, shadowOf(RuntimeEnvironment.getApplication()).getReceiversForIntent(sms).size());

        app.click(R.id.fragment_sign_up_verification_back_image_view);
        app.waitForDestination(R.id.fragment_auth);
        assertEquals(0, shadowOf(RuntimeEnvironment.getApplication()).getReceiversForIntent(sms).size());
    }

    @Test
    public void theTextedCodeIsRandomNotMadeFromTheNumber() {
        TestServer.start();
        SignUpVerificationViewModel model = new SignUpVerificationViewModel(RuntimeEnvironment.getApplication());
        Set<String> codes = new HashSet<>();
        for (int i = 0; i < 3; i++) {
            String code = sentCode(model, "+447700900123");
            assertTrue(code.matches("\\d{5}"));
            codes.add(code);
        }
        assertTrue(codes.size() > 1);
    }

    private static String sentCode(SignUpVerificationViewModel model, String phone) {
        MutableLiveData<Resource<String>> result = model.sendCodeByPhoneNumber(phone, "token");
        waitFor(() -> result.getValue() != null && result.getValue().status == 2);
        return result.getValue().data;
    }

    @Test
    public void aNewCodeCanBeAskedForAfterTheCountdown() {
        String email = email();
        openAuth();
        enterEmail(email);
        clickIn(dialog(LoginNotExistDialog.TAG), R.id.dialog_login_not_exist_register_button);
        String first = code(email, 1);
        assertEquals(View.VISIBLE, app.view(R.id.fragment_sign_up_verification_code_timer_layout).getVisibility());
        assertEquals(View.GONE, app.view(R.id.fragment_sign_up_verification_send_code_layout).getVisibility());

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
        assertEquals(View.GONE, app.view(R.id.fragment_sign_up_verification_code_timer_layout).getVisibility());
        assertEquals(View.VISIBLE, app.view(R.id.fragment_sign_up_verification_send_code_layout).getVisibility());

        app.click(R.id.fragment_sign_up_verification_send_code_button);
        String second = code(email, 2);
        assertEquals(View.VISIBLE, app.view(R.id.fragment_sign_up_verification_code_timer_layout).getVisibility());
        if (!first.equals(second)) {
            typeCode(first);
            assertEquals(R.id.fragment_sign_up_verification, app.navigation().getCurrentDestination().getId());
        }
        typeCode(second);
        app.waitForDestination(R.id.fragment_sign_up_user_info);
    }

    @Test
    public void recoveryMailsANewPassword() {
        String email = email();
        app.server.register("Eve", email, "secret1");
        openAuth();
        app.click(R.id.fragment_auth_email_title_text_view);
        app.type(R.id.fragment_auth_email_edit_text, email);
        app.click(R.id.fragment_auth_forgot_password_button);
        PasswordRecoveryDialog recovery = dialog(PasswordRecoveryDialog.TAG);
        assertEquals(email, recovery.loginEditText.getText().toString());
        assertEquals(app.activity.getString(R.string.dialog_password_recovery_by_email_description),
                ((TextView) recovery.getView().findViewById(R.id.dialog_password_recovery_description_text_view)).getText().toString());
        clickIn(recovery, R.id.dialog_password_recovery_confirm_button);

        State.Sent mail = sentTo(email, 1);
        assertEquals("Your new password: " + user(email).password, mail.text());
        waitFor(() -> app.view(R.id.top_alert_text_view) != null);
        assertEquals(app.activity.getString(R.string.fragment_auth_recovery_information_sent_success), banner());
    }

    @Test
    public void recoveryTextsAPhoneAndRefusesAnUnknownLogin() {
        String phone = phone();
        app.server.register("Fay", phone, "secret1");
        openAuth();
        app.click(R.id.fragment_auth_forgot_password_button);
        PasswordRecoveryDialog recovery = dialog(PasswordRecoveryDialog.TAG);
        recovery.loginEditText.setText(phone);
        clickIn(recovery, R.id.dialog_password_recovery_confirm_button);
        assertEquals("sms", sentTo(phone, 1).channel());
        assertNotEquals("secret1", user(phone).password);
        waitFor(() -> app.view(R.id.top_alert_text_view) != null);

        app.click(R.id.fragment_auth_forgot_password_button);
        recovery = dialog(PasswordRecoveryDialog.TAG);
        recovery.loginEditText.setText(email());
        clickIn(recovery, R.id.dialog_password_recovery_confirm_button);
        String error = app.activity.getString(R.string.fragment_auth_recovery_information_sent_error);
        waitFor(() -> error.equals(banner()));
    }

    @Test
    public void theAccountNeedsANameAndTwoEqualPasswordsOfSixOrMore() {
        signUpByEmailToUserInfo(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        int calls = app.server.calls.size();
        fillUserInfo("", "secret1", "secret1");
        assertEquals(app.activity.getString(R.string.fragment_sign_up_user_info_not_filled), banner());
        fillUserInfo("Gus", "short", "short");
        assertEquals(app.activity.getString(R.string.fragment_sign_up_user_info_password_short), banner());
        fillUserInfo("Gus", "secret1", "secret2");
        assertEquals(app.activity.getString(R.string.fragment_sign_up_user_info_password_not_equals), banner());
        assertEquals(List.of(), callsSince(calls));
        assertEquals(R.id.fragment_sign_up_user_info, app.navigation().getCurrentDestination().getId());
    }

    @Test
    public void aPhotoTakenForTheAvatarIsUploadedWithTheNewAccount() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        String email = signUpByEmailToUserInfo(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        app.click(R.id.fragment_sign_up_user_info_photo_image_view);
        clickIn(dialog(ChoosePhotoDialog.TAG), R.id.dialog_choose_photo_camera_button);
        ShadowActivity.IntentForResult camera = shadowOf(app.activity).getNextStartedActivityForResult();
        Bitmap photo = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
        shadowOf(app.activity).receiveResult(camera.intent, Activity.RESULT_OK, new Intent().putExtra("data", photo));
        AppDriver.idle();

        fillUserInfo("Hal", "secret1", "secret1");
        app.waitForDestination(R.id.fragment_map);
        String url = user(email).photoUrl;
        assertTrue(url, url.startsWith(app.server.hostUrl() + "/files/"));
        assertTrue(app.server.uploads.get(url.substring(url.lastIndexOf('/') + 1)).length > 0);
    }

    @Test
    public void anInviteLinkMakesTheInviterAFriendRequest() {
        String[] inviter = app.server.register("Ivy", email(), "secret1");
        synchronized (app.server) {
            app.server.invites.put("k7m2p9qa", new State.Invite("k7m2p9qa", inviter[0], null, "x@example.org"));
        }
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse(app.server.hostUrl() + "/i/k7m2p9qa"));
        String email = signUpByEmailToUserInfo(link);
        int calls = app.server.calls.size();
        fillUserInfo("Jo", "secret1", "secret1");
        app.waitForDestination(R.id.fragment_map);
        String me = user(email).id;
        synchronized (app.server) {
            assertEquals(List.of("NewUser", "GetInviterIdByInviteCode", "getUserNew2", "newContact"),
                    callsSince(calls).subList(0, 4));
            assertTrue(app.server.requests.values().stream()
                    .anyMatch(r -> r.fromId().equals(me) && r.toId().equals(inviter[0])));
        }
    }

    @Test
    public void aCopiedInviteLinkIsUsedOnceAndAnUnknownCodeStillGoesOn() {
        String[] inviter = app.server.register("Kim", email(), "secret1");
        synchronized (app.server) {
            app.server.invites.put("q3w4e5r6", new State.Invite("q3w4e5r6", inviter[0], null, "y@example.org"));
        }
        ClipboardManager clipboard = (ClipboardManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CLIPBOARD_SERVICE);
        clipboard.setPrimaryClip(ClipData.newPlainText("invite", "Join me: https://127.0.0.1/i/q3w4e5r6"));
        String email = signUpByEmailToUserInfo(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        fillUserInfo("Lou", "secret1", "secret1");
        app.waitForDestination(R.id.fragment_map);
        assertFalse(clipboard.hasPrimaryClip());
        String me = user(email).id;
        synchronized (app.server) {
            assertTrue(app.server.requests.values().stream()
                    .anyMatch(r -> r.fromId().equals(me) && r.toId().equals(inviter[0])));
        }

        SavedData.resetProfile();
        clipboard.setPrimaryClip(ClipData.newPlainText("invite", "https://127.0.0.1/i/nosuchcode"));
        signUpByEmailToUserInfo(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        fillUserInfo("Max", "secret1", "secret1");
        app.waitForDestination(R.id.fragment_map);
    }

    @Test
    public void theInviteLinkOpensTheApp() {
        TestServer.start();
        for (String scheme : new String[] {"http", "https"}) {
            Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse(scheme + "://127.0.0.1:8080/i/abc"))
                    .addCategory(Intent.CATEGORY_BROWSABLE);
            assertEquals(MainActivity.class.getName(), RuntimeEnvironment.getApplication().getPackageManager()
                    .resolveActivity(link, 0).activityInfo.name);
        }
    }
}
