/*
 * Collects a name, a password and an optional photo to finish creating an account for the phone
 * number or email passed in the fragment arguments. The create button validates the fields and
 * registers through the view model; after a successful registration the flow goes straight on, or,
 * when a photo was picked, first loads the current user and uploads the file. An invite code is
 * then taken from the launching intent's data or from the clipboard and sent as the inviter before
 * the screen moves to the launch destination. mPhotoFile is the state shared between photo picking
 * and registration.
 */
package find.my.device.presentation.ui.sign_up_user_info;

import app.analytics.AnalyticsUtil;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;

import de.hdodenhof.circleimageview.CircleImageView;

import app.dialog.ChoosePhotoDialog;
import app.dialog.GlideImageLoader;

import find.my.device.R;
import find.my.device.presentation.ui._base.BaseFragment;
import find.my.device.presentation.views.top_alert.TopAlert;

import java.io.File;
import java.util.List;

import model.User;

import app.data.Resource;

public class SignUpUserInfoFragment extends BaseFragment {

    public static final String TAG = SignUpUserInfoFragment.class.getName();
    private View mView;

    private SignUpUserInfoViewModel mViewModel;

    private ImageView mBackImageView;
    private CircleImageView mUserPhotoImageView;
    private TextView mLoginTextView;
    private EditText mNameEditText;
    private EditText mPasswordEditText;
    private EditText mPasswordRepeatEditText;
    private Button mCreateButton;

    /**
     * Empty strings rather than null, so createAccount can test isEmpty; checkBundle fills at most
     * one of the two.
     */
    private String mBundlePhoneNumber = "";
    private String mBundleEmail = "";
    /**
     * Set by either photo path, a later pick replacing an earlier one; onRegister checks it to
     * decide whether an upload is needed.
     */
    private File mPhotoFile;

    @Override
    public String getFragmentTag() {
        return TAG;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.fragment_sign_up_user_info, container, false);

        // checkBundle must run after initViews because it writes into mLoginTextView.
        initViews();
        checkBundle();
        mViewModel = new ViewModelProvider(this).get(SignUpUserInfoViewModel.class);

