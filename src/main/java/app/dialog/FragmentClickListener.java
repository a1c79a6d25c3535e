/*
 * Routes clicks for many dialogs, fragments and view holders through one listener class. Each
 * constructor stores its target as an Object together with a fixed action code, and onClick
 * switches on that code, casts the target back to the matching type and runs that screen's
 * handler. Codes 0 to 12 hold dialog logic inline, mostly dismissing the dialog and then calling
 * its listener. Codes 13 and above forward to a static handler on the target's class along with
 * the clicked view. A code and its target type must stay paired, since a mismatch fails at the
 * cast.
 */
package app.dialog;

import android.os.Build;
import android.view.View;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import find.my.device.R;
import find.my.device.presentation.ui.add_edit_place.AddEditPlaceFragment;
import find.my.device.presentation.ui.add_edit_place.PlaceIconAdapter;
import find.my.device.presentation.ui.contacts.AppFriendAdapter;
import find.my.device.presentation.ui.contacts.ContactsFragment;
import find.my.device.presentation.ui.intro.BatteryOptimizationStepFragment;
import find.my.device.presentation.ui.intro.LocationBackgroundStepFragment;
import find.my.device.presentation.ui.intro.LocationForegroundStepFragment;
import find.my.device.presentation.ui.intro.LocationStepFragment;
import find.my.device.presentation.ui.intro.SamsungBatteryStepFragment;
import find.my.device.presentation.ui.location_history.LocationHistoryFragment;
import find.my.device.presentation.ui.location_statistics.LocationStatisticsFragment;
import find.my.device.presentation.ui.map.FriendAdapter;
import find.my.device.presentation.ui.map.MapFragment;
import find.my.device.presentation.ui._base.BaseFragment;
import find.my.device.presentation.ui.map.PlaceAdapter;
import find.my.device.presentation.ui.map.UserBottomSheet;
import find.my.device.presentation.ui.search_user.SearchUserFragment;
import find.my.device.presentation.views.top_alert.TopAlert;

import alerts.AlertItem;
import ads.AppConfig;
import model.User;

import java.util.List;
import util.InputValidator;

public final class FragmentClickListener implements View.OnClickListener {

    /**
     * Set only by the constructors, this code selects the switch case. The codes in use are 0 to
     * 17 and 19 to 29.
     */
    public final int action;

    /**
     * Typed as Object so one field can hold any of the targets. Each case casts it back to the
     * type that its constructor accepted.
     */
    public final Object target;

