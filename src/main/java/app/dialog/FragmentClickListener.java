package app.dialog;

import android.os.Build;
import android.view.View;

import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import find.my.device.R;
import find.my.device.presentation.ui.add_edit_place.AddEditPlaceFragment;
import find.my.device.presentation.ui.add_edit_place.PlaceIconAdapter;
import find.my.device.presentation.ui.contacts.AppFriendAdapter;
import find.my.device.presentation.ui.contacts.ContactsFragment;
import find.my.device.presentation.ui.contacts.ContactsFragment$ContactsDialogCallback;
import find.my.device.presentation.ui.contacts.ContactsFragment$DeleteFriendCallback;
import find.my.device.presentation.ui.intro.BatteryOptimizationStepFragment;
import find.my.device.presentation.ui.intro.LocationBackgroundStepFragment;
import find.my.device.presentation.ui.intro.LocationForegroundStepFragment;
import find.my.device.presentation.ui.intro.LocationStepFragment;
import find.my.device.presentation.ui.intro.SamsungBatteryStepFragment;
import find.my.device.presentation.ui.location_history.LocationHistoryFragment;
import find.my.device.presentation.ui.location_statistics.LocationStatisticsFragment;
import find.my.device.presentation.ui.map.FriendAdapter;
import find.my.device.presentation.ui.map.MapFragment;
import find.my.device.presentation.ui.map.MapFragment$AlertCallback;
import find.my.device.presentation.ui.map.MapFragment$LocationPermissionCallback;
import find.my.device.presentation.ui.map.PlaceAdapter;
import find.my.device.presentation.ui.map.UserBottomSheet;
import find.my.device.presentation.ui.profile.ProfileFragment$LogoutCallback;
import find.my.device.presentation.ui.profile_places.ProfilePlacesFragment$PlacesDialogCallback;
import find.my.device.presentation.ui.search_user.SearchUserFragment$AddFriendCallback;

import alerts.AlertItem;
import config.AppConfig;
import friends.AddFriendObserver;
import observers.FragmentObserver;
import permission.PermissionObserver;
import users.User;
import util.InputValidator;

/**
 * One click listener for many screens: each constructor fixes the action code and the target type,
 * and onClick casts target back by that code.
 */
public final class FragmentClickListener implements View.OnClickListener {

    public final int action;

    public final Object target;

