/*
 * Shows one person's recorded locations on a map, one day at a time, with a horizontal strip of
 * days and a detail panel for the selected point. The user comes in through the fragment
 * arguments, and the map is created in a child fragment; history is requested only after the map
 * is ready. Each result goes through onGetUserHistory to buildAdapter, which offers the days that
 * have a position and opens the newest. showLocationsByDate rebuilds the markers, dashed path and
 * camera bounds for a day and fills mSelectedDateUserList. showLocation then fills the panel for
 * the point at mPosition, driven by the previous and next controls or by marker taps.
 */
package find.my.device.presentation.ui.location_history;

import android.content.res.Configuration;
import android.graphics.PorterDuff;
import android.location.Address;
import android.location.Geocoder;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.Dash;
import com.google.android.gms.maps.model.Gap;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.MapStyleOptions;
import com.google.android.gms.maps.model.PatternItem;
import com.google.android.gms.maps.model.PolylineOptions;
import map.ClusterItem;
import map.ClusterManager;

import de.hdodenhof.circleimageview.CircleImageView;

import find.my.device.R;
import find.my.device.presentation.ui._base.BaseFragment;
import find.my.device.presentation.views.top_alert.TopAlert;

import access.AccessGate;
import app.dialog.FeatureUnavailableDialog;
import app.dialog.GlideImageLoader;
import model.User;
import renderer.UserClusterRenderer;
import app.data.Resource;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.List;

public class LocationHistoryFragment extends BaseFragment implements OnMapReadyCallback {

    public static final String TAG = LocationHistoryFragment.class.getName();
    private User mUser = null;
    private View mView;
    private ImageView mBackImageView;
    private GoogleMap mGoogleMap;
    private ClusterManager<ClusterItem> mClusterManager;
    private UserClusterRenderer mMarkerRenderer;
    private Geocoder mGeocoder;
    private LocationHistoryViewModel mViewModel;
    private RecyclerView mDaysRecyclerView;
    private DayAdapter mDayAdapter;
    private ConstraintLayout mNoHistoryLayout;
    private ConstraintLayout mHistoryLayout;
    private TextView mNoHistoryTitleTextView;
    private TextView mAddressTextView;
    private TextView mTimeTextView;
    private TextView mBatteryDescriptionTextView;
    private ImageView mBatteryImageView;
    private TextView mAccuracyDescriptionTextView;
    private TextView mSpeedDescriptionTextView;
    private LatLngBounds mLatLngBounds;
    private CircleImageView mUserPhotoImageView;
    private ConstraintLayout mPreviousLocationLayout;
    private ConstraintLayout mNextLocationLayout;

    /**
     * Points of the selected day, in the order of the loaded list; mPosition indexes into it, and
     * showLocationsByDate clears and refills it on every day change.
     */
    private List<User> mSelectedDateUserList = new ArrayList<>();

    private int mPosition = 0;

    /**
     * Zoom used when stepping to a single point after the first one of a day.
     */
    private static final int DEFAULT_ZOOM = 17;

    @Override
    public String getFragmentTag() {
        return TAG;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.fragment_location_history, container, false);
        // A User serialized under BUNDLE_USER is required; initViews and onMapReady read its name,
        // photoUrl and id.
        if (getArguments() != null && !getArguments().isEmpty() && getArguments().getSerializable("BUNDLE_USER") != null) {
            mUser = (User) getArguments().getSerializable("BUNDLE_USER");
        } else {
            getNavigation().popBackStack();
        }

        // Scoped to this fragment, so the ViewModel outlives view recreation as long as the
        // fragment instance does.
        mViewModel = new ViewModelProvider(this).get(LocationHistoryViewModel.class);

