/*
 * Runs a two-step sign-in screen. The user picks phone or email, the identifier is validated
 * locally and checked for existence through AuthViewModel, and then a password field appears for
 * login. mCurrentState records the step: changeState rewrites every view's visibility, enabled
 * flag and text to match it, and processNext dispatches each Next tap on it. Every view-model call
 * returns LiveData observed with the view lifecycle, and the handle methods react to its status
 * values 1, 2 and 4 by toggling the loading alert, moving to another state or navigating. Unknown
 * identifiers open a dialog that offers registration; for phones this first needs a reCAPTCHA
 * token.
 */
package find.my.device.presentation.ui.auth;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.ViewModelProvider;

import com.google.android.gms.safetynet.SafetyNet;
import com.google.android.gms.safetynet.SafetyNetApi;
import com.google.android.gms.safetynet.SafetyNetClient;
import com.google.android.gms.tasks.Task;
import com.google.android.material.textfield.TextInputLayout;
import com.hbb20.CountryCodePicker;

import find.my.device.R;
import find.my.device.presentation.App;
import find.my.device.presentation.ui._base.BaseFragment;
import find.my.device.presentation.views.top_alert.TopAlert;

import app.analytics.AnalyticsUtil;
import app.data.Resource;
import app.dialog.LoginNotExistDialog;
import app.dialog.PasswordRecoveryDialog;
import util.InputValidator;

