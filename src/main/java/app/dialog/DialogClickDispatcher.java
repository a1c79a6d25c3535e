/*
 * Implements one View.OnClickListener that serves many screens. Each constructor takes a specific
 * fragment, dialog or view holder and stores it with a fixed selector. onClick switches on that
 * selector, casts the target back to its type and runs the matching handler. Selectors 0 to 8
 * belong to dialogs: each of these dismisses its dialog, and some then call a listener, send a
 * request built from the typed login, or navigate from the parent fragment. Selectors 9 to 29
 * forward the target and the clicked view to a static method on the target's class.
 */
package app.dialog;

import android.view.View;

import util.InputValidator;
import find.my.device.R;
import find.my.device.presentation.ui._base.BaseFragment;
import find.my.device.presentation.ui.add_edit_place.AddEditPlaceFragment;
import find.my.device.presentation.ui.add_edit_place.PlaceIconAdapter;
import find.my.device.presentation.ui.add_places_to_user.AddPlacesToUserFragment;
import find.my.device.presentation.ui.auth.AuthFragment;
import find.my.device.presentation.ui.browser.BrowserFragment;
import find.my.device.presentation.ui.contacts.AppFriendAdapter;
import find.my.device.presentation.ui.contacts.ContactsFragment;
import find.my.device.presentation.ui.intro.BatteryOptimizationStepFragment;
import find.my.device.presentation.ui.intro.LocationBackgroundStepFragment;
import find.my.device.presentation.ui.intro.LocationForegroundStepFragment;
import find.my.device.presentation.ui.intro.LocationStepFragment;
import find.my.device.presentation.ui.intro.SamsungBatteryStepFragment;
import find.my.device.presentation.ui.location_history.LocationHistoryFragment;
import find.my.device.presentation.ui.map.MapFragment;
import find.my.device.presentation.ui.map.PlaceAdapter;
import find.my.device.presentation.ui.map.UserBottomSheet;
import find.my.device.presentation.ui.notification_details.NotificationDetailsFragment;
import find.my.device.presentation.ui.notifications.NotificationAdapter;
import find.my.device.presentation.ui.notifications.NotificationsFragment;
import find.my.device.presentation.ui.profile.ProfileFragment;
import find.my.device.presentation.ui.profile_account_settings.ProfileAccountSettingsFragment;
import find.my.device.presentation.ui.profile_places.ProfilePlacesFragment;
import find.my.device.presentation.ui.profile_tracking_settings.ProfileTrackingSettingsFragment;
import find.my.device.presentation.ui.search_user.SearchUserFragment;

public final class DialogClickDispatcher implements View.OnClickListener {
    // Picks which click handler runs for the wrapped target.
    public final int selector;
    /**
     * Typed as Object so one field can hold any supported target. onClick relies on the selector
     * set alongside it to choose the right cast, and every constructor assigns the two together.
     */
    public final Object target;

    /**
     * Java picks the overload from the argument's compile-time type, which fixes the selector. For
     * example, an AddEditPlaceFragment gets 9, and a click then calls
     * AddEditPlaceFragment.onUpdatePlaceClicked with that fragment and the view.
     */
    public DialogClickDispatcher(AddEditPlaceFragment target) {
        this.selector = 9;
        this.target = target;
    }

    public DialogClickDispatcher(PlaceIconAdapter.AddViewHolder target) {
        this.selector = 10;
        this.target = target;
    }

    public DialogClickDispatcher(AddPlacesToUserFragment target) {
        this.selector = 11;
        this.target = target;
    }

    public DialogClickDispatcher(BrowserFragment target) {
        this.selector = 12;
        this.target = target;
    }

    public DialogClickDispatcher(AppFriendAdapter.FriendViewHolder target) {
        this.selector = 13;
        this.target = target;
    }

    public DialogClickDispatcher(BatteryOptimizationStepFragment target) {
        this.selector = 14;
        this.target = target;
    }

    public DialogClickDispatcher(LocationBackgroundStepFragment target) {
        this.selector = 15;
        this.target = target;
    }

    public DialogClickDispatcher(LocationForegroundStepFragment target) {
        this.selector = 16;
        this.target = target;
    }

    public DialogClickDispatcher(LocationStepFragment target) {
        this.selector = 17;
        this.target = target;
    }

    public DialogClickDispatcher(SamsungBatteryStepFragment target) {
        this.selector = 18;
        this.target = target;
    }

    public DialogClickDispatcher(LocationHistoryFragment target) {
        this.selector = 19;
        this.target = target;
    }

    public DialogClickDispatcher(PlaceAdapter.AddViewHolder target) {
        this.selector = 20;
        this.target = target;
    }

    public DialogClickDispatcher(UserBottomSheet target) {
        this.selector = 21;
        this.target = target;
    }

    public DialogClickDispatcher(NotificationDetailsFragment target) {
        this.selector = 22;
        this.target = target;
    }

