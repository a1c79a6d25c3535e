/*
 * Presents a search result as a bottom sheet that opens fully expanded over a transparent outer
 * background. It shows the found user's photo, name and relationship, or a not-found state.
 * Callers fill user, requestText and listener before the view is built, and onCreateView reads
 * them once to pick at most one of three button layouts. The show-location and get-location
 * buttons go through SearchedUserClickListener, which dismisses the sheet. It then calls
 * listener.onShowLocation(user) or opens a GetLocationDialog for requestText. The add and invite
 * buttons get their own listener types.
 */
package app.dialog;

import android.app.Dialog;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.bumptech.glide.RequestBuilder;

import de.hdodenhof.circleimageview.CircleImageView;
import find.my.device.R;
import model.FriendStatus;
import model.User;

public class SearchedUserDialog extends com.google.android.material.bottomsheet.BottomSheetDialogFragment {

    public static final String TAG = SearchedUserDialog.class.getName();

    public View rootView;
    /**
     * Null marks the found user as the current user, so no request layouts are shown. When user is
     * null this text becomes the title. With it null, the get-location button only dismisses the
     * sheet.
     */
    public @Nullable String requestText = null;
    public CircleImageView photoView;
    public TextView titleView;
    public TextView requestTextView;
    public TextView descriptionView;
    public ConstraintLayout friendLayout;
    public ConstraintLayout notFriendLayout;
    public ConstraintLayout notFoundLayout;
    /**
     * Null selects the not-found state; otherwise its photo, its name or login, and its friend
     * status drive the sheet.
     */
    public User user;


    public interface SearchedUserActions {
    }

    public SearchedUserActions actions;

    /**
     * What the buttons ask the screen to do; login is the searched phone number or e-mail.
     */
    public interface Listener {
        void onShowLocation(User user);

        void onGetLocation(String login);
    }

    public Listener listener;

    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        // The show listener expands the sheet as soon as it appears.
        com.google.android.material.bottomsheet.BottomSheetDialog dialog = new com.google.android.material.bottomsheet.BottomSheetDialog(getContext(), getTheme());

        // One shared listener instance serves every sheet, since it keeps no state.
        dialog.setOnShowListener(BottomSheetShowListener.INSTANCE);

        return dialog;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.dialog_searched_user, container, false);

        photoView = rootView.findViewById(R.id.dialog_searched_user_photo_image_view);
        titleView = rootView.findViewById(R.id.dialog_searched_user_title_text_view);
        requestTextView = rootView.findViewById(R.id.dialog_searched_user_request_text_view);
        descriptionView = rootView.findViewById(R.id.dialog_searched_user_description_text_view);
        friendLayout = rootView.findViewById(R.id.dialog_searched_user_friend_layout);
        Button showMapButton = rootView.findViewById(R.id.dialog_searched_user_show_location_button);
        // Mode 0 shows this user on the map. The get-location button below passes 1, and any
        // non-zero mode requests location instead.
        showMapButton.setOnClickListener(new SearchedUserClickListener(this, 0));
        notFriendLayout = rootView.findViewById(R.id.dialog_searched_user_not_friend_layout);
        Button addButton = rootView.findViewById(R.id.dialog_searched_user_add_to_friends_button);
        addButton.setOnClickListener(new FragmentClickListener(this));
        notFoundLayout = rootView.findViewById(R.id.dialog_searched_user_not_found_layout);
        Button inviteButton = rootView.findViewById(R.id.dialog_searched_user_invite_button);
        inviteButton.setOnClickListener(new ClickDispatcher(this));

        Button getLocationButton = rootView.findViewById(R.id.dialog_searched_user_get_location_button);
        getLocationButton.setOnClickListener(new SearchedUserClickListener(this, 1));

        // All three layouts start hidden and at most one is made visible below. None is shown for
        // the current user or for request statuses.
        friendLayout.setVisibility(View.GONE);
        notFriendLayout.setVisibility(View.GONE);
        notFoundLayout.setVisibility(View.GONE);

        if (user != null) {
            RequestBuilder builder = GlideImageLoader.applyPlaceholder(R.drawable.ic_profile, com.bumptech.glide.Glide
                    .with(this)
                    .asBitmap());
            builder.load(user.photoUrl);

            builder.into(photoView);

            // Falls back to login when name is null or empty, so an empty name shows the login.
            titleView.setText((user.name != null && !user.name.isEmpty()) ? user.name : user.login);

            requestTextView.setVisibility(View.VISIBLE);
            requestTextView.setText(requestText);

            if (requestText == null) // Если это текущий юзер.
            {
                descriptionView.setText(getString(R.string.dialog_searched_user_current_user_description));
                // requestTextView was just made visible; the current user hides it again, since
                // there is no request text to show.
                requestTextView.setVisibility(View.GONE);
            } else // Если это НЕ текущий юзер.
            {
                FriendStatus status = user.friendStatus;

                // Only FRIEND and NOT_FRIEND reveal a button layout. The two request statuses
                // change just the description, and any other value leaves the description as
                // inflated.
                if (status == FriendStatus.FRIEND) {
                    friendLayout.setVisibility(View.VISIBLE);
                    descriptionView.setText(getString(R.string.dialog_searched_user_friend_description));
                } else if (status == FriendStatus.NOT_FRIEND) {
                    notFriendLayout.setVisibility(View.VISIBLE);
                    descriptionView.setText(getString(R.string.dialog_searched_user_not_friend_description));
                } else if (status == FriendStatus.INCOMING_REQUEST) {
                    descriptionView.setText(getString(R.string.dialog_searched_user_incoming_request_description));
                } else if (status == FriendStatus.OUTGOING_REQUEST) {
                    descriptionView.setText(getString(R.string.dialog_searched_user_outgoing_request_description));
                }
            }
        } else { // Если юзер не найден.
            // With no user the searched text becomes the title, and the profile drawable is loaded
            // as the photo itself.
            titleView.setText(requestText);

            requestTextView.setVisibility(View.GONE);
            descriptionView.setText(getString(R.string.dialog_searched_user_not_found_description));

            GlideImageLoader.applyPlaceholder(R.drawable.ic_profile, com.bumptech.glide.Glide
                    .with(this)
                    .asBitmap())
                    .load(R.drawable.ic_profile)
                    .into(photoView);

            notFoundLayout.setVisibility(View.VISIBLE);
        }

        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Depends on rootView already having a parent at this point; a null parent would throw
        // here.
        View parent = (View) rootView.getParent();
        parent.setBackgroundColor(Color.TRANSPARENT);
    }
}