public class AuthFragment
        extends BaseFragment {

    /**
     * The fully qualified class name, returned by getFragmentTag.
     */
    public static final String TAG = AuthFragment.class.getName();

    /**
     * Obtained through ViewModelProvider(this) in onCreateView, so it is scoped to this fragment
     * and outlives configuration changes of it.
     */
    public AuthViewModel mViewModel;
    /**
     * processNext reads this to decide which request to send; only changeState writes it, and
     * initViews sets the same starting value again.
     */
    private AuthState mCurrentState = AuthState.PHONE_NUMBER_INPUT;

    /**
     * Root of the inflated layout. initViews finds every view through it, so it must be assigned
     * first.
     */
    private View mView;

    private TextView mPhoneNumberTitleTextView;
    private View mPhoneNumberTitleSelectionView;
    private ConstraintLayout mPhoneNumberLayout;
    private CountryCodePicker mPhoneNumberCountryCodePicker;
    private EditText mPhoneNumberEditText;
    private ImageView mPhoneNumberClearImageView;

    private TextView mEmailTitleTextView;
    private View mEmailTitleSelectionView;
    private ConstraintLayout mEmailLayout;
    private EditText mEmailEditText;
    private ImageView mEmailClearImageView;

    private TextInputLayout mPasswordTextInputLayout;
    private EditText mPasswordEditText;

    private Button mNextButton;
    private Button mForgotPasswordButton;

    /**
     * Binds each view and its click listener, then forces PHONE_NUMBER_INPUT so the screen starts
     * with the phone input shown, the email input hidden and both fields empty, whatever the
     * layout defaults are.
     */
    private void initViews() {
        mPhoneNumberTitleTextView =
                mView.findViewById(R.id.fragment_auth_phone_number_title_text_view);
        mPhoneNumberTitleSelectionView =
                mView.findViewById(R.id.fragment_auth_phone_number_selection_view);
        mPhoneNumberLayout =
                mView.findViewById(R.id.fragment_auth_phone_number_layout);
        mPhoneNumberCountryCodePicker =
                mView.findViewById(R.id.fragment_auth_country_code_picker);
        mPhoneNumberEditText =
                mView.findViewById(R.id.fragment_auth_phone_number_edit_text);
        mPhoneNumberClearImageView =
                mView.findViewById(R.id.fragment_auth_phone_number_clear_image_view);

        mEmailTitleTextView =
                mView.findViewById(R.id.fragment_auth_email_title_text_view);
        mEmailTitleSelectionView =
                mView.findViewById(R.id.fragment_auth_email_selection_view);
        mEmailLayout =
                mView.findViewById(R.id.fragment_auth_email_layout);
        mEmailEditText =
                mView.findViewById(R.id.fragment_auth_email_edit_text);
        mEmailClearImageView =
                mView.findViewById(R.id.fragment_auth_email_clear_image_view);

        mPasswordTextInputLayout =
                mView.findViewById(R.id.fragment_auth_password_input_layout);
        mPasswordEditText =
                mView.findViewById(R.id.fragment_auth_password_edit_text);

        mNextButton =
                mView.findViewById(R.id.fragment_auth_next_button);

        mForgotPasswordButton =
                mView.findViewById(R.id.fragment_auth_forgot_password_button);

        mForgotPasswordButton.setOnClickListener(this::openPasswordRecovery);
        mPhoneNumberTitleTextView.setOnClickListener(this::showPhoneInput);
        mEmailTitleTextView.setOnClickListener(this::showEmailInput);
        // The clear icons are visible only in the password states; tapping one returns to the
        // matching input state, which empties the field and unlocks it.
        mPhoneNumberClearImageView.setOnClickListener(this::resetPhoneInput);
        mEmailClearImageView.setOnClickListener(this::resetEmailInput);
        mNextButton.setOnClickListener(this::processNext);

        changeState(AuthState.PHONE_NUMBER_INPUT);
    }

    /**
     * Next is still disabled from processNext when the register action starts the reCAPTCHA
     * request, so it is turned back on here before the error is shown.
     */
    private void handleRecaptchaFailure(@NonNull Exception e) {
        mNextButton.setEnabled(true);
        TopAlert.showError(getActivity(), e.getLocalizedMessage());
    }

    /**
     * A non-empty token is sent on with the phone number to the sign-up verification screen; any
     * other result re-enables Next so the user can try again.
     */
    private void handleRecaptchaResult(@NonNull String phone,
                                       @NonNull SafetyNetApi.RecaptchaTokenResponse result) {
        if (!result.getTokenResult()
                   .isEmpty()) {
            final Bundle bundle = new Bundle();
            // The destination must read this bundle with the same two key strings.
            bundle.putString("BUNDLE_PHONE_NUMBER", phone);
            bundle.putString("RECAPTCHA_TOKEN",
                    result.getTokenResult());
            getNavigation().navigate(
                    R.id.action_fragment_auth_to_fragment_sign_up_verification,
                    bundle,
                    null);
        } else {
            mNextButton.setEnabled(true);
            TopAlert.showError(getActivity(), "");
        }
    }

    /**
     * Reached only from the register action of the not-found dialog. The token request runs
     * asynchronously, and its listeners pass the outcome to handleRecaptchaResult or
     * handleRecaptchaFailure.
     */
    private void registerByPhoneNumber(@NonNull final String phone) {
        final SafetyNetClient client = SafetyNet.getClient(getActivity());
        final Task<SafetyNetApi.RecaptchaTokenResponse> task =
                client.verifyWithRecaptcha("YOUR_RECAPTCHA_SITE_KEY");
        task.addOnSuccessListener(result -> {
                    handleRecaptchaResult(phone, result);
                })
                .addOnFailureListener(e -> {
                    handleRecaptchaFailure(e);
                });
    }

    /**
     * Next is disabled first so a double tap cannot start two requests. Every path that does not
     * end in navigation has to turn it back on, either directly on invalid input or an error, or
     * through changeState().
     */
    private void processNext(@NonNull final View v) {
        mNextButton.setEnabled(false);
        switch (mCurrentState) {
            case PHONE_NUMBER_INPUT: {
                // The number is the picker's code with its plus sign followed by the raw field
                // text: "+1" and "5550100" give "+15550100", and that combined string is what gets
                // validated and sent.
                final String phone = mPhoneNumberCountryCodePicker.getSelectedCountryCodeWithPlus()
                        +
                        mPhoneNumberEditText.getText()
                                            .toString();
                if (InputValidator.isValidPhoneNumber(phone)) {
                    // Each tap creates a new LiveData and a new observer; binding it to the view
                    // lifecycle removes the observer when the view is destroyed.
                    mViewModel.checkIsPhoneExist(phone)
                            .observe(getViewLifecycleOwner(),
                                    resource -> handlePhoneCheckResult(phone, resource));
                } else {
                    // No request will run for invalid input, so Next has to be re-enabled here.
                    mNextButton.setEnabled(true);
                    Toast.makeText(
                            App.instance,
                            getString(R.string.fragment_auth_phone_number_invalid),
                            Toast.LENGTH_LONG)
                         .show();
                }
                break;
            }
            case EMAIL_INPUT: {
                final String email = mEmailEditText.getText()
                        .toString();
                if (InputValidator.isValidEmail(email)) {
                    mViewModel.checkIsEmailExist(email)
                            .observe(getViewLifecycleOwner(),
                                    resource -> handleEmailCheckResult(email, resource));
                } else {
                    mNextButton.setEnabled(true);
                    Toast.makeText(
                            App.instance,
                            getString(R.string.fragment_auth_email_invalid),
                            Toast.LENGTH_LONG)
                         .show();
                }
                break;
            }
            // No format check here: the phone field and the country picker are disabled in this
            // state, so they still hold the number that already passed validation and the
            // existence check.
            case PHONE_NUMBER_WITH_PASSWORD_INPUT: {
                final String phone = mPhoneNumberCountryCodePicker.getSelectedCountryCodeWithPlus()
                        +
                        mPhoneNumberEditText.getText()
                                            .toString();
                // The password is sent without any local check, so an empty one reaches the server
                // as is.
                final String password = mPasswordEditText.getText()
                        .toString();
                // If this fails, handlePhoneLoginResult re-enters this state, which clears the
                // password and re-enables Next.
                mViewModel.authByPhone(phone, password)
                        .observe(getViewLifecycleOwner(), this::handlePhoneLoginResult);
                break;
            }
            case EMAIL_WITH_PASSWORD_INPUT: {
                final String email = mEmailEditText.getText()
                        .toString();
                final String password = mPasswordEditText.getText()
                        .toString();
                mViewModel.authByEmail(email, password)
                        .observe(getViewLifecycleOwner(), this::handleEmailLoginResult);
                break;
            }
        }
    }

    /**
     * Each branch sets the whole group of views, so the result never depends on the previous
     * state. The input states clear both identifier fields and unlock them. The password states
     * lock the identifier fields and picker, clear only the password and leave the identifier the
     * login will use. Every branch re-enables Next, which is how the error handlers turn it back
     * on.
     */
    private void changeState(@NonNull final AuthState newState) {
        mCurrentState = newState;
        switch (mCurrentState) {
            case PHONE_NUMBER_INPUT: {
                mNextButton.setEnabled(true);
                mPhoneNumberEditText.setEnabled(true);
                mPhoneNumberCountryCodePicker.setCcpClickable(true);
                mPhoneNumberEditText.setText(null);
                mPhoneNumberTitleSelectionView.setVisibility(View.VISIBLE);
                mPhoneNumberLayout.setVisibility(View.VISIBLE);
                mPhoneNumberClearImageView.setVisibility(View.GONE);
                mEmailEditText.setEnabled(true);
                mEmailEditText.setText(null);
                mEmailTitleSelectionView.setVisibility(View.GONE);
                mEmailLayout.setVisibility(View.GONE);
                mEmailClearImageView.setVisibility(View.GONE);
                mPasswordTextInputLayout.setVisibility(View.GONE);
                break;
            }
            case EMAIL_INPUT: {
                mNextButton.setEnabled(true);
                mPhoneNumberEditText.setEnabled(true);
                mPhoneNumberCountryCodePicker.setCcpClickable(true);
                mPhoneNumberEditText.setText(null);
                mPhoneNumberTitleSelectionView.setVisibility(View.GONE);
                mPhoneNumberLayout.setVisibility(View.GONE);
                mPhoneNumberClearImageView.setVisibility(View.GONE);
                mEmailEditText.setEnabled(true);
                mEmailEditText.setText(null);
                mEmailTitleSelectionView.setVisibility(View.VISIBLE);
                mEmailLayout.setVisibility(View.VISIBLE);
                mEmailClearImageView.setVisibility(View.GONE);
                mPasswordTextInputLayout.setVisibility(View.GONE);
                break;
            }
            case PHONE_NUMBER_WITH_PASSWORD_INPUT: {
                mNextButton.setEnabled(true);
                // Locking the field and the picker keeps the number that passed the existence
                // check, because processNext rebuilds it from these views.
                mPhoneNumberEditText.setEnabled(false);
                mPhoneNumberCountryCodePicker.setCcpClickable(false);
                mPhoneNumberTitleSelectionView.setVisibility(View.VISIBLE);
                mPhoneNumberLayout.setVisibility(View.VISIBLE);
                mPhoneNumberClearImageView.setVisibility(View.VISIBLE);
                mEmailEditText.setEnabled(false);
                mEmailTitleSelectionView.setVisibility(View.GONE);
                mEmailLayout.setVisibility(View.GONE);
                mEmailClearImageView.setVisibility(View.GONE);
                mPasswordTextInputLayout.setVisibility(View.VISIBLE);
                mPasswordEditText.setText(null);
                break;
            }
            case EMAIL_WITH_PASSWORD_INPUT: {
                mNextButton.setEnabled(true);
                mPhoneNumberEditText.setEnabled(false);
                mPhoneNumberCountryCodePicker.setCcpClickable(false);
                mPhoneNumberTitleSelectionView.setVisibility(View.GONE);
                mPhoneNumberLayout.setVisibility(View.GONE);
                mPhoneNumberClearImageView.setVisibility(View.GONE);
                mEmailEditText.setEnabled(false);
                mEmailTitleSelectionView.setVisibility(View.VISIBLE);
                mEmailLayout.setVisibility(View.VISIBLE);
                mEmailClearImageView.setVisibility(View.VISIBLE);
                mPasswordTextInputLayout.setVisibility(View.VISIBLE);
                mPasswordEditText.setText(null);
                break;
            }
        }
    }

    @Override
    @NonNull
    public String getFragmentTag() {
        return TAG;
    }

    @Override
    @NonNull
    public View onCreateView(@NonNull LayoutInflater inflater,
                             @Nullable final ViewGroup container,
                             @Nullable final Bundle savedInstanceState) {
        // Inflated with attachToRoot false, because the fragment manager attaches the returned
        // view itself.
        mView =
                inflater.inflate(R.layout.fragment_auth, container, false);
        mViewModel = new ViewModelProvider(this).get(AuthViewModel.class);
        initViews();

        return mView;
    }

    /**
     * Public so the password recovery action can route to it. The loading alert is hidden first
     * and shown again only for status 1, so each update replaces the last one; a status other than
     * 1, 2 or 4 leaves no alert.
     */
    public final void onRecoveryPassword(@NonNull final Resource resource) {
        TopAlert.showLoading(getActivity(), false);
        // status: 1 loading, 2 success, 4 error
        switch (resource.status) {
            case 1: {
                TopAlert.showLoading(getActivity(), true);
                break;
            }
            case 2: {
                TopAlert.showSuccess(
                        getActivity(),
                        getString(R.string.fragment_auth_recovery_information_sent_success));
                break;
            }
            case 4: {
                TopAlert.showError(
                        getActivity(),
                        getString(R.string.fragment_auth_recovery_information_sent_error));
                break;
            }
        }
    }

    /**
     * On success the Firebase token is refreshed through the view model without observing its
     * result, "auth_completed" is tracked and the screen moves to launch. On error the message is
     * shown and the state is re-entered, which clears the password and re-enables Next.
     */
    private void handleEmailLoginResult(@NonNull final Resource resource) {
        TopAlert.showLoading(getActivity(), false);
        switch (resource.status) {
            case 1: {
                TopAlert.showLoading(getActivity(), true);
                break;
            }
            case 2: {
                mViewModel.updateFirebaseToken();
                AnalyticsUtil.trackEvent("auth_completed");
                getNavigation().navigate(
                        R.id.action_fragment_auth_to_fragment_launch,
                        null,
                        null);
                break;
            }
            case 4: {
                TopAlert.showError(getActivity(), resource.message);
                changeState(AuthState.EMAIL_WITH_PASSWORD_INPUT);
                break;
            }
        }
    }

    /**
     * Same flow as handleEmailLoginResult, but an error returns to
     * PHONE_NUMBER_WITH_PASSWORD_INPUT with the number still locked.
     */
    private void handlePhoneLoginResult(@NonNull final Resource resource) {
        TopAlert.showLoading(getActivity(), false);
        switch (resource.status) {
            case 1: {
                TopAlert.showLoading(getActivity(), true);
                break;
            }
            case 2: {
                mViewModel.updateFirebaseToken();
                AnalyticsUtil.trackEvent("auth_completed");
                getNavigation().navigate(
                        R.id.action_fragment_auth_to_fragment_launch,
                        null,
                        null);
                break;
            }
            case 4: {
                TopAlert.showError(getActivity(), resource.message);
                changeState(AuthState.PHONE_NUMBER_WITH_PASSWORD_INPUT);
                break;
            }
        }
    }

    /**
     * On success, data tells whether the number is registered: true moves to the password step,
     * and false opens the not-found dialog. While that dialog is shown Next stays disabled. The
     * later action re-enables it through changeState, and the register action re-enables it only
     * if the reCAPTCHA step fails or yields no token.
     */
    private void handlePhoneCheckResult(@NonNull final String phone,
                                        @NonNull final Resource<Boolean> resource) {
        TopAlert.showLoading(getActivity(), false);
        switch (resource.status) {
            case 1: {
                TopAlert.showLoading(getActivity(), true);
                break;
            }
            // A failed check shows the error and turns the button back on for another try.
            case 4: {
                mNextButton.setEnabled(true);
                TopAlert.showError(getActivity(), resource.message);
                break;
            }
            case 2: {
                if (resource.data) {
                    mNextButton.setEnabled(true);
                    changeState(AuthState.PHONE_NUMBER_WITH_PASSWORD_INPUT);
                } else {
                    // The dialog fields are set directly before show, so the callbacks keep this
                    // phone value even if the field changes later.
                    final LoginNotExistDialog dialog = new LoginNotExistDialog();
                    dialog.phone = phone;
                    dialog.actions = new LoginNotExistDialog.LoginNotExistActions() {

                        @Override
                        public void onLaterClick() {
                            changeState(AuthState.PHONE_NUMBER_INPUT);
                        }

                        @Override
                        public void onRegisterClick() {
                            registerByPhoneNumber(phone);
                        }
                    };
                    dialog.show(getChildFragmentManager(), LoginNotExistDialog.TAG);
                }
                break;
            }
        }
    }

    /**
     * Mirrors handlePhoneCheckResult for email, except that the register action navigates straight
     * to verification without a reCAPTCHA step.
     */
    private void handleEmailCheckResult(@NonNull final String email,
                                        @NonNull final Resource<Boolean> resource) {
        TopAlert.showLoading(getActivity(), false);
        switch (resource.status) {
            case 1: {
                TopAlert.showLoading(getActivity(), true);
                break;
            }
            case 4: {
                mNextButton.setEnabled(true);
                TopAlert.showError(getActivity(), resource.message);
                break;
            }
            case 2: {
                if (resource.data) {
                    mNextButton.setEnabled(true);
                    changeState(AuthState.EMAIL_WITH_PASSWORD_INPUT);
                } else {
                    final LoginNotExistDialog dialog = new LoginNotExistDialog();
                    dialog.email = email;
                    dialog.actions = new LoginNotExistDialog.LoginNotExistActions() {
                        @Override
                        public void onLaterClick() {
                            changeState(AuthState.EMAIL_INPUT);
                        }

                        @Override
                        public void onRegisterClick() {
                            registerByEmail(email);
                        }
                    };
                    dialog.show(getChildFragmentManager(), LoginNotExistDialog.TAG);
                }
                break;
            }
        }
    }

    /**
     * resetPhoneInput and showPhoneInput do the same thing and differ only in which view calls
     * them; the email pair works the same way.
     */
    private void resetPhoneInput(View v) {
        changeState(AuthState.PHONE_NUMBER_INPUT);
    }

    private void resetEmailInput(View v) {
        changeState(AuthState.EMAIL_INPUT);
    }

    private void showPhoneInput(View v) {
        changeState(AuthState.PHONE_NUMBER_INPUT);
    }

    private void showEmailInput(View v) {
        changeState(AuthState.EMAIL_INPUT);
    }

    /**
     * The email goes to the verification screen under "BUNDLE_EMAIL" and no token, unlike the
     * phone path.
     */
    private void registerByEmail(@NonNull final String email) {
        final Bundle bundle = new Bundle();
        bundle.putString("BUNDLE_EMAIL", email);
        getNavigation().navigate(R.id.action_fragment_auth_to_fragment_sign_up_verification,
                bundle,
                null);
    }

    /**
     * The dialog is prefilled from whichever identifier field has text, and phone wins if both do.
     * The phone value is the field text alone, without the picker's country code. The input states
     * clear both fields, so usually only one field is filled.
     */
    private void openPasswordRecovery(View v) {
        final PasswordRecoveryDialog dialog = new PasswordRecoveryDialog();
        if (!mPhoneNumberEditText.getText()
                                 .toString()
                                 .isEmpty()) {
            dialog.phone = mPhoneNumberEditText.getText()
                                               .toString();
        } else if (!mEmailEditText.getText()
                                  .toString()
                                  .isEmpty()) {
            dialog.email = mEmailEditText.getText()
                                         .toString();
        }
        // The dialog reports recovery progress through this action, and onRecoveryPassword turns
        // it into alerts.
        dialog.actions = new PasswordRecoveryDialog.PasswordRecoveryActions() {
            @Override
            public void onPasswordRecovery(@NonNull final Resource resource) {
                onRecoveryPassword(resource);
            }
        };
        dialog.show(getChildFragmentManager(), PasswordRecoveryDialog.TAG);
    }

    /**
     * The two input states choose the identifier kind; each password state is entered only after
     * its identifier exists or a login attempt fails.
     */
    public enum AuthState {
        PHONE_NUMBER_INPUT,
        EMAIL_INPUT,
        PHONE_NUMBER_WITH_PASSWORD_INPUT,
        EMAIL_WITH_PASSWORD_INPUT;
    }

    // Handlers under the names app/core's merged callbacks call them by
    public static void onEmailCheckResult(AuthFragment f, String email, Resource resource) { f.handleEmailCheckResult(email, resource); }
    /**
     * Both static forwarders take the target fragment explicitly and only call its private
     * handlers. The email check one accepts a raw Resource for the Resource<Boolean> parameter.
     */
    public static void onEmailLoginResult(AuthFragment f, Resource resource) { f.handleEmailLoginResult(resource); }
}