        initViews();
        return mView;
    }

    private void initViews() {
        mBackImageView = mView.findViewById(R.id.fragment_location_history_back_image_view);
        mBackImageView.setOnClickListener(view -> getNavigation().popBackStack());

        mUserPhotoImageView = mView.findViewById(R.id.fragment_location_history_user_photo_image_view);
        mHistoryLayout = mView.findViewById(R.id.fragment_location_history_layout);

        mPreviousLocationLayout = mView.findViewById(R.id.fragment_location_history_previous_location_layout);
        mPreviousLocationLayout.setOnClickListener(this::onPreviousLocationClick);
        mNextLocationLayout = mView.findViewById(R.id.fragment_location_history_next_location_layout);
        mNextLocationLayout.setOnClickListener(this::onNextLocationClick);

        mDaysRecyclerView = mView.findViewById(R.id.fragment_location_history_days_recycler_view);
        // Horizontal strip, one entry per day; buildAdapter scrolls it to the end so the newest
        // day is in view.
        mDaysRecyclerView.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false));

        mTimeTextView = mView.findViewById(R.id.fragment_location_history_time_text_view);

        mAddressTextView = mView.findViewById(R.id.fragment_location_history_address_text_view);
        mBatteryImageView = mView.findViewById(R.id.fragment_location_history_battery_image_view);
        mBatteryDescriptionTextView = mView.findViewById(R.id.fragment_location_history_battery_description_text_view);
        mAccuracyDescriptionTextView = mView.findViewById(R.id.fragment_location_history_accuracy_description_text_view);
        mSpeedDescriptionTextView = mView.findViewById(R.id.fragment_location_history_speed_description_text_view);

        mNoHistoryLayout = mView.findViewById(R.id.fragment_location_history_empty_list_layout);
        mNoHistoryTitleTextView = mView.findViewById(R.id.fragment_location_history_empty_list_title_text_view);
        // The empty-state title is formatted with the user's name.
        mNoHistoryTitleTextView.setText(getString(R.string.fragment_location_history_empty_history_title, mUser.name));

        initMap();
    }

    /**
     * showLocation hides this control at index 0, so the decrement is only reachable while
     * mPosition is above 0.
     */
    private void onPreviousLocationClick(View view) {
        mPosition--;
        showLocation(mPosition);
    }

    /**
     * showLocation hides this control at the last index of mSelectedDateUserList.
     */
    private void onNextLocationClick(View view) {
        mPosition++;
        showLocation(mPosition);
    }

    private void initMap() {
        SupportMapFragment mapFragment = new SupportMapFragment();
        FragmentManager fm = getChildFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();

        // The map lives in a child fragment inside the container; getMapAsync calls onMapReady
        // once the map exists, and all map-dependent setup and the history request wait for that
        // call.
        ft.replace(R.id.fragment_location_history_map_container, mapFragment);
        ft.commit();
        mapFragment.getMapAsync(this);
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        mGoogleMap = googleMap;

        mGoogleMap.getUiSettings().setMapToolbarEnabled(false);

        // The night style is applied only when the current UI mode has night set; otherwise the
        // default map style stays.
        if ((getContext().getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES) {
            mGoogleMap.setMapStyle(MapStyleOptions.loadRawResourceStyle(getContext(), R.raw.map_night_mode));
        }

        mGeocoder = new Geocoder(getContext());
        // The cluster manager receives marker clicks and camera-idle events, so it can re-cluster
        // after each camera move and route taps to the item listener.
        mClusterManager = new ClusterManager<>(getContext(), mGoogleMap);
        mMarkerRenderer = new UserClusterRenderer(getActivity(), mGoogleMap, mClusterManager);
        // With animation off, markers appear and disappear in place when clusters change.
        mMarkerRenderer.setAnimation(false);
        mClusterManager.setRenderer(mMarkerRenderer);
        mClusterManager.setOnClusterItemClickListener(this::onClusterItemClick);
        mGoogleMap.setOnMarkerClickListener(mClusterManager);
        mGoogleMap.setOnCameraIdleListener(mClusterManager);

        // The user's photo is loaded as a bitmap, showing the inactive color until it arrives.
        RequestBuilder<?> requestBuilder = GlideImageLoader.withPlaceholderColor(R.color.inactive,
                Glide.with(this).asBitmap());
        requestBuilder.load(mUser.photoUrl);
        requestBuilder.into(mUserPhotoImageView);

        // Tied to the view lifecycle, so results stop arriving once the view is destroyed; every
        // status goes to onGetUserHistory.
        mViewModel.getUserHistory(mUser.id).observe(getViewLifecycleOwner(), this::onGetUserHistory);
    }

    /**
     * Listener in place until the first day is drawn; showLocationsByDate then replaces it with
     * onLocationItemClick.
     */
    private boolean onClusterItemClick(ClusterItem item) {
        mGoogleMap.animateCamera(CameraUpdateFactory.newLatLngZoom(item.getPosition(), 10));
        return true;
    }

    /**
     * Offers only days with a point that has a position; when no point has one, the no-history
     * state is shown instead.
     */
    private void buildAdapter(List<User> items, boolean isPremiumFeature) {
        List<Date> availableDates = getAvailableDates(items);
        if (availableDates.isEmpty()) {
            mHistoryLayout.setVisibility(View.GONE);
            mNoHistoryLayout.setVisibility(View.VISIBLE);
            return;
        }

        // The newest day is last in availableDates because getAvailableDates sorts ascending, and
        // it is both selected and drawn first.
        mDayAdapter = new DayAdapter(isPremiumFeature, availableDates);
        mDayAdapter.setActionsListener(new DayAdapter.ActionsListener() {
            @Override
            public void showDate(Date date) {
                // Every day switch filters the same full item list again.
                showLocationsByDate(date, items);
            }

            @Override
            public void needPremiumAccount() {
                FeatureUnavailableDialog premiumDialog = new FeatureUnavailableDialog();
                premiumDialog.show(getChildFragmentManager(), FeatureUnavailableDialog.TAG);
            }
        });
        mDaysRecyclerView.setAdapter(mDayAdapter);
        mDaysRecyclerView.scrollToPosition(availableDates.size() - 1);
        mDayAdapter.setSelected(availableDates.get(availableDates.size() - 1));

        showLocationsByDate(availableDates.get(availableDates.size() - 1), items);
    }

    private void showLocationsByDate(Date date, List<User> items) {
        // The highlight is set before the map work, so it moves even when the method returns early
        // below.
        mDayAdapter.setSelected(date);

        if (mClusterManager != null) {
            mClusterManager.clearItems();
        }
        if (mGoogleMap != null) {
            mGoogleMap.clear();
        }

        // Nothing is plotted while the map has no visible region; old markers and lines are
        // already cleared by then.
        if (mGoogleMap.getProjection().getVisibleRegion().latLngBounds == null) {
            return;
        }

        // Days are compared as formatted strings in the default time zone, the same format
        // getAvailableDates uses, so each offered day finds its points.
        SimpleDateFormat dateFormat = new SimpleDateFormat("dd.MM.yyyy");
        String currentDate = dateFormat.format(date);

        // Latitude is a plain min/max; longitude starts as NaN so the first point sets both ends
        // and later points can extend the range in either direction around the globe.
        double minLatitude = Double.POSITIVE_INFINITY;
        double maxLatitude = Double.NEGATIVE_INFINITY;
        double minLongitude = Double.NaN;
        double maxLongitude = Double.NaN;

        // Dashes of 30 and gaps of 10 pixels for the line between consecutive points.
        List<PatternItem> patternItems = Arrays.asList(new Dash(30f), new Gap(10f));

        mSelectedDateUserList.clear();
        for (User item : items) {
            if (item.getPosition() != null && dateFormat.format(item.getDate()).equals(currentDate)) {
                mSelectedDateUserList.add(item);
                mClusterManager.addItem(item);

                LatLng latLng = item.getPosition();
                Preconditions.checkNotNull(latLng, "point must not be null");
                minLatitude = Math.min(minLatitude, latLng.latitude);
                maxLatitude = Math.max(maxLatitude, latLng.latitude);

                // Longitude range may wrap around the antimeridian
                double longitude = latLng.longitude;
                if (Double.isNaN(minLongitude)) {
                    minLongitude = longitude;
                    maxLongitude = longitude;
                } else {
                    // When min is greater than max, the range crosses the antimeridian, and a
                    // longitude is inside if it lies on either side.
                    boolean containsLongitude = minLongitude <= maxLongitude
                            ? (minLongitude <= longitude && longitude <= maxLongitude)
                            : (minLongitude <= longitude || longitude <= maxLongitude);
                    if (!containsLongitude) {
                        // Each distance is measured eastward modulo 360, and the end that needs
                        // the smaller extension moves. For example, with min = max = 170 and a new
                        // point at -170, extendFromMin = 340 and extendFromMax = 20, so max
                        // becomes -170 and the range spans 20 degrees across the antimeridian.
                        double extendFromMin = ((minLongitude - longitude + 360) % 360);
                        double extendFromMax = ((longitude - maxLongitude + 360) % 360);
                        if (extendFromMin < extendFromMax) {
                            minLongitude = longitude;
                        } else {
                            maxLongitude = longitude;
                        }
                    }
                }

                // Connect the two most recent locations of the day
                if (mSelectedDateUserList.size() > 1) {
                    // Consecutive points are joined in list order, so the dashed path follows the
                    // order the history arrives in.
                    mGoogleMap.addPolyline(new PolylineOptions()
                            .color(ContextCompat.getColor(getContext(), R.color.centroid_micro))
                            .pattern(patternItems)
                            .width(8)
                            .jointType(2)
                            .add(mSelectedDateUserList.get(mSelectedDateUserList.size() - 2).getPosition(),
                                    mSelectedDateUserList.get(mSelectedDateUserList.size() - 1).getPosition()));
                }

            }
        }

        if (mClusterManager != null) {
            // Markers are drawn only after all items for the day are added.
            mClusterManager.cluster();
        }

        // Throws if no item matched the date; the date strip offers only dates taken from the
        // items that have a position, so a match is expected.
        Preconditions.checkState(!Double.isNaN(minLongitude), "no included points");
        // When minLongitude is greater than maxLongitude, these bounds span the antimeridian; a
        // single point gives zero-size bounds.
        mLatLngBounds = new LatLngBounds(new LatLng(minLatitude, minLongitude), new LatLng(maxLatitude, maxLongitude));

        // Fits every point of the day with 200 pixels of padding.
        mGoogleMap.animateCamera(CameraUpdateFactory.newLatLngBounds(mLatLngBounds, 200));

        // Each new day starts at its first point in list order.
        mPosition = 0;
        showLocation(mPosition);

        // From now on, a tapped marker selects that point in the panel instead of zooming to it.
        mClusterManager.setOnClusterItemClickListener(this::onLocationItemClick);
    }

    private void showLocation(int position) {
        // Callers pass an index into mSelectedDateUserList; every read below uses this index.
        this.mPosition = position;

        // Previous shows only above index 0, and Next only below the last index; a single-point
        // day shows neither.
        mPreviousLocationLayout.setVisibility(mPosition > 0 ? View.VISIBLE : View.GONE);
        mNextLocationLayout.setVisibility((mPosition < mSelectedDateUserList.size() - 1) ? View.VISIBLE : View.GONE);

        // Index 0 leaves the camera alone, so the whole-day view from showLocationsByDate stays;
        // going back to index 0 with Previous does not recenter either.
        if (mPosition != 0 && mSelectedDateUserList.get(mPosition).getPosition() != null) {
            mGoogleMap.animateCamera(CameraUpdateFactory.newLatLngZoom(mSelectedDateUserList.get(mPosition).getPosition(), DEFAULT_ZOOM));
        }

        String address = null;
        try {
            // This geocoder lookup runs on the calling thread and asks for at most one result,
            // built from the raw latitude and longitude fields.
            List<Address> addresses = mGeocoder.getFromLocation(mSelectedDateUserList.get(mPosition).latitude.doubleValue(),
                    mSelectedDateUserList.get(mPosition).longitude.doubleValue(), 1);
            if (!addresses.isEmpty() && addresses.get(0) != null && addresses.get(0).getAddressLine(0) != null && !addresses.get(0).getAddressLine(0).isEmpty()) {
                address = addresses.get(0).getAddressLine(0);
            }
        } catch (Exception e) {
            e.printStackTrace();
            mAddressTextView.setVisibility(View.GONE);
        }

        if (address != null && !address.isEmpty()) {
            mAddressTextView.setVisibility(View.VISIBLE);
            mAddressTextView.setText(address);
            mAddressTextView.setEllipsize(TextUtils.TruncateAt.END);
            mAddressTextView.postInvalidate();
        } else {
            mAddressTextView.setVisibility(View.GONE);
        }

        mTimeTextView.setText(mSelectedDateUserList.get(mPosition).getTimeText());
        mTimeTextView.setEllipsize(TextUtils.TruncateAt.END);
        mTimeTextView.postInvalidate();

        // The battery value followed by a percent sign, for example 85 becomes "85%".
        mBatteryDescriptionTextView.setText((String.format("%s" + "%%", mSelectedDateUserList.get(mPosition).battery)));

        // The bands are [90, 100], [70, 90), [30, 70) and [0, 30), so 75 shows the high icon. A
        // value outside 0 to 100 matches no band and leaves the previous icon and tint in place.
        if (mSelectedDateUserList.get(mPosition).battery >= 90 && mSelectedDateUserList.get(mPosition).battery <= 100) {
            mBatteryImageView.setImageDrawable(AppCompatResources.getDrawable(getContext(), R.drawable.ic_battery_full));
            mBatteryImageView.setColorFilter(ContextCompat.getColor(getContext(), R.color.battery_full), PorterDuff.Mode.SRC_IN);
        } else if (mSelectedDateUserList.get(mPosition).battery >= 70 && mSelectedDateUserList.get(mPosition).battery < 90) {
            mBatteryImageView.setImageDrawable(AppCompatResources.getDrawable(getContext(), R.drawable.ic_battery_high));
            mBatteryImageView.setColorFilter(ContextCompat.getColor(getContext(), R.color.battery_high), PorterDuff.Mode.SRC_IN);
        } else if (mSelectedDateUserList.get(mPosition).battery >= 30 && mSelectedDateUserList.get(mPosition).battery < 70) {
            mBatteryImageView.setImageDrawable(AppCompatResources.getDrawable(getContext(), R.drawable.ic_battery_medium));
            mBatteryImageView.setColorFilter(ContextCompat.getColor(getContext(), R.color.battery_medium), PorterDuff.Mode.SRC_IN);
        } else if (mSelectedDateUserList.get(mPosition).battery >= 0 && mSelectedDateUserList.get(mPosition).battery < 30) {
            mBatteryImageView.setImageDrawable(AppCompatResources.getDrawable(getContext(), R.drawable.ic_battery_low));
            mBatteryImageView.setColorFilter(ContextCompat.getColor(getContext(), R.color.battery_low), PorterDuff.Mode.SRC_IN);
        }

        // A missing or negative accuracy shows the undefined text.
        if (mSelectedDateUserList.get(mPosition).accuracy != null && mSelectedDateUserList.get(mPosition).accuracy >= 0.0) {
            mAccuracyDescriptionTextView.setText(getContext().getString(R.string.fragment_location_history_accuracy_description, String.valueOf(mSelectedDateUserList.get(mPosition).accuracy)));
        } else {
            mAccuracyDescriptionTextView.setText(getContext().getString(R.string.fragment_location_history_accuracy_undefined));
        }

        // A missing speed shows undefined, a positive speed shows its value, and zero or below
        // shows stopped.
        if (mSelectedDateUserList.get(mPosition).speed == null) {
            mSpeedDescriptionTextView.setText(getContext().getString(R.string.fragment_location_history_speed_undefined));
        } else if (mSelectedDateUserList.get(mPosition).speed > 0.0) {
            mSpeedDescriptionTextView.setText(getContext().getString(R.string.fragment_location_history_speed_description, String.valueOf(mSelectedDateUserList.get(mPosition).speed)));
        } else {
            mSpeedDescriptionTextView.setText(getContext().getString(R.string.fragment_location_history_speed_stopped));
        }
    }

    private boolean onLocationItemClick(ClusterItem item) {
        // The cluster items are the same User objects that were added to mSelectedDateUserList, so
        // indexOf finds the tapped point's position.
        showLocation(mSelectedDateUserList.indexOf((User) item));
        return true;
    }

    private void onGetUserHistory(Resource<List<User>> result) {
        // Loading is hidden first, so only the loading status turns it back on.
        TopAlert.showLoading(getActivity(), false);
        switch (result.status) {
            // loading
            case 1: {
                TopAlert.showLoading(getActivity(), true);
                mHistoryLayout.setVisibility(View.GONE);
                mNoHistoryLayout.setVisibility(View.GONE);
                break;
            }

            // no history
            case 3: {
                TopAlert.showLoading(getActivity(), false);
                mHistoryLayout.setVisibility(View.GONE);
                mNoHistoryLayout.setVisibility(View.VISIBLE);
                break;
            }

            // success
            case 2: {
                // Only the first point's restricted flag decides whether access is requested for
                // the whole history.
                if (result.data.get(0).restricted) {
                    // The first callback shows the history exactly as the unrestricted branch
                    // does; the second leaves the screen.
                    AccessGate.request(getActivity(), () -> {
                        TopAlert.showLoading(getActivity(), false);
                        mHistoryLayout.setVisibility(View.VISIBLE);
                        mNoHistoryLayout.setVisibility(View.GONE);
                        buildAdapter(result.data, false);
                    }, () -> getNavigation().popBackStack());
                } else {
                    TopAlert.showLoading(getActivity(), false);
                    mHistoryLayout.setVisibility(View.VISIBLE);
                    mNoHistoryLayout.setVisibility(View.GONE);
                    buildAdapter(result.data, false);
                }
                break;
            }

            // error
            case 4: {
                TopAlert.showLoading(getActivity(), false);
                TopAlert.showError(getActivity(), result.message);
                // After an error, the screen closes right after showing the message.
                getNavigation().popBackStack();
                break;
            }
        }
    }

    /**
     * Keeps the first item with a position seen for each calendar day, then sorts ascending, so
     * each day that has a point appears once, oldest first.
     */
    private List<Date> getAvailableDates(List<User> items) {
        List<String> availableDates = new ArrayList<>();
        List<Date> result = new ArrayList<>();
        SimpleDateFormat dateFormat = new SimpleDateFormat("dd.MM.yyyy");
        for (User user : items) {
            // Each day keeps the full Date of the first point with a position seen for it, time
            // included. For example, points on day B, day A and then day B again give two entries,
            // which sorting puts as A then B.
            String date = dateFormat.format(user.getDate());
            if (user.getPosition() != null && !availableDates.contains(date)) {
                availableDates.add(date);
                result.add(user.getDate());
            }
        }
        // Ascending order puts the newest day last, which buildAdapter selects.
        Collections.sort(result);
        return result;
    }

    // Entry points for the click and result classes of app/dialog, app/dispatch and app/core
    /** The back arrow. */
    public static void onBackClick(LocationHistoryFragment fragment, View view) {
        // Same effect as the back arrow's own listener set in initViews.
        fragment.getNavigation().popBackStack();
    }

    public static void onPreviousLocationClick(LocationHistoryFragment fragment, View view) {
        fragment.onPreviousLocationClick(view);
    }

    public static void onNextLocationClick(LocationHistoryFragment fragment, View view) {
        fragment.onNextLocationClick(view);
    }

    /**
     * Both result entry points feed the same handler as the LiveData observer, so they follow the
     * same status rules.
     */
    public static void onHistoryResult(LocationHistoryFragment fragment, Resource<List<User>> result) {
        fragment.onGetUserHistory(result);
    }

    public static void onUserHistoryResult(LocationHistoryFragment fragment, Resource<List<User>> result) {
        fragment.onGetUserHistory(result);
    }

    /**
     * Returns true, as the marker listener does, so the tap counts as handled.
     */
    public static boolean onClusterItemClicked(LocationHistoryFragment fragment, ClusterItem item) {
        return fragment.onLocationItemClick(item);
    }
}
