/*
 * A CoordinatorLayout that holds a bottom sheet of one user's details and forwards the user's taps
 * to a BottomSheetCallback. showUser fills every view from a User: it loads the photo, geocodes
 * the address on a background thread, picks a battery icon, and formats accuracy, speed and route
 * distance before collapsing the sheet. startLocationUpdateTimer and stopLocationUpdateTimer keep
 * one 20-second CountDownTimer per user id and set the User's isUpdatingLocation flag. They spin
 * the update icon only when that id belongs to the user on display. showUser must run before the
 * timer methods, since they compare against mUser.
 */
package find.my.device.presentation.ui.map;

import android.content.Context;
import android.graphics.PorterDuff;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.material.bottomsheet.BottomSheetBehavior;

import de.hdodenhof.circleimageview.CircleImageView;

import find.my.device.R;
import find.my.device.presentation.views.model_chip_group.ModelChipGroup;

import io.reactivex.schedulers.Schedulers;

import app.dialog.GlideImageLoader;
import model.User;
import app.model.MapChipItem;

import java.util.HashMap;
import java.util.List;

public class UserBottomSheet extends CoordinatorLayout {

    /**
     * Shared by every instance: one full counter-clockwise turn about the view's centre, set up
     * once in the static block below.
     */
    private static RotateAnimation mRotateAnimation = new RotateAnimation(0, -360f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);

    static {
        // A linear interpolator keeps the speed constant, so the infinite repeats join without a
        // visible pause; each turn takes 1.5 s.
        mRotateAnimation.setInterpolator(new LinearInterpolator());
        mRotateAnimation.setRepeatCount(Animation.INFINITE);
        mRotateAnimation.setDuration(1500);
    }

    private View mRoot;
    private BottomSheetBehavior mBottomSheetBehavior;
    private CircleImageView mPhotoImageView;
    private TextView mNameTextView;
    private TextView mAddressTextView;
    private TextView mLastTimeTextView;
    private ImageView mUpdateImageView;
    private ImageView mBatteryImageView;
    private TextView mBatteryDescriptionTextView;
    private TextView mAccuracyDescriptionTextView;
    private TextView mSpeedDescriptionTextView;
    private CardView mBuildRouteCardView;
    private TextView mBuildRouteDescriptionTextView;
    private CardView mStatisticsCardView;
    private CardView mHistoryCardView;
    private ModelChipGroup<MapChipItem> mPlaceChipGroup;

    /**
     * The user on display, replaced by each showUser call; clicks, the address check and the timer
     * methods all read it.
     */
    private User mUser;
    /**
     * Built once per view and called from the io thread inside showUser.
     */
    private Geocoder mGeocoder;
    private BottomSheetCallback mBottomSheetCallback = null;

    /**
     * Keyed by user id, so timers for several users can run at once, one per id.
     */
    private HashMap<String, CountDownTimer> mUserTimerHashMap = new HashMap<>();

    /**
     * Straight-line distance in kilometres rounded to two decimals, from current to mUser; an
     * empty string when current is null. Example: 1234.5 m becomes 1.2345 km, then 123.45 after
     * times 100, rounds to 123, and gives "1.23"; a whole number prints with ".0", such as "2.0".
     */
    private String getDistance(LatLng current) {

        if (current == null) return "";

        Location currentPosition = new Location("Current position");
        currentPosition.setLatitude(current.latitude);
        currentPosition.setLongitude(current.longitude);

        Location markerLocation = new Location(mUser.name);
        markerLocation.setLatitude(mUser.latitude);
        markerLocation.setLongitude(mUser.longitude);

        // distanceTo returns metres, so the factor 0.001 converts to kilometres.
        double kilometerDistance = (currentPosition.distanceTo(markerLocation) * 0.001);

        return String.valueOf(Math.round(kilometerDistance * 100.0) / 100.0);
    }

