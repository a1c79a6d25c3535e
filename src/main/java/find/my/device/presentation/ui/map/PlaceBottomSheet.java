/*
 * Shows one place in a bottom sheet: its icon, title, street address and the users attached to it
 * as chips that cannot be checked. Every constructor goes through initView, which inflates the
 * layout, finds the sheet's BottomSheetBehavior and looks up the child views once. showPlace fills
 * the views and collapses the sheet to its peek height, and hide slides it away. Addresses come
 * from reverse geocoding on a background thread. mPlace records the place shown last, so a late
 * result for an earlier place is thrown away.
 */
package find.my.device.presentation.ui.map;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.google.android.material.bottomsheet.BottomSheetBehavior;

import de.hdodenhof.circleimageview.CircleImageView;

import find.my.device.R;
import find.my.device.presentation.views.model_chip_group.ModelChipGroup;

import io.reactivex.schedulers.Schedulers;

import java.util.List;

import app.model.MapChipItem;

import app.dialog.GlideImageLoader;

import model.User;

public class PlaceBottomSheet extends CoordinatorLayout {

    private View mRoot;

    private BottomSheetBehavior mBottomSheetBehavior;

    private boolean mIsBottomSheetOpened = false;
    private BottomSheetCallback mBottomSheetCallback = null;

    private CircleImageView mPhotoImageView;
    private TextView mNameTextView;
    private TextView mAddressTextView;
    private CardView mNotificationsCardView;
    private ModelChipGroup<User> mUserChipGroup;

    /**
     * Created once and reused for every lookup.
     */
    private Geocoder mGeocoder;

    private MapChipItem mPlace;

    public PlaceBottomSheet(Context context) {
        super(context);
        initView(context);
    }

    public PlaceBottomSheet(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public PlaceBottomSheet(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(@NonNull Context context) {
        // Passing this as root attaches the inflated children to the sheet.
        mRoot = inflate(context, R.layout.bottom_sheet_place, this);
        // BottomSheetBehavior.from throws IllegalArgumentException unless this view is a child of
        // a CoordinatorLayout and has a BottomSheetBehavior.
        mBottomSheetBehavior = BottomSheetBehavior.from(findViewById(R.id.bottom_sheet_place_layout));

        mGeocoder = new Geocoder(getContext());

        mPhotoImageView = findViewById(R.id.bottom_sheet_place_photo_image_view);
        mNameTextView = findViewById(R.id.bottom_sheet_place_name_text_view);
        mAddressTextView = findViewById(R.id.bottom_sheet_place_address_text_view);
        mNotificationsCardView = findViewById(R.id.bottom_sheet_place_users_notifications_card_view);
        mUserChipGroup = findViewById(R.id.bottom_sheet_place_users_chip_group);
    }

    public void showPlace(MapChipItem place) {
        mPlace = place;

        RequestBuilder requestBuilder = GlideImageLoader.applyPlaceholder(R.color.inactive, Glide.with(this).asBitmap());
        requestBuilder.load(mPlace.iconUrl);
        requestBuilder.into(mPhotoImageView);

        mNameTextView.setText(mPlace.title);
        mNameTextView.setEllipsize(TextUtils.TruncateAt.END);
        mNameTextView.postInvalidate();

        // Reverse geocoding may wait on the network, so the address is looked up on the io
        // scheduler and shown on the main thread, unless the sheet shows another place by then.
        // Until it comes, the address view is hidden so the previous place's address is not shown.
        mAddressTextView.setVisibility(View.GONE);
        Schedulers.io().scheduleDirect(() -> {
            // Stays null when the geocoder finds no usable first address line; the posted step
            // then keeps the address view hidden.
            String address = null;

            if (place.getPosition() != null) {
                try {
                    // Only one result is asked for, and only its first address line is used.
                    List<Address> addresses = mGeocoder.getFromLocation(place.latitude, place.longitude, 1);
                    if (!addresses.isEmpty()
                            && addresses.get(0) != null
                            && addresses.get(0).getAddressLine(0) != null
                            && !addresses.get(0).getAddressLine(0).isEmpty())
                        address = addresses.get(0).getAddressLine(0);
                } catch (Exception e) {
                    // A failed lookup shows the "no location" text instead of an empty view.
                    e.printStackTrace();
                    address = getContext().getString(R.string.bottom_sheet_place_no_location);
                }
            } else {
                address = getContext().getString(R.string.bottom_sheet_place_no_location);
            }

            // Copied into a final local because the lambda cannot capture a variable that is
            // reassigned above.
            String shownAddress = address;
            post(() -> {
                // Compared by identity: after showPlace(A) and then showPlace(B) before A's lookup
                // ends, A's result sees mPlace == B and is dropped.
                if (mPlace != place) return;
                if (shownAddress != null && !shownAddress.isEmpty()) {
                    mAddressTextView.setVisibility(View.VISIBLE);
                    mAddressTextView.setText(shownAddress);
                    mAddressTextView.setEllipsize(TextUtils.TruncateAt.END);
                    mAddressTextView.postInvalidate();
                } else
                    mAddressTextView.setVisibility(View.GONE);
            });
        });

        // The peek height is the top of the notifications card, so the collapsed sheet shows only
        // the header above it; this reads the card's current layout position.
        mBottomSheetBehavior.setPeekHeight(mNotificationsCardView.getTop());
        mBottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);

        mUserChipGroup.setCheckable(false);
        // Shows the place's items as chips, for viewing only.
        mUserChipGroup.setModelList(mPlace.items);
    }

    public void hide() {
        if (mBottomSheetBehavior != null) {
            mBottomSheetBehavior.setState(BottomSheetBehavior.STATE_HIDDEN);
        }
    }

    public void setDialogCallback(BottomSheetCallback bottomSheetCallback) {
        mBottomSheetCallback = bottomSheetCallback;
    }

    /**
     * Its method does nothing by default, so a subclass overrides only what it needs.
     */
    public static class BottomSheetCallback {

        public void addUsers(MapChipItem item) {
        }
    }

}
