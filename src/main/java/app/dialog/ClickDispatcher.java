/*
 * Routes clicks for many dialogs, fragments and view holders through one View.OnClickListener.
 * Each overloaded constructor records the target and a fixed integer kind chosen by the target's
 * static type, and onClick switches on that kind to cast the target back and run that screen's
 * click behaviour. Kinds 0 to 12 carry dialog logic inline, mostly dismissing and then calling a
 * listener field; 13 to 28 forward to a static handler on the target's class; the default branch
 * serves the chip-group header. Kind and cast must stay paired, or the click throws
 * ClassCastException.
 */
package app.dialog;

import android.text.TextUtils;
import android.view.View;

import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;

import androidx.fragment.app.Fragment;

import app.dispatch.ResultAction;
import util.InputValidator;
import find.my.device.R;
import find.my.device.presentation.ui.add_edit_place.AddEditPlaceFragment;
import find.my.device.presentation.ui.contacts.ContactsFragment;
import find.my.device.presentation.ui.intro.BatteryOptimizationStepFragment;
import find.my.device.presentation.ui.intro.LocationBackgroundStepFragment;
import find.my.device.presentation.ui.intro.LocationForegroundStepFragment;
import find.my.device.presentation.ui.intro.LocationStepFragment;
import find.my.device.presentation.ui.intro.PrivacyPolicyStepFragment;
import find.my.device.presentation.ui.intro.SamsungBatteryStepFragment;
import find.my.device.presentation.ui.location_history.LocationHistoryFragment;
import find.my.device.presentation.ui.map.FriendAdapter;
import find.my.device.presentation.ui.map.MapFragment;
import find.my.device.presentation.ui._base.BaseFragment;
import find.my.device.presentation.ui.map.UserBottomSheet;
import find.my.device.presentation.ui.profile_account_settings.ProfileAccountSettingsFragment;
import find.my.device.presentation.ui.profile_tracking_settings.ProfileTrackingSettingsFragment;
import find.my.device.presentation.ui.profile_tracking_settings.TrackingFriendAdapter;
import find.my.device.presentation.ui.search_user.SearchUserFragment;
import find.my.device.presentation.ui.sign_up_user_info.SignUpUserInfoFragment;
import find.my.device.presentation.ui.sign_up_verification.SignUpVerificationFragment;
import find.my.device.presentation.views.model_chip_group.ModelChipGroup;
import find.my.device.presentation.views.top_alert.TopAlert;

import java.util.List;
import java.util.Objects;

public final class ClickDispatcher implements View.OnClickListener {

    /**
     * Selects the onClick branch; each constructor sets one value from 0 to 29. Any value not
     * matched by an explicit case, 29 included, lands in the default branch, which casts to
     * ModelChipGroup.HeaderHolder.
     */
    public final int kind;
    /**
     * Stored as Object and cast back in onClick to the type that kind implies; the constructor
     * overloads are what keep the two consistent.
     */
    public final Object target;

    public ClickDispatcher(final WelcomeDialogFragment target) {
        // The welcome dialog gets 12 although it is declared first; the number, not the
        // constructor's position, decides the branch.
        kind = 12;
        this.target = target;
    }

    public ClickDispatcher(final CancelFriendRequestDialog target) {
        kind = 0;
        this.target = target;
    }

    public ClickDispatcher(final ChangePasswordDialog target) {
        kind = 1;
        this.target = target;
    }

    public ClickDispatcher(final ChoosePhotoDialog target) {
        kind = 2;
        this.target = target;
    }

    public ClickDispatcher(final ContactsPermissionsDialog target) {
        kind = 3;
        this.target = target;
    }

    public ClickDispatcher(final DeleteNotificationsDialog target) {
        kind = 4;
        this.target = target;
    }

    public ClickDispatcher(final DeletePlaceDialog target) {
        kind = 5;
        this.target = target;
    }

    public ClickDispatcher(final GpsDisabledDialog target) {
        kind = 6;
        this.target = target;
    }

    public ClickDispatcher(final LocationPermissionsDialog target) {
        kind = 7;
        this.target = target;
    }

    public ClickDispatcher(final LoginNotExistDialog target) {
        kind = 8;
        this.target = target;
    }