    public DialogClickDispatcher(NotificationAdapter.ViewHolder target) {
        this.selector = 23;
        this.target = target;
    }

    public DialogClickDispatcher(NotificationsFragment target) {
        this.selector = 24;
        this.target = target;
    }

    public DialogClickDispatcher(ProfileAccountSettingsFragment target) {
        this.selector = 25;
        this.target = target;
    }

    /**
     * The fully qualified name keeps this profile_places holder apart from the map
     * PlaceAdapter.AddViewHolder. That holder gets selector 20, and this one gets 26.
     */
    public DialogClickDispatcher(find.my.device.presentation.ui.profile_places.PlaceAdapter.AddViewHolder target) {
        this.selector = 26;
        this.target = target;
    }

    public DialogClickDispatcher(ProfilePlacesFragment target) {
        this.selector = 27;
        this.target = target;
    }

    public DialogClickDispatcher(ProfileTrackingSettingsFragment target) {
        this.selector = 28;
        this.target = target;
    }

    public DialogClickDispatcher(SearchUserFragment target) {
        this.selector = 29;
        this.target = target;
    }

    /**
     * Selector numbers do not follow declaration order; the dialog constructors use 0 to 8. Adding
     * a target needs a number no other constructor uses, plus a matching case in onClick.
     */
    public DialogClickDispatcher(WelcomeDialogFragment target) {
        this.selector = 8;
        this.target = target;
    }

    public DialogClickDispatcher(CancelSubscriptionDialog target) {
        this.selector = 0;
        this.target = target;
    }

    public DialogClickDispatcher(ChangePasswordDialog target) {
        this.selector = 1;
        this.target = target;
    }

    public DialogClickDispatcher(ChoosePhotoDialog target) {
        this.selector = 2;
        this.target = target;
    }

    public DialogClickDispatcher(DeleteFriendDialog target) {
        this.selector = 3;
        this.target = target;
    }

    public DialogClickDispatcher(DeleteNotificationsDialog target) {
        this.selector = 4;
        this.target = target;
    }

    public DialogClickDispatcher(FeatureUnavailableDialog target) {
        this.selector = 5;
        this.target = target;
    }

    public DialogClickDispatcher(LogoutDialog target) {
        this.selector = 6;
        this.target = target;
    }

