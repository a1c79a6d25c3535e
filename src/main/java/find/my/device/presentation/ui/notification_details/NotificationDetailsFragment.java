/*
 * Shows the message history with one user, whose id arrives in the "BUNDLE_USER_ID" argument.
 * Without a usable id it leaves at once. With one, it loads the user and fills in the title and
 * photo, then loads that user's messages and shows them in a list scrolled to the last row. The
 * two loads are chained, so the message request starts only after the user arrives with status 2.
 * Both results are observed with the view lifecycle, so they stop arriving once the view is
 * destroyed.
 */
package find.my.device.presentation.ui.notification_details;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;

import de.hdodenhof.circleimageview.CircleImageView;

import find.my.device.R;
import find.my.device.presentation.ui._base.BaseFragment;

import app.dialog.GlideImageLoader;
import app.data.Resource;

import java.util.List;

import chat.MessageItem;

import model.User;

public class NotificationDetailsFragment extends BaseFragment {

    public static final String TAG = NotificationDetailsFragment.class.getName();

    private View mView;
    private NotificationDetailsViewModel mViewModel;

    private DetailsAdapter mDetailsAdapter;

    private ImageView mBackButton;
    private TextView mTitleTextView;
    private CircleImageView mUserPhotoImageView;
    private RecyclerView mMessageRecyclerView;

    @Override
    public String getFragmentTag() {
        return TAG;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.fragment_notification_details, container, false);

        // Views are found before any observer is attached, since a LiveData that already holds a
        // value calls its observer as soon as observe is called.
        initViews();

        mViewModel = new ViewModelProvider(this).get(NotificationDetailsViewModel.class);

        checkBundle();

        return mView;
    }

    /**
     * A missing or empty bundle, or an id that is null or empty, pops the back stack; no request
     * is made in that case.
     */
    private void checkBundle() {
        if (getArguments() == null || getArguments().isEmpty()
                || getArguments().getString("BUNDLE_USER_ID") == null
                || getArguments().getString("BUNDLE_USER_ID").isEmpty()) {

            getNavigation().popBackStack();
        } else {
            mViewModel.getUser(getArguments().getString("BUNDLE_USER_ID"))
                    .observe(getViewLifecycleOwner(), this::onGetUser);
        }
    }

    /**
     * Statuses other than 2 are ignored, so the title and photo stay as inflated and no message
     * request is made.
     */
    private void onGetUser(Resource<User> resource) {
        // status 2: the user was loaded
        if (resource.status == 2) {
            mTitleTextView.setText(resource.data.name);

            // The profile drawable is passed in as the placeholder for the photo request, and the
            // photo URL comes from the loaded user.
            RequestBuilder requestBuilder = GlideImageLoader.applyPlaceholder(R.drawable.ic_profile,
                    Glide.with(this).asBitmap());
            requestBuilder.load(resource.data.photoUrl);
            requestBuilder.into(mUserPhotoImageView);

            // The messages are requested with the id from the loaded user record, not the argument
            // string.
            mViewModel.getDialogDetails(resource.data.id)
                    .observe(getViewLifecycleOwner(), this::onGetDialogDetails);
        }
    }

    private void onGetDialogDetails(Resource<List<MessageItem>> resource) {
        // status 2: the messages were loaded
        if (resource.status == 2) {
            // Each successful result builds a new adapter over a copy of the list, replacing the
            // previous one.
            mDetailsAdapter = new DetailsAdapter(resource.data);
            mMessageRecyclerView.setAdapter(mDetailsAdapter);
            // Jumps to the last row, so the end of the list is in view; an empty list gives
            // position -1.
            mMessageRecyclerView.scrollToPosition(mDetailsAdapter.getItemCount() - 1);
        }
    }

    private void initViews() {
        mBackButton = mView.findViewById(R.id.fragment_notification_details_back_image_view);
        mBackButton.setOnClickListener(this::onBackClick);

        mTitleTextView = mView.findViewById(R.id.fragment_notification_details_title_text_view);
        mUserPhotoImageView = mView.findViewById(R.id.fragment_notification_details_user_photo_image_view);

        mMessageRecyclerView = mView.findViewById(R.id.fragment_notification_details_recycler_view);
        // Vertical and not reversed, so list order runs top to bottom.
        mMessageRecyclerView.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
    }

    private void onBackClick(View view) {
        getNavigation().popBackStack();
    }

    // Handlers under the names the click dispatchers call them by
    public static void dispatchBackClick(NotificationDetailsFragment fragment, View view) { fragment.onBackClick(view); }

    // Handlers under the names the click dispatchers call them by
    public static void onDetailsResult(NotificationDetailsFragment fragment, Resource resource) { fragment.onGetDialogDetails(resource); }
}