    @Override
    public final void onClick(View view) {
        // Codes and constructors must stay paired; a wrong pairing fails with a ClassCastException
        // only at click time.
        switch (this.action) {
            case 0: {
                AlertDialogFragment dialog = (AlertDialogFragment) this.target;
                dialog.dismissInternal(false, false);
                AlertDialogFragment.AlertListener listener = dialog.listener;
                String url = dialog.alert.url;
                int rating = dialog.ratingView.getRating();
                MapFragment$AlertCallback callback = (MapFragment$AlertCallback) listener;
                // Ratings below 4 send an issue report by e-mail, higher ones open the alert's link
                if (rating < 4) {
                    String email = callback.this$0.getString(R.string.support_email);
                    String subject = callback.this$0.getString(R.string.app_issue_mail_subject);
                    String text = callback.this$0.getString(R.string.app_issue_mail_text,
                            ((AlertItem) callback.val$a.data).id, "2.1.2", Build.VERSION.RELEASE, Build.MODEL,
                            AppConfig.instance.id);
                    InputValidator.sendEmail(callback.this$0.getContext(), email, subject, text);
                } else {
                    callback.this$0.openUrlInBrowser(url);
                }
                return;
            }
            case 1: {
                ContactsDialog dialog = (ContactsDialog) this.target;
                dialog.dismissInternal(false, false);
                ((ContactsFragment$ContactsDialogCallback) dialog.listener).val$a.notifyDataSetChanged();
                return;
            }
            case 2: {
                DialogFragment dialog = (InfoDialog) this.target;
                dialog.dismissInternal(false, false);
                return;
            }
            case 3: {
                ConfirmDialog dialog = (ConfirmDialog) this.target;
                // Here the confirm callback runs before the dismiss, unlike the other dialogs.
                dialog.callback.onConfirm();
                dialog.dismissInternal(false, false);
                return;
            }
            case 4: {
                DialogFragment dialog = (MessageDialog) this.target;
                dialog.dismissInternal(false, false);
                return;
            }
            case 5: {
                DeleteFriendDialog dialog = (DeleteFriendDialog) this.target;
                dialog.dismissInternal(false, false);
                ContactsFragment$DeleteFriendCallback callback = (ContactsFragment$DeleteFriendCallback) dialog.listener;
                LiveData data = callback.this$0.mViewModel.removeFriend(callback.val$b);
                LifecycleOwner viewLifecycleOwner = callback.this$0.getViewLifecycleOwner();
                ContactsFragment fragment = callback.this$0;
                // The result is observed with the view lifecycle, so updates stop once the view is
                // destroyed.
                data.observe(viewLifecycleOwner, new FragmentObserver(fragment, 2));
                return;
            }
            case 6: {
                ProfilePlacesDialog dialog = (ProfilePlacesDialog) this.target;
                dialog.dismissInternal(false, false);
                ((ProfilePlacesFragment$PlacesDialogCallback) dialog.listener).val$a.notifyDataSetChanged();
                return;
            }
            case 7: {
                DialogFragment dialog = (NoticeDialog) this.target;
                dialog.dismissInternal(false, false);
                return;
            }
            // This dialog is not dismissed here; the permission observer gets it and handles the
            // result.
            case 8: {
                MapFragment$LocationPermissionCallback callback =
                        (MapFragment$LocationPermissionCallback) ((LocationPermissionsDialog) this.target).listener;
                LiveData data = callback.this$0.checkPermissions("android.permission.ACCESS_COARSE_LOCATION",
                        "android.permission.ACCESS_FINE_LOCATION");
                LifecycleOwner viewLifecycleOwner = callback.this$0.getViewLifecycleOwner();
                LocationPermissionsDialog dialog = callback.val$a;
                data.observe(viewLifecycleOwner, new PermissionObserver(callback, dialog));
                return;
            }
            case 9: {
                ChoiceDialog dialog = (ChoiceDialog) this.target;
                dialog.dismissInternal(false, false);
                // If the primary list is not empty, the primary callback wins; if both lists are
                // empty, the dialog just closes.
                if (!dialog.primaryItems.isEmpty()) {
                    dialog.callback.onPrimarySelected();
                } else if (!dialog.secondaryItems.isEmpty()) {
                    dialog.callback.onSecondarySelected();
                }
                return;
            }
            case 10: {
                LogoutDialog dialog = (LogoutDialog) this.target;
                dialog.dismissInternal(false, false);
                ProfileFragment$LogoutCallback callback = (ProfileFragment$LogoutCallback) dialog.listener;
                callback.this$0.mViewModel.logout();
                // After logging out, navigation pops back to the launch destination.
                callback.this$0.getNavigation().g(R.id.fragment_launch, false);
                return;
            }
            case 11: {
                DialogFragment dialog = (HintDialog) this.target;
                dialog.dismissInternal(false, false);
                return;
            }
            case 12: {
                SearchedUserDialog dialog = (SearchedUserDialog) this.target;
                // This path uses dismiss() and checks for a null listener or user; if either is
                // null, the dialog just closes.
                dialog.dismiss();
                SearchedUserDialog.Listener listener = dialog.listener;
                if (listener != null) {
                    User user = dialog.user;
                    if (user != null) {
                        SearchUserFragment$AddFriendCallback callback = (SearchUserFragment$AddFriendCallback) listener;
                        callback.this$0.mViewModel.addFriend(user)
                                .observe(callback.this$0.getViewLifecycleOwner(), new AddFriendObserver(callback, user));
                    }
                }
                return;
            }
            // Code 18 has no constructor; if it appeared, it would fall through to the default and
            // fail the UserBottomSheet cast.
            case 13:
                AddEditPlaceFragment.onCreatePlaceClicked((AddEditPlaceFragment) this.target, view);
                return;
            case 14: {
                PlaceIconAdapter.IconViewHolder holder = (PlaceIconAdapter.IconViewHolder) this.target;
                holder.this$0.setSelected(holder.position);
                return;
            }
            case 15:
                AppFriendAdapter.EmptyListViewHolder.onViewClick((AppFriendAdapter.EmptyListViewHolder) this.target, view);
                return;
            case 16:
                AppFriendAdapter.FriendViewHolder.onViewClick((AppFriendAdapter.FriendViewHolder) this.target, view);
                return;
            case 17:
                ContactsFragment.onViewClick((ContactsFragment) this.target, view);
                return;
            case 19:
                BatteryOptimizationStepFragment.onViewClick((BatteryOptimizationStepFragment) this.target, view);
                return;
            case 20:
                LocationBackgroundStepFragment.onViewClick((LocationBackgroundStepFragment) this.target, view);
                return;
            case 21:
                LocationForegroundStepFragment.onViewClick((LocationForegroundStepFragment) this.target, view);
                return;
            case 22:
                LocationStepFragment.onViewClick((LocationStepFragment) this.target, view);
                return;
            case 23:
                SamsungBatteryStepFragment.onBackClicked((SamsungBatteryStepFragment) this.target, view);
                return;
            case 24:
                LocationHistoryFragment.onViewClick((LocationHistoryFragment) this.target, view);
                return;
            case 25:
                LocationStatisticsFragment.onViewClick((LocationStatisticsFragment) this.target, view);
                return;
            case 26:
                FriendAdapter.AddViewHolder.onViewClick((FriendAdapter.AddViewHolder) this.target, view);
                return;
            case 27:
                MapFragment.onZoomInClick((MapFragment) this.target, view);
                return;
            case 28:
                PlaceAdapter.PlaceViewHolder.onViewClick((PlaceAdapter.PlaceViewHolder) this.target, view);
                return;
            // Only the UserBottomSheet constructor sets code 29, so the default branch stands for
            // it.
            default:
                UserBottomSheet.onViewClick((UserBottomSheet) this.target, view);
                return;
        }
    }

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