    public ClickDispatcher(final PasswordRecoveryDialog target) {
        kind = 9;
        this.target = target;
    }

    public ClickDispatcher(final RemoveAccountDialog target) {
        kind = 10;
        this.target = target;
    }

    public ClickDispatcher(final SearchedUserDialog target) {
        kind = 11;
        this.target = target;
    }

    public ClickDispatcher(final AddEditPlaceFragment target) {
        kind = 13;
        this.target = target;
    }

    public ClickDispatcher(final ContactsFragment target) {
        kind = 14;
        this.target = target;
    }

    public ClickDispatcher(final BatteryOptimizationStepFragment target) {
        kind = 15;
        this.target = target;
    }

    public ClickDispatcher(final LocationBackgroundStepFragment target) {
        kind = 16;
        this.target = target;
    }

    public ClickDispatcher(final LocationForegroundStepFragment target) {
        kind = 17;
        this.target = target;
    }

    public ClickDispatcher(final LocationStepFragment target) {
        kind = 18;
        this.target = target;
    }

    public ClickDispatcher(final PrivacyPolicyStepFragment target) {
        kind = 19;
        this.target = target;
    }

    public ClickDispatcher(final SamsungBatteryStepFragment target) {
        kind = 20;
        this.target = target;
    }

    public ClickDispatcher(final LocationHistoryFragment target) {
        kind = 21;
        this.target = target;
    }

    public ClickDispatcher(final FriendAdapter.FriendViewHolder target) {
        kind = 22;
        this.target = target;
    }

    public ClickDispatcher(final MapFragment target) {
        kind = 23;
        this.target = target;
    }

    public ClickDispatcher(final UserBottomSheet target) {
        kind = 24;
        this.target = target;
    }

    public ClickDispatcher(final ProfileTrackingSettingsFragment target) {
        kind = 25;
        this.target = target;
    }

    public ClickDispatcher(final TrackingFriendAdapter.ViewHolder target) {
        kind = 26;
        this.target = target;
    }

    public ClickDispatcher(final SignUpUserInfoFragment target) {
        kind = 27;
        this.target = target;
    }

    public ClickDispatcher(final SignUpVerificationFragment target) {
        kind = 28;
        this.target = target;
    }

