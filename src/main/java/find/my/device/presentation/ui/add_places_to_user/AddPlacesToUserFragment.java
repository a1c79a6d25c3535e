/*
 * Screen where the user from the "BUNDLE_USER" argument is added to or removed from places.
 * onCreateView reads that user, gets the ViewModel, fills the header texts and inserts a map child
 * fragment. onMapReady sets up marker clustering and only then starts observing the place list. A
 * loaded list fills the chip group, checks the places the user already has, and draws each place
 * as a clustered marker with a circle, with the camera fitted to all of them. Toggling a chip
 * moves the camera and asks the ViewModel to add or remove the user; statuses 2 and 4 of each
 * result become success or error alerts.
 */
package find.my.device.presentation.ui.add_places_to_user;

import android.content.res.Configuration;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import app.data.Resource;
import app.map.ClusterRenderer;
import app.model.MapChipItem;
import model.User;

import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.CircleOptions;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.MapStyleOptions;

import find.my.device.R;
import find.my.device.presentation.ui._base.BaseFragment;
import find.my.device.presentation.views.model_chip_group.ModelChipGroup;
import find.my.device.presentation.views.top_alert.TopAlert;

import java.util.ArrayList;
import java.util.List;

public class AddPlacesToUserFragment extends BaseFragment implements OnMapReadyCallback {

    /**
     * This is the fully qualified class name, returned by getFragmentTag.
     */
    public static final String TAG = AddPlacesToUserFragment.class.getName();

    /**
     * This zoom is used when a chip is toggled; a tap on a cluster item zooms to a fixed level 10
     * instead.
     */
    private static final int DEFAULT_ZOOM = 15;

    private View mView;
    private AddPlacesToUserViewModel mViewModel;

    private ImageView mBackImageView;
    private TextView mTitleTextView;
    private TextView mDescriptionTextView;
    private ModelChipGroup<MapChipItem> mPlaceChipGroup;

    private GoogleMap mGoogleMap;
    private LatLngBounds mLatLngBounds;
    private ClusterRenderer mMarkerRenderer;
    private map.ClusterManager<map.ClusterItem> mClusterManager;