        return mView;
    }

    private void checkBundle() {
        if (getArguments() == null || getArguments().isEmpty())
            return;

        // The phone number wins when both are present; the email is read only if the phone entry
        // is missing or empty.
        if (getArguments().getString("BUNDLE_PHONE_NUMBER") != null && !getArguments().getString("BUNDLE_PHONE_NUMBER").isEmpty()) {
            mBundlePhoneNumber = getArguments().getString("BUNDLE_PHONE_NUMBER");
            mLoginTextView.setText(mBundlePhoneNumber);
        } else if (getArguments().getString("BUNDLE_EMAIL") != null && !getArguments().getString("BUNDLE_EMAIL").isEmpty()) {
            mBundleEmail = getArguments().getString("BUNDLE_EMAIL");
            mLoginTextView.setText(mBundleEmail);
        }
    }

    private void initViews() {
        mUserPhotoImageView = mView.findViewById(R.id.fragment_sign_up_user_info_photo_image_view);
        mLoginTextView = mView.findViewById(R.id.fragment_sign_up_user_info_login_text_view);
        mNameEditText = mView.findViewById(R.id.fragment_sign_up_user_info_name_edit_text);
        mPasswordEditText = mView.findViewById(R.id.fragment_sign_up_user_info_password_edit_text);
        mPasswordRepeatEditText = mView.findViewById(R.id.fragment_sign_up_user_info_password_repeat_edit_text);
        mCreateButton = mView.findViewById(R.id.fragment_sign_up_user_info_create_button);
        mBackImageView = mView.findViewById(R.id.fragment_sign_up_user_info_back_image_view);

        // One listener handles all three views, dispatching on the clicked view's id.
        mUserPhotoImageView.setOnClickListener(clickListener);
        mCreateButton.setOnClickListener(clickListener);
        mBackImageView.setOnClickListener(clickListener);
    }

    @SuppressLint("NonConstantResourceId")
    private final View.OnClickListener clickListener = view -> {
        switch (view.getId()) {
            case R.id.fragment_sign_up_user_info_photo_image_view:
                onPhotoClick(view);
                break;

            case R.id.fragment_sign_up_user_info_back_image_view:
                goToAuth(view);
                break;

            case R.id.fragment_sign_up_user_info_create_button:
                createAccount(view);
                break;
        }
    };

    private void onPhotoClick(View view) {
        choosePhoto();
    }

    /**
     * Each choice first asks for its permission, and the photo is fetched only once that result
     * arrives.
     */
    private void choosePhoto() {
        ChoosePhotoDialog choosePhotoDialog = new ChoosePhotoDialog();
        choosePhotoDialog.listener = new ChoosePhotoDialog.ChoosePhotoListener() {
            @Override
            public void onCameraClick() {
                checkCameraPermissions();
            }

            @Override
            public void onGalleryClick() {
                checkStoragePermissions();
            }
        };
        choosePhotoDialog.show(getChildFragmentManager(), ChoosePhotoDialog.TAG);
    }

    private void createAccount(View view) {
        String name = mNameEditText.getText().toString();
        String password = mPasswordEditText.getText().toString();
        String passwordRepeat = mPasswordRepeatEditText.getText().toString();

        // Checks run in order: empty fields, then length, then match. For example, a
        // five-character password reports too short even when the repeat matches.
        if (name.isEmpty() || password.isEmpty() || passwordRepeat.isEmpty()) {
            TopAlert.showError(getActivity(), getString(R.string.fragment_sign_up_user_info_not_filled));
        } else {
            if (password.length() < 6) {
                TopAlert.showError(getActivity(), getString(R.string.fragment_sign_up_user_info_password_short));
            } else {
                if (password.equals(passwordRepeat)) {
                    // Registration uses whichever login checkBundle stored; if neither was passed,
                    // valid input sends no request.
                    if (!mBundlePhoneNumber.isEmpty()) {
                        mViewModel.registerByPhoneNumber(name, mBundlePhoneNumber, password).observe(getViewLifecycleOwner(), this::onRegister);
                    } else if (!mBundleEmail.isEmpty()) {
                        mViewModel.registerByEmail(name, mBundleEmail, password).observe(getViewLifecycleOwner(), this::onRegister);
                    }
                } else {
                    TopAlert.showError(getActivity(), getString(R.string.fragment_sign_up_user_info_password_not_equals));
                }
            }
        }
    }

    private void goToAuth(View view) {
        // Pops back to the auth destination inclusively, removing it along with every screen above
        // it.
        getNavigation().popBackStack(R.id.fragment_auth, true);
    }

    private void requestCameraPhoto(List deniedPermissions) {
        // Continues only when the base class's check accepts the list of denied permissions it got
        // back.
        if (isPermissionsGranted(deniedPermissions)) {
            getPhotoFromCamera().observe(getViewLifecycleOwner(), this::setCameraPhoto);
        }
    }

    /**
     * Stores the file for the later upload and previews it, with the inactive color as placeholder
     * while the bitmap loads; setCameraPhoto does the same for camera results.
     */
    private void setStoragePhoto(File file) {
        mPhotoFile = file;
        RequestBuilder request = GlideImageLoader.applyPlaceholder(R.color.inactive, Glide.with(this).asBitmap());
        request = request.load(mPhotoFile);
        request.into(mUserPhotoImageView);
    }

    private void setCameraPhoto(File file) {
        mPhotoFile = file;
        RequestBuilder request = GlideImageLoader.applyPlaceholder(R.color.inactive, Glide.with(this).asBitmap());
        request = request.load(mPhotoFile);
        request.into(mUserPhotoImageView);
    }

    private void requestGalleryPhoto(List deniedPermissions) {
        if (isPermissionsGranted(deniedPermissions)) {
            getPhotoFromGallery().observe(getViewLifecycleOwner(), this::setStoragePhoto);
        }
    }

    /**
     * Only status 2 moves on. With a photo the flow runs updatePhoto, uploadPhoto, onPhotoUploaded
     * and then doAfterRegister, otherwise it goes straight to doAfterRegister; other statuses do
     * nothing here.
     */
    private void onRegister(Resource resource) {
        if (resource.status == 2) {
            if (mPhotoFile != null) {
                updatePhoto();
            } else {
                doAfterRegister();
            }
        }
    }

    private void uploadPhoto(Resource resource) {
        if (resource.status == 2) {
            // The user delivered by getCurrentUser is cast to User and passed with the stored file
            // to the upload.
            mViewModel.uploadFile((User) resource.data, mPhotoFile).observe(getViewLifecycleOwner(), this::onPhotoUploaded);
        }
    }

    private void onPhotoUploaded(Resource resource) {
        if (resource.status == 2) {
            doAfterRegister();
        }
    }

    private void updatePhoto() {
        mViewModel.getCurrentUser()
                .observe(getViewLifecycleOwner(), this::uploadPhoto);
    }

    private void doAfterRegister() {
        AnalyticsUtil.trackEvent("registration_completed");
        // Invite code from the opening link, else from the clipboard
        if (getActivity().getIntent() != null && getActivity().getIntent().getDataString() != null && !getActivity().getIntent().getDataString().isEmpty()
                && getActivity().getIntent().getDataString().contains("/i/")) {
            // The code is everything after the last /i/, e.g. data ending in x/i/AB12 gives AB12;
            // it is sent as the inviter, and navigateAfterRegister moves on once the reply
            // arrives.
            String code = getActivity().getIntent().getDataString().substring(getActivity().getIntent().getDataString().lastIndexOf("/i/") + 3);
            mViewModel.addInviter(code)
                    .observe(getViewLifecycleOwner(), this::navigateAfterRegister);
        } else {
            ClipboardManager clipboard = (ClipboardManager) getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
            // Each step of the chain is checked, so a missing clip, item or text falls through to
            // the launch screen instead of throwing.
            if (clipboard.getPrimaryClip() != null && clipboard.getPrimaryClip().getItemCount() > 0 && clipboard.getPrimaryClip().getItemAt(0) != null &&
                    clipboard.getPrimaryClip().getItemAt(0).getText() != null &&
                    !clipboard.getPrimaryClip().getItemAt(0).getText().toString().isEmpty() &&
                    clipboard.getPrimaryClip().getItemAt(0).getText().toString().contains("/i/")) {
                String link = clipboard.getPrimaryClip().getItemAt(0).getText().toString();
                String code = link.substring(link.lastIndexOf("/i/") + 3);
                // Both branches try to remove the link from the clipboard before the inviter is
                // sent. clearPrimaryClip exists from API 28, and older versions attempt a null
                // clip, swallowing any exception.
                if (Build.VERSION.SDK_INT >= 28) {
                    if (clipboard.hasPrimaryClip())
                        clipboard.clearPrimaryClip();
                } else {
                    try {
                        clipboard.setPrimaryClip(null);
                    } catch (Exception e) {
                    }
                }
                // A link ending exactly in /i/ yields an empty code and goes straight to the
                // launch screen.
                if (code != null && code.length() > 0) {
                    mViewModel.addInviter(code)
                            .observe(getViewLifecycleOwner(), this::navigateAfterInviter);
                } else {
                    getNavigation().navigate(R.id.action_fragment_sign_up_user_info_to_fragment_launch, null, null);
                }
            } else {
                getNavigation().navigate(R.id.action_fragment_sign_up_user_info_to_fragment_launch, null, null);
            }
        }
    }

    /**
     * Navigates only on status 2 or 4, so the move happens whether or not adding the inviter
     * worked; other statuses wait for a later value. navigateAfterInviter behaves the same way.
     */
    private void navigateAfterRegister(Resource resource) {
        if (resource.status == 2 || resource.status == 4)
            getNavigation().navigate(R.id.action_fragment_sign_up_user_info_to_fragment_launch, null, null);
    }

    private void navigateAfterInviter(Resource resource) {
        if (resource.status == 2 || resource.status == 4)
            getNavigation().navigate(R.id.action_fragment_sign_up_user_info_to_fragment_launch, null, null);
    }

    /**
     * Asks for the camera permission and hands the denied list to requestCameraPhoto.
     */
    private void checkCameraPermissions() {
        checkPermissions(
                Manifest.permission.CAMERA)
                .observe(
                        getViewLifecycleOwner(), this::requestCameraPhoto);
    }

    /**
     * Gallery picking needs read access to external storage, and the denied list goes to
     * requestGalleryPhoto.
     */
    private void checkStoragePermissions() {
        checkPermissions(
                Manifest.permission.READ_EXTERNAL_STORAGE)
                .observe(
                        getViewLifecycleOwner(), this::requestGalleryPhoto);
    }

    // Handlers under the names the click dispatchers call them by
    public static void navigateToAuth(SignUpUserInfoFragment f, View v) { f.goToAuth(v); }
}
