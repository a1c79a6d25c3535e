/*
 * Feeds a RecyclerView with a fixed "add place" tile at position 0, followed by one tile per place
 * showing its icon, title and follower count. The place list is copied into a new ArrayList when
 * the adapter is built, so later changes to the caller's list do not show here. View types tie
 * onCreateViewHolder to onBindViewHolder, and place positions are shifted down by one to skip the
 * add tile. Taps on either tile go to the ActionsListener, which must be set before anything is
 * tapped because the handlers call it without a null check.
 */
package find.my.device.presentation.ui.map;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;

import de.hdodenhof.circleimageview.CircleImageView;

import find.my.device.R;

import java.util.ArrayList;
import java.util.List;

import app.dialog.GlideImageLoader;
import app.model.MapChipItem;

public class PlaceAdapter  extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * View type codes; only their difference matters, for picking the holder class and layout.
     */
    private final static int ADD_VIEW = 1;
    private final static int PLACE_VIEW = 2;

    private List<MapChipItem> mPlaceList;
    private ActionsListener mActionsListener;

    public PlaceAdapter(List<MapChipItem> placeList) {
        mPlaceList = new ArrayList<MapChipItem>(placeList);
    }

    // one extra item in front for the "add place" button
    @Override
    public int getItemCount() {
        // For example, three places give four items: the add tile plus positions 1 to 3.
        return mPlaceList.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        if (position == 0)
            return ADD_VIEW;
        else
            return PLACE_VIEW;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The casts below hold because onCreateViewHolder builds the holder class that matches the
        // same view type.
        if (getItemViewType(position) == ADD_VIEW) {
            AddViewHolder addViewHolder = (AddViewHolder) holder;
            addViewHolder.bind();
        } else {
            PlaceViewHolder placeViewHolder = (PlaceViewHolder) holder;
            // Position 1 maps to the first place, index 0.
            placeViewHolder.bind(mPlaceList.get(position - 1));
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == ADD_VIEW) {
            // attachToRoot is false because RecyclerView attaches the item view itself; each item
            // layout's root must be a ConstraintLayout or the cast throws.
            ConstraintLayout view = (ConstraintLayout) android.view.LayoutInflater.from(parent.getContext()).inflate(R.layout.item_map_place_add, parent, false);
            return new AddViewHolder(view);
        } else {
            ConstraintLayout view = (ConstraintLayout) android.view.LayoutInflater.from(parent.getContext()).inflate(R.layout.item_map_place, parent, false);
            return new PlaceViewHolder(view);
        }
    }

    public void setActionsListener(ActionsListener actionsListener) {
        mActionsListener = actionsListener;
    }

    public class AddViewHolder extends RecyclerView.ViewHolder {
        // Handlers under the names the click dispatchers call them by
        public static void onAddClicked(AddViewHolder holder, View view) { holder.onAddClicked(view); }


        private ConstraintLayout mLayout;

        public AddViewHolder(View view) {
            super(view);
            mLayout = (ConstraintLayout) view;
        }

        public void bind() {
            // The listener is set on every bind because holders are reused across positions.
            mLayout.setOnClickListener(this::onAddClicked);
        }

        private void onAddClicked(View view) {
            mActionsListener.addPlace();
        }
    }

    public class PlaceViewHolder extends RecyclerView.ViewHolder {
        // Handlers under the names the click dispatchers call them by
        public static void onPlaceClicked(PlaceViewHolder holder, View view) { holder.onPlaceClicked(view); }


        private ConstraintLayout mLayout;

        private CircleImageView mPlacePhotoImageView;
        private TextView mPlaceNameTextView;
        private TextView mFollowersCountTextView;

        /**
         * Holds the place last bound to this holder, so a tap on a recycled holder reports the
         * place now shown, not an earlier one.
         */
        private MapChipItem mPlace;

        public PlaceViewHolder(View view) {
            super(view);
            mLayout = (ConstraintLayout) view;
            mPlacePhotoImageView = mLayout.findViewById(R.id.item_map_place_photo_image_view);
            mPlaceNameTextView = mLayout.findViewById(R.id.item_map_place_name_text_view);
            mFollowersCountTextView = mLayout.findViewById(R.id.item_map_place_followers_count_text_view);
        }

        public void bind(MapChipItem place) {
            mPlace = place;

            // Shows the inactive colour as a placeholder while the icon bitmap loads.
            RequestBuilder requestBuilder = GlideImageLoader.applyPlaceholder(R.color.inactive, Glide.with(mLayout.getContext()).asBitmap());
            requestBuilder.load(mPlace.iconUrl);
            requestBuilder.into(mPlacePhotoImageView);

            mPlaceNameTextView.setText(mPlace.title);
            mPlaceNameTextView.setEllipsize(TextUtils.TruncateAt.END);
            mPlaceNameTextView.postInvalidate();

            // The plural form is chosen by the number of items in the place and the same number is
            // put in the text, so 1 gives the singular form and 5 the plural.
            mFollowersCountTextView.setText(mLayout.getResources().getQuantityString(R.plurals.fragment_map_place_follower_plurals, mPlace.items.size(), mPlace.items.size()));
            mFollowersCountTextView.setEllipsize(TextUtils.TruncateAt.END);
            mFollowersCountTextView.postInvalidate();

            mLayout.setOnClickListener(this::onPlaceClicked);

        }

        private void onPlaceClicked(View view) {
            mActionsListener.showPlace(mPlace);
        }
    }

    /**
     * Implemented by the screen: addPlace for the first tile, showPlace with the tapped tile's
     * place.
     */
    public interface ActionsListener {
        void addPlace();
        void showPlace(MapChipItem place);
    }
}