    public FragmentClickListener(AlertDialogFragment target) {
        this.action = 0;
        this.target = target;
    }

    public FragmentClickListener(ContactsDialog target) {
        this.action = 1;
        this.target = target;
    }

    public FragmentClickListener(InfoDialog target) {
        this.action = 2;
        this.target = target;
    }

    public FragmentClickListener(ConfirmDialog target) {
        this.action = 3;
        this.target = target;
    }

    public FragmentClickListener(MessageDialog target) {
        this.action = 4;
        this.target = target;
    }

    public FragmentClickListener(DeleteFriendDialog target) {
        this.action = 5;
        this.target = target;
    }

    public FragmentClickListener(ProfilePlacesDialog target) {
        this.action = 6;
        this.target = target;
    }

    public FragmentClickListener(NoticeDialog target) {
        this.action = 7;
        this.target = target;
    }

    public FragmentClickListener(LocationPermissionsDialog target) {
        this.action = 8;
        this.target = target;
    }

    public FragmentClickListener(ChoiceDialog target) {
        this.action = 9;
        this.target = target;
    }

    public FragmentClickListener(LogoutDialog target) {
        this.action = 10;
        this.target = target;
    }

    public FragmentClickListener(HintDialog target) {
        this.action = 11;
        this.target = target;
    }

    public FragmentClickListener(SearchedUserDialog target) {
        this.action = 12;
        this.target = target;
    }
}
