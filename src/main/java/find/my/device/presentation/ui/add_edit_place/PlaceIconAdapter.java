/*
 * RecyclerView adapter for choosing a place icon. Adapter position 0 is always an "add" cell, and
 * each later position shows one PlaceIcon from mPlaceIconList. Binding an icon cell starts a Glide
 * load into UrlIconTarget or BitmapIconTarget. That target writes the bitmap back into the
 * PlaceIcon through IconViewHolder.applyBitmap and draws it. Tapping the add cell calls
 * ActionListener.addIcon, and the host then passes the new image to addIcon(Bitmap). Selection is
 * a flag on each PlaceIcon: setSelected rewrites every flag and redraws, and getSelectedIcon reads
 * the flags back.
 */
package find.my.device.presentation.ui.add_edit_place;

import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.dialog.GlideImageLoader;

import com.bumptech.glide.request.RequestOptions;

import de.hdodenhof.circleimageview.CircleImageView;

import find.my.device.R;

import java.util.ArrayList;
import java.util.List;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

public class PlaceIconAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * These are the four default icon URLs. prepareIconList and applyBitmap compare against them
     * to tell default icons from a custom icon.
     */
    private static final String ICON_URL_HOME = "https://cdn.example/_default_icons/Home@3x.png";
    private static final String ICON_URL_OFFICE = "https://cdn.example/_default_icons/Office@3x.png";
    private static final String ICON_URL_SCHOOL = "https://cdn.example/_default_icons/School@3x.png";
    private static final String ICON_URL_ANY_PLACE = "https://cdn.example/_default_icons/Places@3x.png";

    /**
     * getItemViewType returns ADD_VIEW_TYPE only for position 0 and ICON_VIEW_TYPE for every other
     * position.
     */
    private static final int ADD_VIEW_TYPE = 0;
    private static final int ICON_VIEW_TYPE = 1;

    /**
     * The order is an optional custom icon, then home, office, school and any-place; addIcon
     * inserts at the front. List index = adapter position - 1.
     */
    private List<PlaceIcon> mPlaceIconList;

    /**
     * The add-cell click calls this without a null check, so setActionListener must run before
     * that cell can be tapped.
     */
    public ActionListener mActionListener;

    /**
     * iconUrl is the icon already chosen for the place; null means none was chosen.
     */
    public PlaceIconAdapter(String iconUrl) {
        mPlaceIconList = prepareIconList(iconUrl);
    }

    /**
     * For example, a custom URL gives five entries: the custom one selected, then the four
     * defaults. A null URL gives the four defaults with home selected. A default URL gives four
     * entries with that one selected.
     */
    private List<PlaceIcon> prepareIconList(String iconUrl) {
        List<PlaceIcon> list = new ArrayList<>();
        if (iconUrl != null
                && !ICON_URL_HOME.equals(iconUrl)
                && !ICON_URL_OFFICE.equals(iconUrl)
                && !ICON_URL_SCHOOL.equals(iconUrl)
                && !ICON_URL_ANY_PLACE.equals(iconUrl)) {
            list.add(new PlaceIcon(iconUrl, true));
        }
        // Home also counts as selected when no URL was given, so a fresh list always has one
        // selected entry.
        list.add(new PlaceIcon(ICON_URL_HOME, ICON_URL_HOME.equals(iconUrl) || iconUrl == null));
        list.add(new PlaceIcon(ICON_URL_OFFICE, ICON_URL_OFFICE.equals(iconUrl)));
        list.add(new PlaceIcon(ICON_URL_SCHOOL, ICON_URL_SCHOOL.equals(iconUrl)));
        list.add(new PlaceIcon(ICON_URL_ANY_PLACE, ICON_URL_ANY_PLACE.equals(iconUrl)));
        return list;
    }

    @Override
    public int getItemCount() {
        // For example, five icons make six cells.
        return mPlaceIconList.size() + 1; // +1 for Add button
    }

    @Override
    public int getItemViewType(int position) {
        return position == 0 ? ADD_VIEW_TYPE : ICON_VIEW_TYPE;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        switch (viewType) {
            // Both view types inflate the same layout and differ only in their holder class.
            case ADD_VIEW_TYPE: return new AddViewHolder(android.view.LayoutInflater.from(parent.getContext()).inflate(R.layout.item_place_icon,parent,false));
            default: return new IconViewHolder(android.view.LayoutInflater.from(parent.getContext()).inflate(R.layout.item_place_icon,parent,false));
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (getItemViewType(position) == ADD_VIEW_TYPE) {
            AddViewHolder addViewHolder = (AddViewHolder) holder;
            addViewHolder.container.setOnClickListener(v -> mActionListener.addIcon());
        } else if (getItemViewType(position) == ICON_VIEW_TYPE) {
            IconViewHolder iconViewHolder = (IconViewHolder) holder;
            // The holder remembers its icon, so a target created by an earlier binding can see
            // that the holder moved on.
            iconViewHolder.icon = mPlaceIconList.get(position - 1);
            // The border is drawn in the accent color for the selected icon and in the background
            // color otherwise.
            iconViewHolder.backgroundImage.setBorderColor(androidx.core.content.ContextCompat.getColor(iconViewHolder.container.getContext(), iconViewHolder.icon.selected ? R.color.accent : R.color.background));
            // A non-empty URL wins, so default and custom URL icons are fetched by URL even after
            // applyBitmap has stored a bitmap on them. Icons made by addIcon have an empty URL and
            // are loaded from their bitmap.
            if (!iconViewHolder.icon.url.isEmpty()) {
                com.bumptech.glide.RequestBuilder builder = GlideImageLoader.applyPlaceholder(R.color.inactive, com.bumptech.glide.Glide.with(iconViewHolder.container.getContext()).asBitmap());
                builder.load(iconViewHolder.icon.url);
                builder.into(new UrlIconTarget(iconViewHolder));
            } else if (iconViewHolder.icon.bitmap != null) {
                com.bumptech.glide.RequestBuilder builder = GlideImageLoader.applyPlaceholder(R.color.inactive, com.bumptech.glide.Glide.with(iconViewHolder.container.getContext()).asBitmap());
                builder.load(iconViewHolder.icon.bitmap);
                // The bitmap is already in memory, so this request turns disk caching off.
                builder = builder.apply(RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.NONE));
                builder.into(new BitmapIconTarget(iconViewHolder));
            }
            // The lambda reads iconViewHolder.icon when the tap happens, so it selects whatever
            // icon the holder is bound to at that time.
            iconViewHolder.container.setOnClickListener(v -> setSelected(iconViewHolder.icon));
        }
    }

    /**
     * Only the container is kept; the two looked-up views are local and are not used afterwards.
     */
    public class AddViewHolder extends RecyclerView.ViewHolder {

        public ConstraintLayout container;

        public AddViewHolder(View view) {
            super(view);
            this.container = (ConstraintLayout) view;
            CircleImageView backgroundImage = this.container.findViewById(R.id.item_place_icon_background_image_view);
            ImageView image = this.container.findViewById(R.id.item_place_icon_image_view);
        }

    }

    public class IconViewHolder extends RecyclerView.ViewHolder {

        public ConstraintLayout container;

        public CircleImageView backgroundImage;
        public ImageView image;

        public PlaceIcon icon;

        /**
         * The bitmap is stored on the icon first. A default icon is then drawn as an inner image
         * over a filled circle. A custom or added icon fills the circle itself, and the inner
         * image is hidden.
         */
        public static void applyBitmap(IconViewHolder holder,  Bitmap bitmap) {
            holder.icon.bitmap = bitmap;
            if (ICON_URL_HOME.equals(holder.icon.url) || ICON_URL_OFFICE.equals(holder.icon.url) || ICON_URL_SCHOOL.equals(holder.icon.url) || ICON_URL_ANY_PLACE.equals(holder.icon.url)) {
                holder.backgroundImage.setImageResource(R.drawable.circle_filled_inactive);
                holder.image.setImageBitmap(bitmap);
                holder.image.setVisibility(View.VISIBLE);
            } else {
                holder.backgroundImage.setImageBitmap(bitmap);
                holder.image.setVisibility(View.GONE);
            }
        }

        public IconViewHolder(View view) {
            super(view);
            this.container = (ConstraintLayout) view;
            this.backgroundImage = this.container.findViewById(R.id.item_place_icon_background_image_view);
            this.image = this.container.findViewById(R.id.item_place_icon_image_view);
        }

    }

    /**
     * PlaceIcon does not override equals, so the comparison is by identity: only the exact
     * instance passed in becomes selected. An instance that is not in the list leaves nothing
     * selected. The full refresh redraws every border.
     */
    public final void setSelected(PlaceIcon icon) {
        for (PlaceIcon placeIcon : mPlaceIconList) {
            placeIcon.selected = placeIcon.equals(icon);
        }
        this.notifyDataSetChanged();
    }

    /**
     * The new icon has an empty URL, so binding loads it from this bitmap. At index 0 it appears
     * at adapter position 1, right after the add cell, and becomes the only selected icon.
     */
    public void addIcon(Bitmap bitmap) {
        PlaceIcon icon = new PlaceIcon();
        icon.bitmap = bitmap;
        mPlaceIconList.add(0, icon);
        setSelected(icon);
    }

    /**
     * The first flagged icon is returned; null is returned only if no flag is set, for example
     * after setSelected with an icon that is not in the list.
     */
    public PlaceIcon getSelectedIcon() {
        for (PlaceIcon placeIcon : mPlaceIconList) {
            if (placeIcon.selected) {
                return placeIcon;
            }
        }
        return null;
    }

    public void setActionListener(ActionListener actionListener) {
        this.mActionListener = actionListener;
    }

    public interface ActionListener {

        void addIcon();

    }

    public static class PlaceIcon {

        /**
         * url stays empty for icons made by addIcon. bitmap is filled by addIcon or by applyBitmap
         * once a load finishes.
         */
        public String url = "";
        public Bitmap bitmap = null;
        public boolean selected;

        public PlaceIcon(String url, boolean selected) {
            this.url = url;
            this.selected = selected;
        }

        public PlaceIcon() {}

    }

}
