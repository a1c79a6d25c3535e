/*
 * Runs the sign-up verification screen: when the view is created it reads a phone number or email
 * from the arguments, asks the view model to send a code there, and keeps the code from a
 * successful response in mCode. The user gets through either by typing a full code equal to mCode
 * or, for phone sign-up, by granting the SMS user-consent prompt on a message that contains it.
 * Both routes navigate to the user-info screen with the phone or email in a bundle. A sixty-second
 * countdown, started after each successful send, gives way to a resend button when it ends. The
 * SMS receiver is registered at most once per view and unregistered in onDestroyView.
 */
package find.my.device.presentation.ui.sign_up_verification;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.ViewModelProvider;

import app.data.Resource;

import com.github.hakkazuu.slotsinputview.SlotsInputView;
import com.google.android.gms.auth.api.phone.SmsRetriever;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;

import find.my.device.R;
import find.my.device.presentation.ui._base.BaseFragment;
import find.my.device.presentation.views.top_alert.TopAlert;

public class SignUpVerificationFragment extends BaseFragment {
    public static final String TAG = SignUpVerificationFragment.class.getName();
    private View mView;
    private TextView mLoginTextView;
    private SlotsInputView mCodeView;
    private ConstraintLayout mTimerLayout;
    private ConstraintLayout mSendCodeAgainLayout;
    private TextView mTimerTextView;
    private Button mSendCodeAgainButton;
    private ImageView mBackImageView;
    private CountDownTimer mTimer;
    private SignUpVerificationViewModel mViewModel;
    /**
     * True while mSmsVerificationReceiver is registered. It stops a resend from registering the
     * receiver a second time, and stops onDestroyView from unregistering a receiver that was never
     * registered.
     */
    private boolean mSmsReceiverRegistered;


    /**
     * Set only from a successful send response, so the bundle passed forward names the login that
     * actually received a code.
     */
    public String mBundlePhoneNumber = "";
    public String mBundleEmail = "";

    /**
     * Code from the last successful send; a resend replaces it, so an older code no longer passes.
     */
    public String mCode = "";

