/*
 * Edits the current user's photo, name and status, and starts the password change and account
 * removal flows. Each status 2 emission from the ViewModel's current user stores it in mUser,
 * fills the views and attaches the listeners. Save copies the edited text into mUser and sends it
 * to updateCurrentUser. A photo goes from the choose dialog to a permission check, then camera or
 * gallery, then uploadFile, after which the screen rebinds. Removal runs only from the
 * RemoveAccountDialog callback and ends at the launch screen or an error alert.
 */
package find.my.device.presentation.ui.profile_account_settings;

import app.data.Resource;
import app.dialog.ChangePasswordDialog;
import app.dialog.ChoosePhotoDialog;
import app.dialog.GlideImageLoader;
import app.dialog.RemoveAccountDialog;

import android.Manifest;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;

import de.hdodenhof.circleimageview.CircleImageView;

import find.my.device.R;
import find.my.device.presentation.ui._base.BaseFragment;
import find.my.device.presentation.views.top_alert.TopAlert;

import java.io.File;
import java.util.List;

import model.User;

public class ProfileAccountSettingsFragment extends BaseFragment {

    public static final String TAG = ProfileAccountSettingsFragment.class.getName();

    private View mView;

    private ProfileAccountSettingsViewModel mViewModel;

    private Button mChangePasswordButton;
    private Button mRemoveAccountButton;
    private EditText mUserNameEditText;
    private EditText mUserStatusEditText;
    private Button mSaveButton;
    private CircleImageView mUserPhotoImageView;
    private TextView mUserLoginTextView;
    private ImageView mBackImageView;

    /**
     * Stays null until the first status 2 emission; saveProfile and onGetPhoto read it, and their
     * triggers are attached only in that branch.
     */
    private User mUser = null;

    private void initViews() {
        mUserPhotoImageView = mView.findViewById(R.id.fragment_profile_account_settings_photo_image_view);
        mUserLoginTextView = mView.findViewById(R.id.fragment_profile_account_settings_login_text_view);
        mUserNameEditText = mView.findViewById(R.id.fragment_profile_account_settings_name_edit_text);
        mUserStatusEditText = mView.findViewById(R.id.fragment_profile_account_settings_status_edit_text);
        mChangePasswordButton = mView.findViewById(R.id.fragment_profile_account_settings_change_password_button);
        mRemoveAccountButton = mView.findViewById(R.id.fragment_profile_account_settings_remove_account_button);
        mBackImageView = mView.findViewById(R.id.fragment_profile_account_settings_back_image_view);
        // The back arrow works at once; the other listeners wait for user data.
        mBackImageView.setOnClickListener(this::navigateBack);
        mSaveButton = mView.findViewById(R.id.fragment_profile_account_settings_save_button);
    }

    @Override
    public String getFragmentTag() {
        return TAG;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.fragment_profile_account_settings, container, false);

        initViews();

        mViewModel = new ViewModelProvider(this).get(ProfileAccountSettingsViewModel.class);
        mViewModel.getCurrentUser().observe(getViewLifecycleOwner(), this::onGetCurrentUser);