    /**
     * Set only from the arguments. initViews and every later handler read mUser.name, mUser.id or
     * mUser.mapChips, so the argument is required.
     */
    private User mUser = null;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.fragment_add_places_to_user, container, false);
        // The user must be read before initViews, which puts the user's name into the title and
        // description.
        if (getArguments() != null && !getArguments().isEmpty()) {
            if (getArguments().getSerializable("BUNDLE_USER") != null) mUser = (User) getArguments().getSerializable("BUNDLE_USER");
        }
        // The ViewModel is scoped to this fragment, so it lives as long as the fragment, not the
        // activity.
        mViewModel = new ViewModelProvider(this).get(AddPlacesToUserViewModel.class);
        initViews();
        return mView;
    }

    @Override
    public String getFragmentTag() {
        return TAG;
    }

    private void initMap() {
        // Each view creation adds a new map fragment, replacing whatever the container held.
        // getMapAsync later calls onMapReady on this fragment.
        SupportMapFragment mapFragment = new SupportMapFragment();
        getChildFragmentManager()
                .beginTransaction()
                .replace(R.id.fragment_add_places_to_user_map_container, mapFragment)
                .commit();
        mapFragment.getMapAsync(this);
    }

    private void initViews() {
        mBackImageView = mView.findViewById(R.id.fragment_add_places_to_user_back_image_view);
        mBackImageView.setOnClickListener(this::onBackClick);
        mTitleTextView = mView.findViewById(R.id.fragment_add_places_to_user_title_text_view);
        mTitleTextView.setText(getString(R.string.fragment_add_places_to_user_title, mUser.name));
        mDescriptionTextView = mView.findViewById(R.id.fragment_add_places_to_user_places_description_text_view);
        mDescriptionTextView.setText(getString(R.string.fragment_add_places_to_user_places_description, mUser.name));
        mPlaceChipGroup = mView.findViewById(R.id.fragment_add_places_to_user_places_chip_group);
        initMap();
    }

    @Override
    public void onMapReady(@NonNull GoogleMap googleMap) {
        mGoogleMap = googleMap;
        mGoogleMap.getUiSettings().setMapToolbarEnabled(false);
        // Masking uiMode keeps only the night bits, and the dark map style is loaded only when
        // they say night mode is on.
        int nightModeFlags = getContext().getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK;
        if (nightModeFlags == Configuration.UI_MODE_NIGHT_YES) {
            mGoogleMap.setMapStyle(MapStyleOptions.loadRawResourceStyle(getContext(), R.raw.map_night_mode));
        }
        // The renderer is built around the manager and then installed in it. The manager's
        // item-click handler is also registered on the renderer. Marker clicks and camera-idle
        // events go to the manager so it can handle taps and re-cluster after the camera stops.
        mClusterManager = new map.ClusterManager<>(getContext(), mGoogleMap);
        mMarkerRenderer = new ClusterRenderer(getActivity(), googleMap, mClusterManager);
        mMarkerRenderer.setAnimation(false);
        mClusterManager.setRenderer(mMarkerRenderer);
        mClusterManager.itemClickListener = this::onClusterItemClick;
        mClusterManager.renderer.setOnClusterItemClickListener(mClusterManager.itemClickListener);
        mGoogleMap.setOnMarkerClickListener(mClusterManager);
        mGoogleMap.setOnCameraIdleListener(mClusterManager);
        // Observing starts only here, after mGoogleMap and mClusterManager exist, so drawPlaces
        // does not return early on a null map.
        mViewModel.getPlaces().observe(getViewLifecycleOwner(), this::onGetPlaces);
    }

    /**
     * Status 2 shows a success alert naming the user, and status 4 shows the result's message;
     * other statuses do nothing.
     */
    private void onAddUserToPlace(Resource result) {
        switch (result.status) {
            case 2: {
                TopAlert.showSuccess(getActivity(), getString(R.string.fragment_add_places_to_user_add_success, mUser.name));
                break;
            }
            case 4: {
                TopAlert.showError(getActivity(), result.message);
                break;
            }
        }
    }

    private boolean onClusterItemClick(map.ClusterItem item) {
        // This zooms to level 10 on the tapped item and returns true to mark the click as handled.
        mGoogleMap.animateCamera(CameraUpdateFactory.newLatLngZoom(item.getPosition(), 10));
        return true;
    }

    private void onBackClick(View view) {
        getNavigation().popBackStack();
    }

    /**
     * Used as the header-chip action when the place list loads with status 2; the user goes along
     * as the "BUNDLE_USER" argument.
     */
    private void navigateToAddPlace() {
        Bundle args = new Bundle();
        args.putSerializable("BUNDLE_USER", mUser);
        getNavigation().navigate(R.id.action_fragment_add_places_to_user_to_fragment_add_edit_place, args, null);
    }

    /**
     * Same destination and arguments as navigateToAddPlace; used as the header-chip action when
     * the list comes back with status 3.
     */
    private void navigateToAddPlaceFromResults() {
        Bundle args = new Bundle();
        args.putSerializable("BUNDLE_USER", mUser);
        getNavigation().navigate(R.id.action_fragment_add_places_to_user_to_fragment_add_edit_place, args, null);
    }

    private void onRemoveUserFromPlace(Resource result) {
        switch (result.status) {
            case 2: {
                TopAlert.showSuccess(getActivity(), getString(R.string.fragment_add_places_to_user_remove_success, mUser.name));
                break;
            }
            case 4: {
                TopAlert.showError(getActivity(), result.message);
                break;
            }
        }

    }

    /**
     * Status 2 fills and draws the list, status 3 shows an empty chip list with only the header
     * chip, and status 4 shows the error and leaves the screen.
     */
    private void onGetPlaces(Resource<List<MapChipItem>> result) {
        switch (result.status) {
            case 2: {
                mPlaceChipGroup.setModelList(result.data);
                mPlaceChipGroup.showHeaderChip(2, this::navigateToAddPlace);
                // The places already stored on the user appear checked.
                mPlaceChipGroup.setCheckedModelList(mUser.mapChips);
                mPlaceChipGroup.setOnClickListener(this::onPlaceSelectionChanged);
                drawPlaces(result.data);
                break;
            }
            case 3: {
                mPlaceChipGroup.setModelList(new ArrayList<>());
                mPlaceChipGroup.showHeaderChip(2, this::navigateToAddPlaceFromResults);
                break;
            }
            case 4: {
                TopAlert.showError(getActivity(), result.message);
                getNavigation().popBackStack();
                break;
            }
        }
    }

    /**
     * Redraws all places and fits the camera. For each item it adds a cluster marker and a circle,
     * then widens a latitude range and a longitude interval that may wrap across the ±180° line.
     */
    private void drawPlaces(List<MapChipItem> places) {
        if (mGoogleMap == null) return;
        // Old markers and circles are cleared first, so a repeated delivery of the list does not
        // draw duplicates.
        if (mClusterManager != null) mClusterManager.clearItems();
        if (mGoogleMap != null) mGoogleMap.clear();
        // Latitudes start at opposite infinities so the first point sets both. A NaN longitude
        // means no point has been seen yet.
        double maxLatitude = Double.NEGATIVE_INFINITY;
        double minLatitude = Double.POSITIVE_INFINITY;
        double eastLongitude = Double.NaN;
        double westLongitude = Double.NaN;
        for (MapChipItem c : places) {
            mClusterManager.addItem(c);
            CircleOptions circleOptions = new CircleOptions();
            circleOptions.center(c.getPosition());
            // The radius comes from the place's order field.
            circleOptions.radius(c.order);
            circleOptions.strokeColor(getContext().getResources().getColor(R.color.accent));
            circleOptions.fillColor(getContext().getResources().getColor(R.color.accent_transparent));
            circleOptions.strokeWidth(2);
            mGoogleMap.addCircle(circleOptions);
            LatLng latLng = c.getPosition();
            Preconditions.checkNotNull(latLng, "point must not be null");
            /* Update latitude bounds. */
            maxLatitude = Math.max(maxLatitude, latLng.latitude);
            minLatitude = Math.min(minLatitude, latLng.latitude);
            double longitude = latLng.longitude;
            // The first point sets both edges. A later point outside the current interval moves
            // whichever edge needs the shorter step around the circle. For example, with west 170
            // and east 175, a point at -178 gives extendFromWest (170+178+360)%360 = 348 and
            // extendFromEast (-178-175+360)%360 = 7. East becomes -178, and the interval 170 →
            // -178 now crosses the ±180° line.
            if (Double.isNaN(westLongitude)) {
                westLongitude = longitude;
                eastLongitude = longitude;
            } else if (westLongitude <= eastLongitude
                    ? !(westLongitude <= longitude && longitude <= eastLongitude)
                    : !(westLongitude <= longitude || longitude <= eastLongitude)) {
                double extendFromWest = (westLongitude - longitude + 360.0) % 360.0;
                double extendFromEast = (longitude - eastLongitude + 360.0) % 360.0;
                if (extendFromWest < extendFromEast) {
                    westLongitude = longitude;
                } else {
                    eastLongitude = longitude;
                }
            }
        }
        // Clustering runs once, after all items are added.
        if (mClusterManager != null) mClusterManager.cluster();
        // An empty place list leaves westLongitude NaN, so this check throws
        // IllegalStateException.
        Preconditions.checkState(!Double.isNaN(westLongitude), "no included points");
        mLatLngBounds = new LatLngBounds(new LatLng(minLatitude, westLongitude), new LatLng(maxLatitude, eastLongitude));
        // The bounds are shown with 200 pixels of padding.
        mGoogleMap.animateCamera(CameraUpdateFactory.newLatLngBounds(mLatLngBounds, 200));
    }

    /**
     * The camera moves only once the map is ready. added chooses between add and remove, and each
     * call returns a new LiveData that is observed for the view's lifetime.
     */
    private void onPlaceSelectionChanged(MapChipItem modelMapChipItem, boolean added) {
        if (mGoogleMap != null) {
            mGoogleMap.animateCamera(CameraUpdateFactory.newLatLngZoom(modelMapChipItem.getPosition(), DEFAULT_ZOOM));
        }
        if (added) {
            mViewModel.addUserToPlace(mUser.id, modelMapChipItem.uniqueId).observe(getViewLifecycleOwner(), this::onAddUserToPlace);
        } else {
            mViewModel.removeUserFromPlace(mUser.id, modelMapChipItem.uniqueId).observe(getViewLifecycleOwner(), this::onRemoveUserFromPlace);
        }
    }



    // Entry points for the listeners package
    public static void onPlaceSelectionChanged(AddPlacesToUserFragment fragment, MapChipItem item, boolean added) {
        // Each static forwarder takes the fragment explicitly and calls the matching private
        // instance method unchanged.
        fragment.onPlaceSelectionChanged(item, added);
    }

    public static void onRemoveUserFromPlaceResult(AddPlacesToUserFragment fragment, Resource result) {
        fragment.onRemoveUserFromPlace(result);
    }

    public static void onAddUserToPlaceResult(AddPlacesToUserFragment fragment, Resource result) {
        fragment.onAddUserToPlace(result);
    }

    public static void onGetPlacesResult(AddPlacesToUserFragment fragment, Resource<List<MapChipItem>> result) {
        fragment.onGetPlaces(result);
    }

    public static void navigateToAddPlace(AddPlacesToUserFragment fragment) {
        fragment.navigateToAddPlace();
    }

    public static void navigateToAddPlaceFromResults(AddPlacesToUserFragment fragment) {
        fragment.navigateToAddPlaceFromResults();
    }

    public static boolean onClusterItemClick(AddPlacesToUserFragment fragment, map.ClusterItem item) {
        return fragment.onClusterItemClick(item);
    }

    public static void onBackClick(AddPlacesToUserFragment fragment, View view) {
        fragment.onBackClick(view);
    }
}