    /**
     * current is the viewer's position and may be null, which hides the distance and makes the
     * build-route tap do nothing; all views are rewritten on each call, so nothing from the
     * previous user remains except what a branch below leaves unset.
     */
    public void showUser(LatLng current, User user) {

        mUser = user;

        // The profile drawable shows until the photo arrives, and the same placeholder is used
        // when loading fails.
        RequestBuilder glideRequest = GlideImageLoader.applyPlaceholder(R.drawable.ic_profile,
                Glide.with(this).asBitmap());

        glideRequest.load(mUser.photoUrl);
        glideRequest.into(mPhotoImageView);

        mNameTextView.setText(mUser.name);
        mNameTextView.setEllipsize(TextUtils.TruncateAt.END);
        mNameTextView.postInvalidate();

        // Reverse geocoding may wait on the network, so it runs on the io scheduler and asks for at
        // most one result; the address is shown on the main thread, unless the sheet shows another
        // user by then. Until it comes, the address view is hidden so the previous user's address
        // is not shown.
        mAddressTextView.setVisibility(GONE);
        Schedulers.io().scheduleDirect(() -> {

            String address = null;

            if (user.getPosition() != null) {
                try {
                    List<Address> addresses = mGeocoder.getFromLocation(user.latitude, user.longitude, 1);

                    if (!addresses.isEmpty() && addresses.get(0) != null
                            && addresses.get(0).getAddressLine(0) != null
                            && !addresses.get(0).getAddressLine(0).isEmpty()) {

                        address = addresses.get(0).getAddressLine(0);

                    }

                } catch (Exception e) {

                    e.printStackTrace();

                    // Geocoding failed, show the no-location text instead
                    address = getContext().getString(R.string.bottom_sheet_user_no_location);

                }
            } else {

                address = getContext().getString(R.string.bottom_sheet_user_no_location);

            }

            String shownAddress = address;
            post(() -> {

                // Reference check: a later showUser call has replaced mUser, so this stale result
                // is dropped.
                if (mUser != user) return;

                if (shownAddress == null || shownAddress.isEmpty()) {

                    mAddressTextView.setVisibility(GONE);

                } else {

                    mAddressTextView.setVisibility(VISIBLE);

                    mAddressTextView.setText(shownAddress);
                    mAddressTextView.setEllipsize(TextUtils.TruncateAt.END);
                    mAddressTextView.postInvalidate();

                }
            });
        });

        mLastTimeTextView.setText(mUser.getLastTime());
        mLastTimeTextView.setEllipsize(TextUtils.TruncateAt.END);
        mLastTimeTextView.postInvalidate();

        mUpdateImageView.setOnClickListener(view -> handleUpdateClick(view));

        // Restores the spinning or idle state of the update icon from the user's flag, since the
        // sheet may have been showing another user.
        setLocationUpdateAnimation(mUser.isUpdatingLocation);

        mBatteryDescriptionTextView.setText(mUser.battery + "%");

        // Bands: 90 to 100 full, 70 to 89 high, 30 to 69 medium, 0 to 29 low. A value outside 0 to
        // 100 matches no branch and leaves the icon and tint as they were.
        if (mUser.battery >= 90 && mUser.battery <= 100) {

            mBatteryImageView.setImageDrawable(androidx.appcompat.content.res.AppCompatResources.getDrawable(getContext(), R.drawable.ic_battery_full));
            mBatteryImageView.setColorFilter(androidx.core.content.ContextCompat.getColor(getContext(), R.color.battery_full), PorterDuff.Mode.SRC_IN);

        } else if (mUser.battery >= 70 && mUser.battery < 90) {

            mBatteryImageView.setImageDrawable(androidx.appcompat.content.res.AppCompatResources.getDrawable(getContext(), R.drawable.ic_battery_high));
            mBatteryImageView.setColorFilter(androidx.core.content.ContextCompat.getColor(getContext(), R.color.battery_high), PorterDuff.Mode.SRC_IN);

        } else if (mUser.battery >= 30 && mUser.battery < 70) {

            mBatteryImageView.setImageDrawable(androidx.appcompat.content.res.AppCompatResources.getDrawable(getContext(), R.drawable.ic_battery_medium));
            mBatteryImageView.setColorFilter(androidx.core.content.ContextCompat.getColor(getContext(), R.color.battery_medium), PorterDuff.Mode.SRC_IN);

        } else if (mUser.battery >= 0 && mUser.battery < 30) {

            mBatteryImageView.setImageDrawable(androidx.appcompat.content.res.AppCompatResources.getDrawable(getContext(), R.drawable.ic_battery_low));
            mBatteryImageView.setColorFilter(androidx.core.content.ContextCompat.getColor(getContext(), R.color.battery_low), PorterDuff.Mode.SRC_IN);

        }

        // The negated comparison sends every value for which accuracy >= 0 is false to the
        // undefined text, negatives included.
        if (mUser.accuracy == null || !(mUser.accuracy >= 0)) {

            mAccuracyDescriptionTextView.setText(getContext().getString(R.string.bottom_sheet_user_accuracy_undefined));

        } else {

            mAccuracyDescriptionTextView.setText(getContext().getString(R.string.bottom_sheet_user_accuracy_description,
                    String.valueOf(mUser.accuracy)));
        }

        // Null means unknown; a positive speed is shown with its value; zero or negative shows the
        // stopped text.
        if (mUser.speed == null) {

            mSpeedDescriptionTextView.setText(getContext().getString(R.string.bottom_sheet_user_speed_undefined));

        } else if (mUser.speed > 0) {

            mSpeedDescriptionTextView.setText(getContext().getString(R.string.bottom_sheet_user_speed_description,
                    String.valueOf(mUser.speed)));

        } else {

            mSpeedDescriptionTextView.setText(getContext().getString(R.string.bottom_sheet_user_speed_stopped));

        }

        // Checks run at tap time and use current from this call but the mUser field, so a tap
        // after another showUser still acts on the newest user.
        mBuildRouteCardView.setOnClickListener(view -> {

            if (current != null && mUser.getPosition() != null) {

                mBottomSheetCallback.buildRoute(mUser);

            }
        });

        if (current != null && mUser.getPosition() != null) {

            mBuildRouteDescriptionTextView.setText(getContext()
                    .getString(R.string.bottom_sheet_user_build_route_description, getDistance(current)));

        } else {

            mBuildRouteDescriptionTextView.setText(getContext().getString(R.string.bottom_sheet_user_build_route_undefined));

        }

        // Collapsed sheet shows everything above the build route card
        mBottomSheetBehavior.setPeekHeight(mBuildRouteCardView.getTop());
        mBottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);