    /**
     * Neither field changes after construction, so a given listener always performs the same
     * action on every click.
     */
    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0: {
                // The dismiss comes first, and the dialog's fields and parent fragment are read
                // afterwards.
                AlertDialogFragment dialog = (AlertDialogFragment) this.target;
                dialog.dismiss();
                AlertDialogFragment.AlertListener listener = dialog.listener;
                String url = dialog.alert.href;
                int rating = dialog.ratingView.getRating();
                // The parent fragment supplies the strings and the Context for the e-mail. If the
                // dialog has no parent fragment, fragment is null and the e-mail branch throws.
                Fragment fragment = dialog.getParentFragment();
                // Ratings below 4 send an issue report by e-mail, higher ones open the alert's link
                if (rating < 4) {
                    String email = fragment.getString(R.string.support_email);
                    String subject = fragment.getString(R.string.app_issue_mail_subject);
                    // The body is formatted with these arguments in order: the alert id, a fixed
                    // version string, the OS release, the device model and the configured
                    // language.
                    String text = fragment.getString(R.string.app_issue_mail_text,
                            dialog.alert.id, "2.1.2", Build.VERSION.RELEASE, Build.MODEL,
                            AppConfig.defaultConfig.language);
                    InputValidator.sendEmail(fragment.getContext(), email, subject, text);
                } else {
                    listener.onOpenUrl(url);
                }
                return;
            }
            case 1: {
                CancelFriendRequestDialog dialog = (CancelFriendRequestDialog) this.target;
                dialog.dismiss();
                // The dialog is dismissed before it is notified, and its listener must be non-null
                // or this throws.
                dialog.listener.onCancel();
                return;
            }
            case 2: {
                // Cases 2, 4, 7 and 11 only dismiss their dialog.
                DialogFragment dialog = (CancelSubscriptionDialog) this.target;
                dialog.dismiss();
                return;
            }
            case 3: {
                ChoosePhotoDialog dialog = (ChoosePhotoDialog) this.target;
                // Unlike the other dialog cases, the gallery callback runs before the dismiss.
                dialog.listener.onGalleryClick();
                dialog.dismiss();
                return;
            }
            case 4: {
                DialogFragment dialog = (ContactsPermissionsDialog) this.target;
                dialog.dismiss();
                return;
            }
            case 5: {
                DeleteFriendDialog dialog = (DeleteFriendDialog) this.target;
                dialog.dismiss();
                dialog.listener.onDeleteClick();
                return;
            }
            case 6: {
                DeletePlaceDialog dialog = (DeletePlaceDialog) this.target;
                dialog.dismiss();
                dialog.listener.onCancelClick();
                return;
            }
            case 7: {
                DialogFragment dialog = (GpsDisabledDialog) this.target;
                dialog.dismiss();
                return;
            }
            case 8: {
                LocationPermissionsDialog dialog = (LocationPermissionsDialog) this.target;
                // This case does not dismiss the dialog. Its parent must be a BaseFragment, which
                // runs the permission check and delivers the result to the observer below.
                BaseFragment fragment = (BaseFragment) dialog.getParentFragment();
                // Step one granted: the background-location step (second card) is shown.
                fragment.checkPermissions("android.permission.ACCESS_COARSE_LOCATION",
                        "android.permission.ACCESS_FINE_LOCATION").observe(fragment.getViewLifecycleOwner(), permissions -> {
                    // If the returned list is not reported as granted, nothing changes and the
                    // first allow button stays enabled for another press.
                    if (fragment.isPermissionsGranted((List) permissions)) {
                        dialog.firstAllowButton.setEnabled(false);
                        dialog.secondCardView.setVisibility(View.VISIBLE);
                    }
                });
                return;
            }
            case 9: {
                LoginNotExistDialog dialog = (LoginNotExistDialog) this.target;
                // The dismiss happens on every path. Phone is checked before email, and both must
                // be non-null strings or isEmpty throws.
                dialog.dismiss();
                // With a phone or an e-mail set, the later callback runs; with neither, the dialog
                // just closes.
                if (!dialog.phone.isEmpty()) {
                    dialog.actions.onLaterClick();
                } else if (!dialog.email.isEmpty()) {
                    dialog.actions.onLaterClick();
                }
                return;
            }
            case 10: {
                LogoutDialog dialog = (LogoutDialog) this.target;
                dialog.dismiss();
                // The logout callback runs after the dismiss, so actions must be set before the
                // click.
                dialog.actions.onLogout();
                return;
            }
            case 11: {
                DialogFragment dialog = (RemoveAccountDialog) this.target;
                dialog.dismiss();
                return;
            }
            case 12: {
                SearchedUserDialog dialog = (SearchedUserDialog) this.target;
                dialog.dismiss();
                SearchedUserDialog.SearchedUserActions listener = dialog.actions;
                // When actions or user is null, nothing beyond the dismiss happens. The friend
                // request goes through the parent SearchUserFragment's view model rather than
                // through actions, so the dialog must be a child of that fragment.
                if (listener != null) {
                    User user = dialog.user;
                    if (user != null) {
                        SearchUserFragment fragment = (SearchUserFragment) dialog.getParentFragment();
                        fragment.mViewModel.addFriend(user)
                                .observe(fragment.getViewLifecycleOwner(), resource -> {
                                    // Status 2 shows the fixed request-sent message, and status 4
                                    // shows the resource's own message as an error. Any other
                                    // status shows nothing.
                                    if (resource.status == 2) {
                                        TopAlert.showSuccess(fragment.getActivity(), fragment.getString(R.string.dialog_searched_user_request_sent));
                                    } else if (resource.status == 4) {
                                        TopAlert.showError(fragment.getActivity(), resource.message);
                                    }
                                });
                    }
                }
                return;
            }
            case 13:
                // From here on, each case forwards the target and the clicked view to a static
                // handler on the target's class.
                AddEditPlaceFragment.onCreatePlaceClicked((AddEditPlaceFragment) this.target, view);
                return;
            case 14: {
                // Marks this holder's icon as selected in the adapter that bound it. The holder
                // must still be bound, since getBindingAdapter returns null otherwise.
                PlaceIconAdapter.IconViewHolder holder = (PlaceIconAdapter.IconViewHolder) this.target;
                ((PlaceIconAdapter) holder.getBindingAdapter()).setSelected(holder.icon);
                return;
            }
            case 15:
                AppFriendAdapter.EmptyListViewHolder.onActionClick((AppFriendAdapter.EmptyListViewHolder) this.target, view);
                return;
            case 16:
                AppFriendAdapter.FriendViewHolder.onUpdateClick((AppFriendAdapter.FriendViewHolder) this.target, view);
                return;
            case 17:
                ContactsFragment.onSearchUserClick((ContactsFragment) this.target, view);
                return;
            case 19:
                // Codes 19 to 23 cover the intro step screens, and each one forwards to a single
                // action of its step.
                BatteryOptimizationStepFragment.onCompleteIntroClick((BatteryOptimizationStepFragment) this.target, view);
                return;
            case 20:
                LocationBackgroundStepFragment.onLaterClick((LocationBackgroundStepFragment) this.target, view);
                return;
            case 21:
                LocationForegroundStepFragment.onAllowLocationClick((LocationForegroundStepFragment) this.target, view);
                return;
            case 22:
                LocationStepFragment.onLaterClick((LocationStepFragment) this.target, view);
                return;
            case 23:
                SamsungBatteryStepFragment.onBackClicked((SamsungBatteryStepFragment) this.target, view);
                return;
            case 24:
                LocationHistoryFragment.onBackClick((LocationHistoryFragment) this.target, view);
                return;
            case 25:
                LocationStatisticsFragment.onViewClick((LocationStatisticsFragment) this.target, view);
                return;
            case 26:
                FriendAdapter.AddViewHolder.onAddClicked((FriendAdapter.AddViewHolder) this.target, view);
                return;
            case 27:
                // Every MapFragment listener built here runs onZoomInClick, because the
                // MapFragment constructor offers no way to pick another map action.
                MapFragment.onZoomInClick((MapFragment) this.target, view);
                return;
            case 28:
                PlaceAdapter.PlaceViewHolder.onPlaceClicked((PlaceAdapter.PlaceViewHolder) this.target, view);
                return;
            // Only action 29, from the UserBottomSheet constructor, reaches this branch, since no
            // constructor sets 18 or a code above 29.
            default:
                UserBottomSheet.onHistoryClick((UserBottomSheet) this.target, view);
                return;
        }
    }

    /**
     * The constructors below each pair one target type with its action code, and they are the only
     * writers of action and target.
     */
    public FragmentClickListener(AddEditPlaceFragment target) {
        this.action = 13;
        this.target = target;
    }

    public FragmentClickListener(PlaceIconAdapter.IconViewHolder target) {
        this.action = 14;
        this.target = target;
    }

    public FragmentClickListener(AppFriendAdapter.EmptyListViewHolder target) {
        this.action = 15;
        this.target = target;
    }

    public FragmentClickListener(AppFriendAdapter.FriendViewHolder target) {
        this.action = 16;
        this.target = target;
    }

    public FragmentClickListener(ContactsFragment target) {
        this.action = 17;
        this.target = target;
    }

    public FragmentClickListener(BatteryOptimizationStepFragment target) {
        this.action = 19;
        this.target = target;
    }

    public FragmentClickListener(LocationBackgroundStepFragment target) {
        this.action = 20;
        this.target = target;
    }

    public FragmentClickListener(LocationForegroundStepFragment target) {
        this.action = 21;
        this.target = target;
    }

    public FragmentClickListener(LocationStepFragment target) {
        this.action = 22;
        this.target = target;
    }

    public FragmentClickListener(SamsungBatteryStepFragment target) {
        this.action = 23;
        this.target = target;
    }

    public FragmentClickListener(LocationHistoryFragment target) {
        this.action = 24;
        this.target = target;
    }

    public FragmentClickListener(LocationStatisticsFragment target) {
        this.action = 25;
        this.target = target;
    }

    public FragmentClickListener(FriendAdapter.AddViewHolder target) {
        this.action = 26;
        this.target = target;
    }

    public FragmentClickListener(MapFragment target) {
        this.action = 27;
        this.target = target;
    }

    public FragmentClickListener(PlaceAdapter.PlaceViewHolder target) {
        this.action = 28;
        this.target = target;
    }

    public FragmentClickListener(UserBottomSheet target) {
        this.action = 29;
        this.target = target;
    }

    /**
     * AlertDialogFragment attaches this to the confirm button of its rating layout (type ordinal
     * 1).
     */
    public FragmentClickListener(AlertDialogFragment target) {
        this.action = 0;
        this.target = target;
    }

    public FragmentClickListener(CancelFriendRequestDialog target) {
        this.action = 1;
        this.target = target;
    }

    public FragmentClickListener(CancelSubscriptionDialog target) {
        this.action = 2;
        this.target = target;
    }

    public FragmentClickListener(ChoosePhotoDialog target) {
        this.action = 3;
        this.target = target;
    }

    public FragmentClickListener(ContactsPermissionsDialog target) {
        this.action = 4;
        this.target = target;
    }

    public FragmentClickListener(DeleteFriendDialog target) {
        this.action = 5;
        this.target = target;
    }

    public FragmentClickListener(DeletePlaceDialog target) {
        this.action = 6;
        this.target = target;
    }

    public FragmentClickListener(GpsDisabledDialog target) {
        this.action = 7;
        this.target = target;
    }

    /**
     * A click through this listener keeps the dialog open and only runs the location permission
     * check.
     */
    public FragmentClickListener(LocationPermissionsDialog target) {
        this.action = 8;
        this.target = target;
    }

    public FragmentClickListener(LoginNotExistDialog target) {
        this.action = 9;
        this.target = target;
    }

    public FragmentClickListener(LogoutDialog target) {
        this.action = 10;
        this.target = target;
    }

    public FragmentClickListener(RemoveAccountDialog target) {
        this.action = 11;
        this.target = target;
    }

    public FragmentClickListener(SearchedUserDialog target) {
        this.action = 12;
        this.target = target;
    }
}