        return mView;
    }

    private void onGetCurrentUser(Resource<User> currentUserResource) {
        if (currentUserResource.status == 2) {
            // Keeps the loaded user object; later edits are written into it directly.
            mUser = currentUserResource.data;

            RequestBuilder glideRequest = GlideImageLoader.applyPlaceholder(R.color.inactive,
                    Glide.with(this).asBitmap());
            glideRequest.load(currentUserResource.data.photoUrl);
            glideRequest.into(mUserPhotoImageView);
            // A nickname that is null or empty falls back to login: nickname "" and login "a" show
            // "a", while nickname "b" shows "b".
            mUserLoginTextView.setText(currentUserResource.data.nickname == null || currentUserResource.data.nickname.isEmpty()
                    ? currentUserResource.data.login
                    : currentUserResource.data.nickname);
            mUserNameEditText.setText(currentUserResource.data.name);
            mUserStatusEditText.setText(currentUserResource.data.status);

            mSaveButton.setOnClickListener(this::saveProfile);
            mUserPhotoImageView.setOnClickListener(this::openChoosePhoto);
            mChangePasswordButton.setOnClickListener(this::openChangePassword);
            mRemoveAccountButton.setOnClickListener(this::openRemoveAccount);
        }
    }

    private void onGetPhoto(File photo) {
        // Uploads against the stored mUser; each upload emission goes to handlePhotoUploaded.
        mViewModel.uploadFile(mUser, photo).observe(getViewLifecycleOwner(), this::handlePhotoUploaded);
    }

    private void openChoosePhoto(View view) {
        showChoosePhotoDialog();
    }

    private void openChangePassword(View view) {
        changePassword();
    }

    private void openRemoveAccount(View view) {
        removeAccount();
    }

    private void saveProfile(View view) {
        // An empty name sends nothing and shows nothing; the text is not trimmed, so only spaces
        // still passes. Status may be empty.
        if (!mUserNameEditText.getText().toString().isEmpty()) {
            mUser.name = mUserNameEditText.getText().toString();
            mUser.status = mUserStatusEditText.getText().toString();

            // The name and status are written into mUser first, and that same object is what
            // updateCurrentUser receives.
            mViewModel.updateCurrentUser(mUser).observe(getViewLifecycleOwner(), this::handleUpdateResult);
        }

    }

    private void handleUpdateResult(Resource updateResource) {
        // Status 2 shows success and leaves the screen; status 4 formats the error message into
        // the alert; other statuses are ignored.
        if (updateResource.status == 2) {
            TopAlert.showSuccess(getActivity(), getString(R.string.fragment_profile_account_settings_update_success));
            getNavigation().popBackStack();
        } else if (updateResource.status == 4) {
            TopAlert.showError(getActivity(), getString(R.string.fragment_profile_account_settings_update_error, updateResource.message));
        }
    }

    private void showChoosePhotoDialog() {
        ChoosePhotoDialog choosePhotoDialog = new ChoosePhotoDialog();
        choosePhotoDialog.listener = new ChoosePhotoDialog.ChoosePhotoListener() {
            @Override
            public void onGalleryClick() {
                checkStoragePermissions();
            }

            @Override
            public void onCameraClick() {
                checkCameraPermissions();
            }
        };
        choosePhotoDialog.show(getChildFragmentManager(), ChoosePhotoDialog.TAG);
    }

    private void checkCameraPermissions() {
        // Requests CAMERA only; READ_EXTERNAL_STORAGE below covers the gallery path.
        checkPermissions(Manifest.permission.CAMERA).observe(getViewLifecycleOwner(), this::handleCameraPermissions);
    }

    private void checkStoragePermissions() {
        checkPermissions(Manifest.permission.READ_EXTERNAL_STORAGE).observe(getViewLifecycleOwner(), this::handleStoragePermissions);
    }

    private void handleCameraPermissions(List permissions) {
        // If isPermissionsGranted is false, nothing happens and no photo is fetched.
        if (isPermissionsGranted(permissions)) {
            getPhotoFromCamera().observe(getViewLifecycleOwner(), this::onGetPhoto);
        }
    }

    private void handleStoragePermissions(List permissions) {
        if (isPermissionsGranted(permissions)) {
            getPhotoFromGallery().observe(getViewLifecycleOwner(), this::onGetPhoto);
        }
    }

    private void handlePhotoUploaded(Resource updateUserResource) {
        // Only status 2 shows the success alert.
        if (updateUserResource.status == 2) {
            TopAlert.showSuccess(getActivity(), getString(R.string.fragment_profile_account_settings_upload_photo_success));
        }
        // This runs for every upload emission, whatever its status, so onGetCurrentUser rebinds
        // the screen from the repository.
        mViewModel.getCurrentUser().observe(getViewLifecycleOwner(), this::onGetCurrentUser);
    }

    private void navigateBack(View view) {
        getNavigation().popBackStack();
    }


    private void changePassword() {
        ChangePasswordDialog changePasswordDialog = new ChangePasswordDialog();
        changePasswordDialog.listener = new ChangePasswordDialog.ChangePasswordListener() {};
        changePasswordDialog.show(getChildFragmentManager(), ChangePasswordDialog.TAG);
    }

    private void confirmRemoveAccount() {
        mViewModel.removeAccount().observe(getViewLifecycleOwner(), this::handleAccountRemoved);
    }

    private void handleAccountRemoved(Resource removeAccountResource) {
        if (removeAccountResource.status == 2) {
            // After removal, the app pops back to R.id.fragment_launch with false as the second
            // argument; status 4 shows the raw error message, and other statuses are ignored.
            getNavigation().popBackStack(R.id.fragment_launch, false);
        } else if (removeAccountResource.status == 4) {
            TopAlert.showError(getActivity(), removeAccountResource.message);
        }
    }

    private void removeAccount() {
        RemoveAccountDialog removeAccountDialog = new RemoveAccountDialog();
        // The removal request is sent only from this callback, never straight from the button.
        removeAccountDialog.actions = this::confirmRemoveAccount;
        removeAccountDialog.show(getChildFragmentManager(), RemoveAccountDialog.TAG);
    }

    // Handlers under the names the click dispatchers call them by
    public static void onChoosePhotoClick(ProfileAccountSettingsFragment fragment, View view) { fragment.openChoosePhoto(view); }
}
