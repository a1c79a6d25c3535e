package find.my.device.presentation.ui.location_statistics;

import android.content.res.Configuration;
import android.location.Address;
import android.location.Geocoder;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModelProvider;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.CircleOptions;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.MapStyleOptions;
import com.google.android.gms.maps.model.MarkerOptions;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import app.data.Resource;
import centroids.CentroidItem;
import find.my.device.R;
import find.my.device.presentation.ui._base.BaseFragment;
import find.my.device.presentation.views.top_alert.TopAlert;
import model.User;

/**
 * A friend's favourite places: where they spend their time, as circles on the map and as a list
 * with each place's share of the time, over the last week, month or the whole history.
 */
public class LocationStatisticsFragment extends BaseFragment implements OnMapReadyCallback {

    public static final String TAG = LocationStatisticsFragment.class.getName();
    public static final int PERIOD_WEEK = 7;
    public static final int PERIOD_MONTH = 30;
    public static final int PERIOD_ALL = 0;
    private static final int PLACE_RADIUS_M = 200;

    private View mView;
    private User mUser;
    private LocationStatisticsViewModel mViewModel;
    private GoogleMap mGoogleMap;
    private Geocoder mGeocoder;
    private TextView mEmptyTextView;
    private LinearLayout mListLayout;
    private TextView[] mPeriodViews;
    private int mPeriod = PERIOD_MONTH;

