/*
 * Feeds the places list, where position 0 is always an add row and each later position shows one
 * place with its icon and title. getItemViewType picks the row type from the position alone, and
 * both onCreateViewHolder and onBindViewHolder follow it, so place rows read the list one index
 * behind their position. Taps go to the one ActionListener held by the adapter: the add row calls
 * addPlace, and a place row calls showPlace with its bound item. setActionListener has to be
 * called before rows can be tapped, because the holders read the field without a null check. Place
 * rows expose their item through SwipeItem so swipe-to-delete code can find it.
 */
package find.my.device.presentation.ui.profile_places;

import android.annotation.SuppressLint;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;

import de.hdodenhof.circleimageview.CircleImageView;

import find.my.device.R;
import find.my.device.presentation.views.swipe_delete.SwipeItem;

import app.model.MapChipItem;
import app.dialog.GlideImageLoader;

import java.util.ArrayList;
import java.util.List;

public class PlaceAdapter
    extends RecyclerView.Adapter<RecyclerView.ViewHolder>
{
    /**
     * Type of the single add row, which only position 0 uses; every other position gets
     * PLACE_VIEW_TYPE.
     */
    private static final int ADD_VIEW_TYPE = 0;
    private static final int PLACE_VIEW_TYPE = 1;
    
    /**
     * Private copy of the constructor's list, so remove changes only this adapter and not the
     * caller's list.
     */
    private List<MapChipItem> mPlaceList;
    private ActionListener mActionListener;
    
    public PlaceAdapter(List<MapChipItem> list) {
        mPlaceList = new ArrayList<>(list);
    }
    
    @Override
    public int getItemCount() {
        // One more than the places, for the add row at the top, so an empty list still shows the
        // add row alone with a count of 1.
        return mPlaceList.size() + 1;
    }
    
    @Override
    public int getItemViewType(int position) {
        return position == 0 ? ADD_VIEW_TYPE : PLACE_VIEW_TYPE;
    }
    
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The add row needs no data; a place row is shifted by it, so position 3 binds mPlaceList
        // index 2.
        if (getItemViewType(position) == ADD_VIEW_TYPE) {
            ((AddViewHolder) holder).bind();
        } else {
            ((PlaceViewHolder) holder).bind(mPlaceList.get(position - 1));
        }
    }
    
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == ADD_VIEW_TYPE) {
            return new AddViewHolder(android.view.LayoutInflater.from(parent.getContext()).inflate(R.layout.item_place_add, parent, false));
        }
        return new PlaceViewHolder(android.view.LayoutInflater.from(parent.getContext()).inflate(R.layout.item_place, parent, false));
    }
    
    public void remove(MapChipItem item) {
        // remove(Object) drops the first element equal to item; if none matches, the list is
        // unchanged but every row is still redrawn.
        mPlaceList.remove(item);
        notifyDataSetChanged();
    }
    
    public class PlaceViewHolder
        extends RecyclerView.ViewHolder
        implements SwipeItem<MapChipItem>
    {
        private ConstraintLayout mLayout;
        private CircleImageView mPhotoImageView;
        private TextView mNameTextView;
    
        private MapChipItem mPlace;
    
        public PlaceViewHolder(View itemView) {
            super(itemView);
        
            mLayout = (ConstraintLayout) itemView;
        
            mPhotoImageView = mLayout.findViewById(R.id.item_place_photo_image_view);
            mNameTextView = mLayout.findViewById(R.id.item_place_name_text_view);
        }
    
        private void onItemClick(View view) {
            mActionListener.showPlace(mPlace);
        }
        
        @SuppressLint("CheckResult")
        public void bind(MapChipItem item) {
            // Kept so a click and getItem report the place of the current binding, since a holder
            // is reused for different rows.
            mPlace = item;
        
            RequestBuilder builder = GlideImageLoader.applyPlaceholder(
                R.color.inactive,
                Glide.with(mLayout.getContext()).asBitmap()
            );
            builder.load(mPlace.iconUrl);
            builder.into(mPhotoImageView);
        
            mNameTextView.setText(mPlace.title);
        
            mLayout.setOnClickListener(this::onItemClick);
        }
    
        @Override
        public MapChipItem getItem() {
            return mPlace;
        }
    }
    
    public class AddViewHolder extends RecyclerView.ViewHolder
    {
        // Handlers under the names the click dispatchers call them by
        public static void handleItemClick(AddViewHolder holder, View view) { holder.onItemClick(view); }

        private ConstraintLayout mLayout;
    
        public AddViewHolder(View itemView) {
            super(itemView);
        
            mLayout = (ConstraintLayout) itemView;
        }
    
        private void onItemClick(View view) {
            mActionListener.addPlace();
        }
        
        public void bind() {
            mLayout.setOnClickListener(this::onItemClick);
        }
    }
    
    public void setActionListener(ActionListener actionListener) {
        mActionListener = actionListener;
    }
    
    public interface ActionListener {
        void addPlace();
        void showPlace(MapChipItem place);
    }
}