    @Override
    public String getFragmentTag() {
        return TAG;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.fragment_sign_up_verification, container, false);
        initViews();
        // The view model has to exist before sendCode, which calls into it. initViews runs first
        // because the response handlers and send methods touch views it looks up.
        mViewModel = new ViewModelProvider(this).get(SignUpVerificationViewModel.class);
        sendCode();
        return mView;
    }


    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The SMS receiver answers through this view's lifecycle, so it goes with the view.
        if (mSmsReceiverRegistered) getContext().unregisterReceiver(mSmsVerificationReceiver);
        mSmsReceiverRegistered = false;
    }

    private void handleSendCodeClick(View v){
        sendCode();
    }

    /**
     * true ends the countdown: it hides and cancels the timer and shows the resend row. false
     * shows the timer, starts it again from the full sixty seconds and hides the resend row.
     */
    public void onTimerFinish(boolean finished) {
        if(finished){
            mTimerLayout.setVisibility(View.GONE);
            if (mTimer != null) mTimer.cancel();
            mSendCodeAgainLayout.setVisibility(View.VISIBLE);
        }else{
            mTimerLayout.setVisibility(View.VISIBLE);
            if (mTimer != null) mTimer.start();
            mSendCodeAgainLayout.setVisibility(View.GONE);
        }
    }

    private void initViews(){
        mLoginTextView = mView.findViewById(R.id.fragment_sign_up_verification_login_text_view);
        mCodeView = mView.findViewById(R.id.fragment_sign_up_verification_code_view);
        mCodeView.setOnSlotsTextChangedListener((text, slots, isSlotsFilled) -> {
            // Passes only when every slot is filled and the text equals mCode; until a send
            // succeeds mCode holds no code, so nothing typed matches. If both logins are set, the
            // phone number is put in the bundle rather than the email.
            if(isSlotsFilled && mCode.equals(text)){
                Bundle bundle = new Bundle();
                if(!mBundlePhoneNumber.isEmpty())bundle.putString("BUNDLE_PHONE_NUMBER", mBundlePhoneNumber);
                else if(!mBundleEmail.isEmpty())bundle.putString("BUNDLE_EMAIL", mBundleEmail);
                getNavigation().navigate(R.id.action_fragment_sign_up_verification_to_fragment_sign_up_user_info, bundle, null);
            }
        });
        mTimerLayout = mView.findViewById(R.id.fragment_sign_up_verification_code_timer_layout);
        mTimerTextView = mView.findViewById(R.id.fragment_sign_up_verification_code_timer_text_view);
        initTimer();
        mSendCodeAgainLayout = mView.findViewById(R.id.fragment_sign_up_verification_send_code_layout);
        mSendCodeAgainButton = mView.findViewById(R.id.fragment_sign_up_verification_send_code_button);
        mSendCodeAgainButton.setOnClickListener(this::handleSendCodeClick);
        mBackImageView = mView.findViewById(R.id.fragment_sign_up_verification_back_image_view);
        mBackImageView.setOnClickListener(this::handleBackClick);
    }

    private void initTimer() {
        // Sixty seconds with a tick each second. The timer is created here but only started by
        // onTimerFinish(false) once a send succeeds.
        mTimer = new CountDownTimer(60000, 1000) {
            @Override
            public void onFinish() {
                onTimerFinish(true);
            }

            @Override
            public void onTick(long millisUntilFinished) {
                try {
                    // Whole seconds left, rounded down: 42500 ms shows 42.
                    long sec = millisUntilFinished/1000;
                    mTimerTextView.setText(String.valueOf(sec));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        };
    }

    private void handleBackClick(View v){
        getNavigation().popBackStack();
    }
    private void sendCodeByPhoneNumber(){
        mLoginTextView.setText(getArguments().getString("BUNDLE_PHONE_NUMBER"));
        mViewModel.sendCodeByPhoneNumber(getArguments().getString("BUNDLE_PHONE_NUMBER"), getArguments().getString("RECAPTCHA_TOKEN")).observe(getViewLifecycleOwner(), this::handlePhoneCodeResponse);
    }
    private void sendCodeByEmail(){
        mLoginTextView.setText(getArguments().getString("BUNDLE_EMAIL"));
        mViewModel.sendCodeByEmail(getArguments().getString("BUNDLE_EMAIL")).observe(getViewLifecycleOwner(), this::handleEmailCodeResponse);
    }
    /**
     * Status 2 stores the number and code and starts the countdown. Status 4 leaves the screen and
     * shows the response message in a top alert. Any other status is ignored.
     */
    private void handlePhoneCodeResponse(Resource response){
        switch (response.status){
            case 2: // success
                mBundlePhoneNumber = getArguments().getString("BUNDLE_PHONE_NUMBER");
                mCode = (String) response.data;
                onTimerFinish(false);
                break;
            case 4: // error
                getNavigation().popBackStack();
                TopAlert.showError(getActivity(), getString(R.string.fragment_sign_up_verification_send_code_error, response.message));
        }
    }
    /**
     * Email counterpart of handlePhoneCodeResponse, storing the email argument instead of the
     * number.
     */
    private void handleEmailCodeResponse(Resource response){
        switch (response.status){
            case 2: // success
                mBundleEmail= getArguments().getString("BUNDLE_EMAIL");
                mCode = (String) response.data;
                onTimerFinish(false);
                break;
            case 4: // error
                getNavigation().popBackStack();
                TopAlert.showError(getActivity(), getString(R.string.fragment_sign_up_verification_send_code_error, response.message));
        }
    }
    /**
     * Does nothing without arguments. A non-empty phone number takes precedence over the email,
     * and only the phone path starts SMS consent and registers the receiver. A failure during that
     * setup is only logged, and the code is still sent. On resend this starts consent again but
     * keeps the single registration.
     */
    private void sendCode(){
        if(getArguments() != null && !getArguments().isEmpty()){
            if(getArguments().getString("BUNDLE_PHONE_NUMBER") != null && !getArguments().getString("BUNDLE_PHONE_NUMBER").isEmpty()){
                try {
                    Context context = getContext();
                    // A null sender lets the consent prompt offer a message from any sender.
                    SmsRetriever.getClient(context).startSmsUserConsent(null);

                    IntentFilter intentFilter = new IntentFilter(SmsRetriever.SMS_RETRIEVED_ACTION);
                    if (!mSmsReceiverRegistered) {
                        getContext().registerReceiver(mSmsVerificationReceiver, intentFilter);
                        mSmsReceiverRegistered = true;
                    }
                }catch (Exception e){
                    Log.d("SmsVerification", e.getLocalizedMessage());
                }
                sendCodeByPhoneNumber();
            } else if(getArguments().getString("BUNDLE_EMAIL") != null && !getArguments().getString("BUNDLE_EMAIL").isEmpty()){
                sendCodeByEmail();
            }
        }
    }

    /**
     * Handles the SMS-retrieved broadcast. On success it launches the consent screen and checks
     * the returned SMS for mCode; on timeout it only logs; any other status is dropped without a
     * log.
     */
    private final BroadcastReceiver mSmsVerificationReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (SmsRetriever.SMS_RETRIEVED_ACTION.equals(intent.getAction())
            ) {
                Bundle extras = intent.getExtras();
                Status smsRetrieverStatus = (Status) extras.get(SmsRetriever.EXTRA_STATUS);

                String message;
                switch (smsRetrieverStatus.getStatusCode()) {
                    case CommonStatusCodes.SUCCESS:
                        Intent consentIntent = extras.getParcelable(SmsRetriever.EXTRA_CONSENT_INTENT);
                        try {
                            // Returns right after launching the consent screen, so only a failed
                            // launch reaches the log call below.
                            startForResult(consentIntent).observe(getViewLifecycleOwner(), result -> {
                                // The SMS the user let the app read goes on when it holds the kept code.
                                String sms = result.getResultCode() == Activity.RESULT_OK && result.getData() != null
                                        ? result.getData().getStringExtra(SmsRetriever.EXTRA_SMS_MESSAGE) : null;
                                if (sms != null && !mCode.isEmpty() && sms.contains(mCode)) {
                                    Bundle bundle = new Bundle();
                                    if (!mBundlePhoneNumber.isEmpty()) bundle.putString("BUNDLE_PHONE_NUMBER", mBundlePhoneNumber);
                                    else if (!mBundleEmail.isEmpty()) bundle.putString("BUNDLE_EMAIL", mBundleEmail);
                                    getNavigation().navigate(R.id.action_fragment_sign_up_verification_to_fragment_sign_up_user_info, bundle, null);
                                }
                            });
                            return;
                        } catch (ActivityNotFoundException e) {
                            message = e.getLocalizedMessage();
                        }
                        break;

                    // A timeout only produces a log line; typing the code by hand still works.
                    case CommonStatusCodes.TIMEOUT:
                        message = "Timeout.";
                        break;

                    default:
                        return;
                }
                Log.d("SmsVerification", message);
            }
        }
    };

    // Handlers under the names the click dispatchers call them by
    public static void onBackClick(SignUpVerificationFragment f, View v) { f.handleBackClick(v); }
    /**
     * Forwards to the phone response handler, which on success stores the BUNDLE_PHONE_NUMBER
     * argument.
     */
    public static void onVerificationResult(SignUpVerificationFragment f, Resource response) { f.handlePhoneCodeResponse(response); }
    /** The SMS consent answer, under the name app/core's merged callbacks use (fragment is the screen). */
    public static class SmsReceiver { public static final int REQUEST_CODE = 2; public SignUpVerificationFragment fragment; }
}