    @Override
    public String getFragmentTag() {
        return TAG;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.fragment_location_statistics, container, false);
        if (getArguments() != null && getArguments().getSerializable("BUNDLE_USER") != null) {
            mUser = (User) getArguments().getSerializable("BUNDLE_USER");
        }
        mViewModel = new ViewModelProvider(this).get(LocationStatisticsViewModel.class);
        mGeocoder = new Geocoder(inflater.getContext());
        initViews();
        return mView;
    }

    private void initViews() {
        ImageView back = mView.findViewById(R.id.fragment_location_statistics_back_image_view);
        back.setOnClickListener(view -> onViewClick(this, view));
        TextView title = mView.findViewById(R.id.fragment_location_statistics_title_text_view);
        title.setText(getString(R.string.fragment_location_statistics_title, mUser == null ? "" : mUser.name));
        mEmptyTextView = mView.findViewById(R.id.fragment_location_statistics_empty_text_view);
        mListLayout = mView.findViewById(R.id.fragment_location_statistics_list_layout);
        mPeriodViews = new TextView[]{
                mView.findViewById(R.id.fragment_location_statistics_period_week),
                mView.findViewById(R.id.fragment_location_statistics_period_month),
                mView.findViewById(R.id.fragment_location_statistics_period_all)};
        for (TextView periodView : mPeriodViews) periodView.setOnClickListener(view -> onViewClick(this, view));
        showPeriod();
        SupportMapFragment mapFragment = new SupportMapFragment();
        getChildFragmentManager().beginTransaction()
                .replace(R.id.fragment_location_statistics_map_container, mapFragment)
                .commit();
        mapFragment.getMapAsync(this);
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        mGoogleMap = googleMap;
        mGoogleMap.getUiSettings().setMapToolbarEnabled(false);
        if ((getContext().getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES) {
            mGoogleMap.setMapStyle(MapStyleOptions.loadRawResourceStyle(getContext(), R.raw.map_night_mode));
        }
        if (mUser == null) {
            getNavigation().popBackStack();
            return;
        }
        load();
    }

    private void load() {
        mViewModel.getFavoriteLocations(mUser.id, mPeriod).observe(getViewLifecycleOwner(), this::onGetFavoriteLocations);
    }

    /** The back arrow leaves; a period reloads the statistics for it. */
    public static void onViewClick(LocationStatisticsFragment fragment, View view) {
        int id = view.getId();
        if (id == R.id.fragment_location_statistics_back_image_view) {
            fragment.getNavigation().popBackStack();
            return;
        }
        int period = id == R.id.fragment_location_statistics_period_week ? PERIOD_WEEK
                : id == R.id.fragment_location_statistics_period_all ? PERIOD_ALL : PERIOD_MONTH;
        if (period != fragment.mPeriod) {
            fragment.mPeriod = period;
            fragment.showPeriod();
            fragment.load();
        }
    }

    public static void onStatisticsResult(LocationStatisticsFragment fragment, Resource resource) {
        fragment.onGetFavoriteLocations(resource);
    }

    public void onGetFavoriteLocations(Resource resource) {
        TopAlert.showLoading(getActivity(), resource.status == 1);
        switch (resource.status) {
            case 2:
                showCentroids((List<CentroidItem>) resource.data);
                break;
            case 3:
                showCentroids(new ArrayList<>());
                break;
            case 4:
                TopAlert.showError(getActivity(), resource.message);
                break;
        }
    }

    private void showPeriod() {
        int[] periods = {PERIOD_WEEK, PERIOD_MONTH, PERIOD_ALL};
        for (int i = 0; i < mPeriodViews.length; i++) {
            mPeriodViews[i].setTextColor(ContextCompat.getColor(requireContext(),
                    periods[i] == mPeriod ? R.color.accent : R.color.text_secondary));
        }
    }

    private void showCentroids(List<CentroidItem> centroids) {
        mListLayout.removeAllViews();
        mEmptyTextView.setVisibility(centroids.isEmpty() ? View.VISIBLE : View.GONE);
        if (mGoogleMap != null) mGoogleMap.clear();
        double minLat = Double.POSITIVE_INFINITY, maxLat = Double.NEGATIVE_INFINITY;
        double minLng = Double.POSITIVE_INFINITY, maxLng = Double.NEGATIVE_INFINITY;
        int index = 1;
        for (CentroidItem centroid : centroids) {
            LatLng position = new LatLng(centroid.x, centroid.y);
            if (mGoogleMap != null) {
                CircleOptions circle = new CircleOptions();
                circle.center(position);
                circle.radius(PLACE_RADIUS_M);
                circle.strokeWidth(2);
                circle.strokeColor(ContextCompat.getColor(requireContext(), R.color.accent));
                circle.fillColor(ContextCompat.getColor(requireContext(), R.color.accent_transparent));
                mGoogleMap.addCircle(circle);
                MarkerOptions marker = new MarkerOptions().position(position).title(percent(centroid.percentage));
                mGoogleMap.addMarker(marker);
            }
            minLat = Math.min(minLat, position.latitude);
            maxLat = Math.max(maxLat, position.latitude);
            minLng = Math.min(minLng, position.longitude);
            maxLng = Math.max(maxLng, position.longitude);
            TextView row = new TextView(requireContext());
            row.setPadding(0, 8, 0, 8);
            row.setTextColor(ContextCompat.getColor(requireContext(), R.color.text_primary));
            row.setText(getString(R.string.fragment_location_statistics_place, index++, address(position), percent(centroid.percentage)));
            row.setOnClickListener(view -> {
                if (mGoogleMap != null) mGoogleMap.animateCamera(CameraUpdateFactory.newLatLngZoom(position, 16));
            });
            mListLayout.addView(row);
        }
        if (mGoogleMap != null && !centroids.isEmpty()) {
            mGoogleMap.animateCamera(CameraUpdateFactory.newLatLngBounds(new LatLngBounds(new LatLng(minLat, minLng), new LatLng(maxLat, maxLng)), 200));
        }
    }

    private static String percent(double percentage) {
        return String.format(Locale.getDefault(), "%.0f%%", percentage);
    }

    private String address(LatLng position) {
        try {
            List<Address> addresses = mGeocoder.getFromLocation(position.latitude, position.longitude, 1);
            if (addresses != null && !addresses.isEmpty() && addresses.get(0).getAddressLine(0) != null) {
                return addresses.get(0).getAddressLine(0);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return String.format(Locale.US, "%.5f, %.5f", position.latitude, position.longitude);
    }
}