        mStatisticsCardView.setOnClickListener(view -> handleStatisticsClick(view));
        mHistoryCardView.setOnClickListener(view -> handleHistoryClick(view));

        // Chips are display-only here; the header chip is the one tappable entry and leads to
        // editPlaces.
        mPlaceChipGroup.setCheckable(false);
        mPlaceChipGroup.setModelList(mUser.mapChips);
        mPlaceChipGroup.showHeaderChip(1, () -> handleEditPlacesClick());

    }

    /**
     * Each call creates and starts a new 20-second timer; the map keeps one entry per user id, so
     * a second start for the same id cancels the earlier timer and replaces its entry.
     */
    public void startLocationUpdateTimer(User user) {

        user.isUpdatingLocation = true;

        CountDownTimer timer = getUserTimer(user);
        // The new timer starts before it goes into the map; put returns the old entry, which is
        // then cancelled so only one timer per id can fire.
        timer.start();
        CountDownTimer previous = mUserTimerHashMap.put(user.id, timer);
        if (previous != null) {
            previous.cancel();
        }

        if (user.id.equals(mUser.id)) {

            setLocationUpdateAnimation(true);

        }
    }

    /**
     * Safe to call for an id with no timer: the flag is cleared and only the animation check runs.
     * onFinish also calls this, which removes the finished timer's entry.
     */
    public void stopLocationUpdateTimer(User user) {

        user.isUpdatingLocation = false;

        if (mUserTimerHashMap.get(user.id) != null) {

            mUserTimerHashMap.get(user.id).cancel();
            mUserTimerHashMap.remove(user.id);

        }

        if (user.id.equals(mUser.id)) {

            setLocationUpdateAnimation(false);

        }
    }

    public UserBottomSheet(Context context) {
        super(context);
        initView(context);
    }

    public UserBottomSheet(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public UserBottomSheet(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    /**
     * 20 s total with 1 s ticks; ticks do nothing, only the end matters.
     */
    private CountDownTimer getUserTimer(User user) {
        return new CountDownTimer(20000, 1000) {

            @Override
            public void onTick(long millisUntilFinished) {

            }

            @Override
            public void onFinish() {

                // Clears the flag, map entry and animation before the callback, so the callback
                // sees the user as no longer updating.
                stopLocationUpdateTimer(user);

                mBottomSheetCallback.timerFinished(user);

            }
        };
    }

    /**
     * Every constructor runs this, so all view fields are set before any public method can be
     * called.
     */
    private void initView(Context context) {

        mRoot = ViewGroup.inflate(context, R.layout.bottom_sheet_user, this);
        // BottomSheetBehavior.from throws IllegalArgumentException unless the inflated sheet view
        // is a direct child of this CoordinatorLayout with a BottomSheetBehavior in its layout
        // params.
        mBottomSheetBehavior = BottomSheetBehavior.from(findViewById(R.id.bottom_sheet_user_layout));

        mGeocoder = new Geocoder(getContext());

        mPhotoImageView = findViewById(R.id.bottom_sheet_user_photo_image_view);
        mNameTextView = findViewById(R.id.bottom_sheet_user_name_text_view);
        mAddressTextView = findViewById(R.id.bottom_sheet_user_address_text_view);
        mLastTimeTextView = findViewById(R.id.bottom_sheet_user_last_time_text_view);
        mUpdateImageView = findViewById(R.id.bottom_sheet_user_update_image_view);
        mBatteryImageView = findViewById(R.id.bottom_sheet_user_battery_image_view);
        mBatteryDescriptionTextView = findViewById(R.id.bottom_sheet_user_battery_description_text_view);
        mAccuracyDescriptionTextView = findViewById(R.id.bottom_sheet_user_accuracy_description_text_view);
        mSpeedDescriptionTextView = findViewById(R.id.bottom_sheet_user_speed_description_text_view);
        mBuildRouteCardView = findViewById(R.id.bottom_sheet_user_build_route_card_view);
        mBuildRouteDescriptionTextView = findViewById(R.id.bottom_sheet_user_build_route_description_text_view);
        mStatisticsCardView = findViewById(R.id.bottom_sheet_user_statistics_card_view);
        mHistoryCardView = findViewById(R.id.bottom_sheet_user_history_card_view);
        mPlaceChipGroup = findViewById(R.id.bottom_sheet_user_places_chip_group);

    }

    /**
     * Each handler passes mUser, the user on display at tap time, to the callback set through
     * setDialogCallback.
     */
    private void handleUpdateClick(View view) {

        mBottomSheetCallback.update(mUser);

    }

    private void handleStatisticsClick(View view) {

        mBottomSheetCallback.showStatistics(mUser);

    }

    private void handleHistoryClick(View view) {

        mBottomSheetCallback.showHistory(mUser);

    }

    private void handleEditPlacesClick() {

        mBottomSheetCallback.editPlaces(mUser);

    }

    /**
     * While enabled, the icon spins, turns the inactive colour and ignores taps, so no second
     * update can be requested for a user already updating.
     */
    private void setLocationUpdateAnimation(boolean enabled) {

        if (enabled) {

            mUpdateImageView.startAnimation(mRotateAnimation);
            mUpdateImageView.setColorFilter(androidx.core.content.ContextCompat.getColor(getContext(), R.color.inactive_dark), PorterDuff.Mode.SRC_IN);
            mUpdateImageView.setClickable(false);

        } else {

            // setAnimation(null) detaches the shared infinite animation, which stops the spin.
            mUpdateImageView.setAnimation(null);
            mUpdateImageView.setColorFilter(androidx.core.content.ContextCompat.getColor(getContext(), R.color.accent), PorterDuff.Mode.SRC_IN);
            mUpdateImageView.setClickable(true);

        }
    }

    /**
     * The null check lets hide be called at any point; setting STATE_HIDDEN asks the behaviour to
     * hide the sheet.
     */
    public void hide() {

        if (mBottomSheetBehavior != null) {

            mBottomSheetBehavior.setState(BottomSheetBehavior.STATE_HIDDEN);

        }
    }

    /**
     * Callers must set this before any tap or timer expiry, because every handler and onFinish
     * call it without a null check.
     */
    public void setDialogCallback(BottomSheetCallback callback) {

        mBottomSheetCallback = callback;

    }

    /**
     * A concrete class with empty bodies, so a caller overrides only the events it handles and the
     * rest do nothing.
     */
    public static class BottomSheetCallback {

        public void update(User user) { }

        public void showStatistics(User user) { }

        public void showHistory(User user) { }

        public void buildRoute(User user) { }

        public void editPlaces(User user) { }

        public void timerFinished(User user) { }
    }

    // Handlers under the names the click dispatchers call them by
    public static void onUpdateClick(UserBottomSheet sheet, View view) { sheet.handleUpdateClick(view); }
    public static void onStatisticsClick(UserBottomSheet sheet, View view) { sheet.handleStatisticsClick(view); }
    public static void onHistoryClick(UserBottomSheet sheet, View view) { sheet.handleHistoryClick(view); }
    /**
     * Routes the header chip tap to the same editPlaces path as the chip group's own header
     * listener.
     */
    public static void onHeaderClick(UserBottomSheet sheet) { sheet.handleEditPlacesClick(); }
}