    public ClickDispatcher(final ModelChipGroup.HeaderHolder target) {
        kind = 29;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        // Every branch ends with return, so no case falls through into the next.
        switch (kind) {
            case 0:
                {
                    CancelFriendRequestDialog dialog = (CancelFriendRequestDialog) target;
                    // Dismissal happens before onOk, so the listener runs while the dialog is
                    // already closing; an unset listener throws NullPointerException only after
                    // the dialog is gone.
                    dialog.dismiss();
                    dialog.listener.onOk();
                    return;
                }
            case 1:
                {
                    ChangePasswordDialog dialog = (ChangePasswordDialog) target;
                    // Both fields are read as plain text. An empty new password reports the empty
                    // error before any comparison, so "" and "" gives the empty error rather than
                    // success; "abc" and "abd" gives the not-equal error.
                    String newPassword = dialog.newPasswordField.getText().toString();
                    String confirmPassword = dialog.repeatPasswordField.getText().toString();
                    int errorRes;
                    if (TextUtils.isEmpty(newPassword)) {
                        errorRes = R.string.dialog_change_password_new_password_empty;
                    } else {
                        if (newPassword.equals(confirmPassword)) {
                            if (!TextUtils.isEmpty(newPassword) && newPassword.equals(confirmPassword)) {
                                // Only a non-empty matching pair gets here; requireNonNull throws
                                // when the listener is unset, before dismiss, so in that case the
                                // dialog stays open.
                                Objects.requireNonNull(dialog.listener);
                                dialog.dismiss();
                            }
                            return;
                        }
                        errorRes = R.string.dialog_change_password_passwords_not_equals;
                    }
                    // Reached only for an empty new password or a mismatch; both errors go to the
                    // dialog's activity.
                    String message = dialog.getString(errorRes);
                    TopAlert.showError(dialog.getActivity(), message);
                    return;
                }
            case 2:
                {
                    ChoosePhotoDialog dialog = (ChoosePhotoDialog) target;
                    // Calls onCameraClick before dismissing, the reverse of the order used by most
                    // other dialog branches.
                    dialog.listener.onCameraClick();
                    dialog.dismiss();
                    return;
                }
            case 3:
                {
                    ContactsPermissionsDialog dialog = (ContactsPermissionsDialog) target;
                    dialog.dismiss();
                    // The dialog must have been shown as a child of ContactsFragment; any other
                    // parent fails this cast.
                    ContactsFragment fragment = (ContactsFragment) dialog.getParentFragment();
                    // Unlike most branches, the dialog is dismissed first and the permission
                    // request runs afterwards from the parent; the result is observed on the
                    // fragment's view lifecycle, so the observer is removed when that view is
                    // destroyed, and fillViews runs only when the returned list counts as granted.
                    fragment.checkPermissions("android.permission.READ_CONTACTS")
                            .observe(fragment.getViewLifecycleOwner(), permissions -> {
                                if (fragment.isPermissionsGranted((List) permissions)) fragment.fillViews();
                            });
                    return;
                }
            case 4:
                {
                    DeleteNotificationsDialog dialog = (DeleteNotificationsDialog) target;
                    dialog.dismiss();
                    dialog.listener.onCancel();
                    return;
                }
            case 5:
                {
                    DeletePlaceDialog dialog = (DeletePlaceDialog) target;
                    dialog.dismiss();
                    dialog.listener.onDeleteClick();
                    return;
                }
            case 6:
                {
                    GpsDisabledDialog dialog = (GpsDisabledDialog) target;
                    dialog.dismiss();
                    dialog.listener.onEnable();
                    return;
                }
            case 7:
                {
                    LocationPermissionsDialog dialog = (LocationPermissionsDialog) target;
                    // Any BaseFragment parent works here, unlike case 3 which needs
                    // ContactsFragment.
                    BaseFragment fragment = (BaseFragment) dialog.getParentFragment();
                    fragment.checkPermissions("android.permission.ACCESS_BACKGROUND_LOCATION")
                            .observe(fragment.getViewLifecycleOwner(), permissions -> {
                        // The dialog stays open while the background-location request is pending
                        // and closes only on a granted result; a denial leaves it showing.
                        if (fragment.isPermissionsGranted((List) permissions)) dialog.dismiss();
                    });
                    return;
                }
            case 8:
                {
                    LoginNotExistDialog dialog = (LoginNotExistDialog) target;
                    dialog.dismiss();
                    // Either a non-empty phone or, failing that, a non-empty email leads to
                    // onRegisterClick; with both empty the dialog just closes. Both fields must be
                    // non-null, since isEmpty is called on them directly.
                    if (!dialog.phone.isEmpty()) {
                        dialog.actions.onRegisterClick();
                    } else if (!dialog.email.isEmpty()) {
                        dialog.actions.onRegisterClick();
                    }
                    return;
                }
            case 9:
                {
                    DialogFragment dialog = (PasswordRecoveryDialog) target;
                    // Only closes the dialog; no listener or parent is notified.
                    dialog.dismiss();
                    return;
                }
            case 10:
                {
                    RemoveAccountDialog dialog = (RemoveAccountDialog) target;
                    dialog.dismiss();
                    // Same dismiss-then-callback order as case 0, here calling onRemove on the
                    // actions field.
                    dialog.actions.onRemove();
                    return;
                }
            case 11:
                {
                    SearchedUserDialog dialog = (SearchedUserDialog) target;
                    // The dialog is dismissed up front, so the early returns below leave it closed
                    // with nothing sent.
                    dialog.dismiss();
                    SearchedUserDialog.SearchedUserActions listener = dialog.actions;
                    if (listener != null) {
                        String login = dialog.requestText;
                        if (login != null) {
                            Fragment fragment = dialog.getParentFragment();
                            LiveData data;
                            LifecycleOwner viewLifecycleOwner;
                            Observer observer;
                            // The login is either a phone number or an e-mail address
                            if (InputValidator.isValidPhoneNumber(login)) {
                                // Phone is tested first, so a login valid as both is invited by
                                // phone; the parent must be a SearchUserFragment or the cast
                                // fails.
                                data = ((SearchUserFragment) fragment).mViewModel.inviteUserByPhoneNumber(login);
                                viewLifecycleOwner = fragment.getViewLifecycleOwner();
                                // The two ResultAction constructors are told apart by argument
                                // order: (fragment, login) on the phone path, (login, fragment) on
                                // the e-mail path.
                                observer = new ResultAction(fragment, login);
                            } else {
                                // A login that is neither a valid phone number nor a valid e-mail
                                // is dropped here with no invite request and no message.
                                if (!InputValidator.isValidEmail(login)) {
                                    return;
                                }
                                data = ((SearchUserFragment) fragment).mViewModel.inviteUserByEmail(login);
                                viewLifecycleOwner = fragment.getViewLifecycleOwner();
                                observer = new ResultAction(login, fragment);
                            }
                            // The invite result is observed on the parent's view lifecycle, so
                            // delivery stops once that view is destroyed.
                            data.observe(viewLifecycleOwner, observer);
                        }
                    }
                    return;
                }
            case 12:
                {
                    WelcomeDialogFragment dialog = (WelcomeDialogFragment) target;
                    // After closing, navigation uses the parent BaseFragment's controller with the
                    // map-to-search-user action and no arguments or options; the parent must be a
                    // BaseFragment for the cast to succeed.
                    dialog.dismiss();
                    ((BaseFragment) dialog.getParentFragment()).getNavigation()
                            .navigate(R.id.action_fragment_map_to_fragment_search_user, null, null);
                    return;
                }
            case 13:
                // Kinds 13 to 28 each forward to a static handler on the target's own class,
                // passing both the target and the clicked view, so their behaviour lives with the
                // screen rather than here.
                AddEditPlaceFragment.onBackClicked((AddEditPlaceFragment) target, view);
                return;
            case 14:
                ContactsFragment.onAddFriendImageClick((ContactsFragment) target, view);
                return;
            case 15:
                BatteryOptimizationStepFragment.onBackClick((BatteryOptimizationStepFragment) target, view);
                return;
            case 16:
                LocationBackgroundStepFragment.onBackClick((LocationBackgroundStepFragment) target, view);
                return;
            case 17:
                LocationForegroundStepFragment.onLaterClick((LocationForegroundStepFragment) target, view);
                return;
            case 18:
                LocationStepFragment.onBackClick((LocationStepFragment) target, view);
                return;
            case 19:
                PrivacyPolicyStepFragment.continueToLocation((PrivacyPolicyStepFragment) target, view);
                return;
            case 20:
                SamsungBatteryStepFragment.onAddClicked((SamsungBatteryStepFragment) target, view);
                return;
            case 21:
                LocationHistoryFragment.onPreviousLocationClick((LocationHistoryFragment) target, view);
                return;
            case 22:
                // The holder itself is the target, so the handler works with whichever list item
                // this listener was attached to.
                FriendAdapter.FriendViewHolder.onFriendClick((FriendAdapter.FriendViewHolder) target, view);
                return;
            case 23:
                MapFragment.onZoomOutClick((MapFragment) target, view);
                return;
            case 24:
                UserBottomSheet.onUpdateClick((UserBottomSheet) target, view);
                return;
            case 25:
                ProfileTrackingSettingsFragment.handleAddFriendClick((ProfileTrackingSettingsFragment) target, view);
                return;
            case 26:
                // Same holder-as-target pattern as kind 22, for rows of the tracking-friends list.
                TrackingFriendAdapter.ViewHolder.handleItemClick((TrackingFriendAdapter.ViewHolder) target, view);
                return;
            case 27:
                SignUpUserInfoFragment.navigateToAuth((SignUpUserInfoFragment) target, view);
                return;
            case 28:
                SignUpVerificationFragment.onBackClick((SignUpVerificationFragment) target, view);
                return;
            default:
                {
                    // Reached for kind 29; the header click is forwarded to the group's
                    // mOnHeaderListener only when one is registered, so an unset listener turns
                    // the click into a no-op instead of a NullPointerException.
                    ModelChipGroup.HeaderHolder holder = (ModelChipGroup.HeaderHolder) target;
                    if (holder.group.mOnHeaderListener != null) {
                        holder.group.mOnHeaderListener.click();
                    }
                    return;
                }
        }
    }
}