    public DialogClickDispatcher(PasswordRecoveryDialog target) {
        this.selector = 7;
        this.target = target;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Every case returns directly. There is no explicit case 29, so SearchUserFragment is
        // reached through default. A new selector added without its own case would also fall into
        // default and fail that cast.
        switch (this.selector) {
            case 0:
                CancelSubscriptionDialog cancelSubscriptionDialog = (CancelSubscriptionDialog) this.target;
                cancelSubscriptionDialog.dismiss();
                // The dismiss is requested before onConfirm. listener must be non-null here, or
                // the click throws a NullPointerException after the dismiss has been requested.
                cancelSubscriptionDialog.listener.onConfirm();
                return;
            case 1:
                ChangePasswordDialog changePasswordDialog = (ChangePasswordDialog) this.target;
                // Cancel in the change-password dialog only closes it; no listener is called.
                changePasswordDialog.dismiss();
                return;
            case 2:
                ChoosePhotoDialog choosePhotoDialog = (ChoosePhotoDialog) this.target;
                // Closes the photo chooser without calling either ChoosePhotoListener callback.
                choosePhotoDialog.dismiss();
                return;
            case 3:
                DeleteFriendDialog deleteFriendDialog = (DeleteFriendDialog) this.target;
                deleteFriendDialog.dismiss();
                // If the implementer has not overridden onCancelClick, its default body does
                // nothing, so the click reduces to the dismiss above.
                deleteFriendDialog.listener.onCancelClick();
                return;
            case 4:
                DeleteNotificationsDialog deleteNotificationsDialog = (DeleteNotificationsDialog) this.target;
                deleteNotificationsDialog.dismiss();
                // Runs after the dismiss call, so the listener's removal work starts while the
                // confirmation is already closing.
                deleteNotificationsDialog.listener.deleteNotifications();
                return;
            case 5:
                FeatureUnavailableDialog featureUnavailableDialog = (FeatureUnavailableDialog) this.target;
                featureUnavailableDialog.dismiss();
                return;
            case 6:
                LogoutDialog logoutDialog = (LogoutDialog) this.target;
                // Only dismisses; nothing else happens for the logout dialog on this click.
                logoutDialog.dismiss();
                return;
            case 7:
                PasswordRecoveryDialog passwordRecoveryDialog = (PasswordRecoveryDialog) this.target;
                passwordRecoveryDialog.dismiss();
                // The parent is cast to AuthFragment, so this dialog must be shown from an
                // AuthFragment's child fragment manager. Otherwise the cast throws a
                // ClassCastException.
                AuthFragment fragment = (AuthFragment) passwordRecoveryDialog.getParentFragment();
                // The raw typed text is used without trimming, so leading or trailing spaces reach
                // both validators unchanged.
                String login = passwordRecoveryDialog.loginEditText.getText().toString();
                // The email check runs first, so a login that passes both checks is recovered by
                // email. The phone branch runs only for text that fails the email check.
                if (InputValidator.isValidEmail(login)) {
                    // The request's result is observed with the parent's view lifecycle owner and
                    // passed to the dialog's actions.onPasswordRecovery.
                    fragment.mViewModel.recoveryPasswordByEmail(login).observe(fragment.getViewLifecycleOwner(), passwordRecoveryDialog.actions::onPasswordRecovery);
                    return;
                } else if (InputValidator.isValidPhoneNumber(login)) {
                    fragment.mViewModel.recoveryPasswordByPhoneNumber(login).observe(fragment.getViewLifecycleOwner(), passwordRecoveryDialog.actions::onPasswordRecovery);
                    return;
                } else {
                    // A login that is neither a valid email nor a valid phone number starts no
                    // request. The dialog has already been told to close, and nothing else
                    // follows.
                    return;
                }
            case 8:
                WelcomeDialogFragment welcomeDialog = (WelcomeDialogFragment) this.target;
                // After the dismiss, the parent is cast to BaseFragment and its navigation runs
                // the map-to-search-user action with no arguments or options. The dialog therefore
                // needs a BaseFragment parent.
                welcomeDialog.dismiss();
                ((BaseFragment) welcomeDialog.getParentFragment()).getNavigation().navigate(R.id.action_fragment_map_to_fragment_search_user, null, null);
                return;
            case 9:
                // From here on, each case passes the target and the clicked view to a static
                // handler on the target's own class. This class only does the routing.
                AddEditPlaceFragment.onUpdatePlaceClicked((AddEditPlaceFragment) this.target, view);
                return;
            // Unlike the other forwarding cases, this one goes through the holder's RecyclerView
            // binding adapter, casts it to PlaceIconAdapter and calls addIcon() on its action
            // listener. getBindingAdapter() returns null for a holder that is not bound to an
            // adapter.
            case 10:
                ((PlaceIconAdapter) ((PlaceIconAdapter.AddViewHolder) this.target).getBindingAdapter()).mActionListener.addIcon();
                return;
            case 11:
                AddPlacesToUserFragment.onBackClick((AddPlacesToUserFragment) this.target, view);
                return;
            case 12:
                BrowserFragment.onBackClick((BrowserFragment) this.target, view);
                return;
            case 13:
                AppFriendAdapter.FriendViewHolder.onRetryClick((AppFriendAdapter.FriendViewHolder) this.target, view);
                return;
            case 14:
                BatteryOptimizationStepFragment.onAllowBatteryClick((BatteryOptimizationStepFragment) this.target, view);
                return;
            case 15:
                LocationBackgroundStepFragment.onAllowBackgroundLocationClick((LocationBackgroundStepFragment) this.target, view);
                return;
            case 16:
                LocationForegroundStepFragment.onBackClick((LocationForegroundStepFragment) this.target, view);
                return;
            case 17:
                LocationStepFragment.onAllowLocationClick((LocationStepFragment) this.target, view);
                return;
            case 18:
                SamsungBatteryStepFragment.onLaterClicked((SamsungBatteryStepFragment) this.target, view);
                return;
            case 19:
                LocationHistoryFragment.onNextLocationClick((LocationHistoryFragment) this.target, view);
                return;
            case 20:
                PlaceAdapter.AddViewHolder.onAddClicked((PlaceAdapter.AddViewHolder) this.target, view);
                return;
            case 21:
                UserBottomSheet.onStatisticsClick((UserBottomSheet) this.target, view);
                return;
            case 22:
                NotificationDetailsFragment.dispatchBackClick((NotificationDetailsFragment) this.target, view);
                return;
            case 23:
                NotificationAdapter.ViewHolder.dispatchUserClick((NotificationAdapter.ViewHolder) this.target, view);
                return;
            case 24:
                NotificationsFragment.dispatchAddFriendClick((NotificationsFragment) this.target, view);
                return;
            case 25:
                ProfileAccountSettingsFragment.onChoosePhotoClick((ProfileAccountSettingsFragment) this.target, view);
                return;
            case 26:
                find.my.device.presentation.ui.profile_places.PlaceAdapter.AddViewHolder.handleItemClick((find.my.device.presentation.ui.profile_places.PlaceAdapter.AddViewHolder) this.target, view);
                return;
            case 27:
                ProfilePlacesFragment.handleBackClick((ProfilePlacesFragment) this.target, view);
                return;
            case 28:
                ProfileTrackingSettingsFragment.handleSaveClick((ProfileTrackingSettingsFragment) this.target, view);
                return;
            // Reached only by selector 29 from the SearchUserFragment constructor, which calls
            // submitSearch with the fragment and the view.
            default:
                SearchUserFragment.submitSearch((SearchUserFragment) this.target, view);
                return;
        }
    }
}
