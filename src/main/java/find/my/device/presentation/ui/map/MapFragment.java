/*
 * Shows a Google map with a marker for the device's own position and clustered markers for either
 * friends or saved places, chosen with a spinner, along with matching horizontal lists and two
 * bottom sheets for details. onCreateView inflates the layout. onResume then gets the view model
 * and calls initViews, which binds the controls and hosts a SupportMapFragment. When the map
 * arrives, onMapReady calls setupMap, which builds the cluster manager and renderer, loads
 * friends, starts the location service and listens for location pushes. Handlers share mGoogleMap,
 * mClusterManager and mLocationMarker, which stay null until the map or a location fix arrives, so
 * most handlers check them before use.
 */
package find.my.device.presentation.ui.map;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.RemoteException;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.BitmapDescriptor;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MapStyleOptions;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.RuntimeRemoteException;
import com.google.maps.android.clustering.algo.ScreenBasedAlgorithmAdapter;

import find.my.device.R;
import find.my.device.presentation.android.firebase.FirebaseService;
import find.my.device.presentation.android.location_services.LocalLocationService;
import find.my.device.presentation.ui._base.BaseFragment;
import find.my.device.presentation.views.bottom_navigation.BottomNavAction;
import find.my.device.presentation.views.bottom_navigation.BottomNavFragment;
import find.my.device.presentation.views.top_alert.TopAlert;

import app.data.Resource;
import app.dialog.AlertDialogFragment;
import app.dialog.FeatureUnavailableDialog;
import app.dialog.GpsDisabledDialog;
import app.dialog.LocationPermissionsDialog;
import app.dialog.WelcomeDialogFragment;
import alerts.AlertItem;
import app.model.MapChipItem;
import model.User;

import java.util.List;

import markers.MarkerRenderer;

import push.PushMessage;
import push.PushType;

import map.ClusterManager;

import utils.ServiceUtils;

/**
 * Ties the fragment to its bottom navigation layout resource; the methods marked BottomNavAction
 * further down each name the element id of that navigation they respond to.
 */
@BottomNavFragment(layoutResId = R.layout.view_bottom_nav_map_scene)
public class MapFragment extends BaseFragment implements OnMapReadyCallback {

    /**
     * The class's full name, returned by getFragmentTag.
     */
    public static final String TAG = MapFragment.class.getName();

    /**
     * Zoom level used for every camera move to a single point: the own location, a tapped friend
     * or place, a friend from the arguments, and a friend updated by push.
     */
    private static final int DEFAULT_ZOOM = 17;

    /**
     * Position 0 means friends and position 1 means places; switchDisplayedContent and the push
     * handling read this position.
     */
    private Spinner mDisplayedContentSpinner;

    private CardView mUpdateDisplayedContentCardView;

    private FrameLayout mMapContainer;

    private CardView mZoomInCardView;

    private CardView mZoomOutCardView;

    private CardView mShowCurrentLocationCardView;

    private RecyclerView mFriendsRecyclerView;

    private RecyclerView mPlacesRecyclerView;

    /**
     * Replaced by a new adapter on each successful places result.
     */
    private PlaceAdapter mPlaceAdapter;

    /**
     * Replaced on each successful friends result; processLocationUpdatedPushWithUser calls it, so
     * a friends list must have loaded before a user push can be applied.
     */
    private FriendAdapter mFriendAdapter;

    /**
     * Obtained in onResume during the first set-up of a view.
     */
    private MapViewModel mViewModel;

    /**
     * Set in onCreateView; onResume looks up the user sheet in it to tell whether this view has
     * already been set up.
     */
    private View mView;

    /**
     * Created in setupMap; looks up the drawn marker for a friend or place so its info window can
     * be opened.
     */
    private MarkerRenderer mMarkerRenderer;

    /**
     * Null until setupMap runs after the map is ready, hence the null checks in the zoom and list
     * handlers.
     */
    private ClusterManager<map.ClusterItem> mClusterManager;

    /**
     * Null until the first location fix arrives and reset by requestCurrentLocation; it is the
     * route start in buildRoute and the origin passed to the user sheet's showUser.
     */
    private Marker mLocationMarker;

    /**
     * Assigned in initViews; onResume compares it by identity with the sheet found in the current
     * view.
     */
    public UserBottomSheet mUserBottomSheet;

    private PlaceBottomSheet mPlaceBottomSheet;

    /**
     * Set only in onMapReady; before that, handlers that move the camera do nothing.
     */
    private GoogleMap mGoogleMap;

    // LIFECYCLE MANAGING
    @Override
    public String getFragmentTag() {
        return TAG;
    }

    @Override
    public View onCreateView(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState
    ) {
        // The view is not attached here because the fragment manager does that; it is kept in
        // mView for all later lookups.
        mView = inflater.inflate(R.layout.fragment_map, container, false);
        return mView;
    }

    @Override
    public void onResume() {
        super.onResume();
        // The view model, views and map are set up once per view: when the kept sheet is this
        // view's own, initViews has already run on it. A later resume of the same view (back from
        // the permission window or the location settings) only asks for the location again, while
        // the map has no position of mine and no permissions dialog is open.
        if (mUserBottomSheet == mView.findViewById(R.id.fragment_map_user_bottom_sheet)) {
            if (mGoogleMap != null && mLocationMarker == null
                    && getChildFragmentManager().findFragmentByTag(LocationPermissionsDialog.TAG) == null) {
                requestCurrentLocation();
            }
            return;
        }
        // The provider is scoped to this fragment, so a recreated view gets the same MapViewModel
        // for as long as the fragment itself lives.
        mViewModel = new ViewModelProvider(this).get(MapViewModel.class);
        initViews();
        // Observing with the view lifecycle owner removes the observer when the view is destroyed.
        mViewModel.getUserAlert().observe(getViewLifecycleOwner(), this::onGetUserAlert);
    }

    // SETUP VIEWS, NETWORK REQUEST AND CALLBACKS
    private void initViews() {
        mDisplayedContentSpinner = mView.findViewById(R.id.fragment_map_displayed_items_spinner);
        mUpdateDisplayedContentCardView = mView.findViewById(R.id.fragment_map_update_items_card_view);
        // Tapping this card reloads whichever content the spinner currently shows.
        mUpdateDisplayedContentCardView.setOnClickListener(this::switchDisplayedContent);
        mMapContainer = mView.findViewById(R.id.fragment_map_container);
        mFriendsRecyclerView = mView.findViewById(R.id.fragment_map_friends_recycler_view);
        // Both lists scroll horizontally and are not reversed.
        mFriendsRecyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        mPlacesRecyclerView = mView.findViewById(R.id.fragment_map_places_recycler_view);
        mPlacesRecyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        mZoomInCardView = mView.findViewById(R.id.fragment_map_zoom_in_card_view);
        mZoomInCardView.setOnClickListener(this::zoomIn);
        mZoomOutCardView = mView.findViewById(R.id.fragment_map_zoom_out_card_view);
        mZoomOutCardView.setOnClickListener(this::zoomOut);
        mShowCurrentLocationCardView = mView.findViewById(R.id.fragment_map_show_current_location_card_view);
        mShowCurrentLocationCardView.setOnClickListener(this::centerOnLocation);
        // Assigning this is what later makes the identity check in onResume see the view as set
        // up.
        mUserBottomSheet = mView.findViewById(R.id.fragment_map_user_bottom_sheet);
        // The sheet calls these for the user it is showing. Each action that navigates away first
        // hides the sheet and then passes the user as a serializable under BUNDLE_USER.
        mUserBottomSheet.setDialogCallback(
                new UserBottomSheet.BottomSheetCallback() {

                    @Override
                    public void timerFinished(User user) {
                        // The timer can end after the fragment has left its activity; in that case
                        // no alert is shown.
                        if (getActivity() != null) {
                            TopAlert.showSuccess(
                                    getActivity(),
                                    getString(R.string.fragment_map_get_location_by_push_success, user.name)
                            );
                        }
                    }

                    @Override
                    public void showStatistics(User user) {
                        mUserBottomSheet.hide();
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("BUNDLE_USER", user);
                        getNavigation().navigate(R.id.action_fragment_map_to_fragment_location_statistics, bundle, null);
                    }

                    @Override
                    public void update(User user) {
                        // Users with restricted location get the unavailable dialog and no push
                        // request is sent.
                        if (user.isLocationRestricted()) {
                            FeatureUnavailableDialog dialog = new FeatureUnavailableDialog();
                            dialog.show(getChildFragmentManager(), FeatureUnavailableDialog.TAG);
                        } else {
                            // Each tap adds another observer to the returned LiveData, tied to the
                            // view lifecycle. The loader stays visible while the status is 1. On
                            // status 2 the sheet's timer starts; it ends in timerFinished unless a
                            // pushed update stops it first in processLocationUpdatedPushWithUser.
                            mViewModel.getLocationByPush(user.id).observe(
                                    getViewLifecycleOwner(),
                                    resource -> {
                                        TopAlert.showLoading(getActivity(), resource.status == 1);
                                        if (resource.status == 2) {
                                            mUserBottomSheet.startLocationUpdateTimer(user);
                                        }
                                    }
                            );

                        }
                    }

                    @Override
                    public void editPlaces(User user) {
                        mUserBottomSheet.hide();
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("BUNDLE_USER", user);
                        getNavigation().navigate(R.id.action_fragment_map_to_fragment_add_places_to_user, bundle, null);
                    }

                    @Override
                    public void showHistory(User user) {
                        mUserBottomSheet.hide();
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("BUNDLE_USER", user);
                        getNavigation().navigate(R.id.action_fragment_map_to_fragment_location_history, bundle, null);
                    }

                    @Override
                    public void buildRoute(User user) {
                        // The route starts from the current location marker, so this needs a
                        // location fix to have arrived first; before that the tap does nothing.
                        if (mLocationMarker == null) {
                            return;
                        }
                        // For example, a marker at 52.5,13.4 and a user at 48.1,11.6 give
                        // saddr=52.5,13.4&daddr=48.1,11.6, which is then opened by any app that
                        // handles the URI.
                        Intent intent = new Intent(
                                Intent.ACTION_VIEW,
                                Uri.parse(
                                        "http://maps.google.com/maps?" +
                                        "saddr=" + mLocationMarker.getPosition().latitude + "," + mLocationMarker.getPosition().longitude + "&" +
                                        "daddr=" + user.latitude + "," + user.longitude
                                )
                        );
                        startActivity(intent);
                    }

                }
        );
        mPlaceBottomSheet = mView.findViewById(R.id.fragment_map_place_bottom_sheet);
        // Called last, so the views the map callbacks use are already bound when onMapReady fires.
        initMap();
    }

    private void initMap() {
        // A new map fragment is made for each view; replace swaps out anything already hosted in
        // the container.
        SupportMapFragment mapFragment = new SupportMapFragment();
        FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
        transaction.replace(R.id.fragment_map_container, mapFragment);
        transaction.commit();
        // The loader stays up until onMapReady hides it.
        TopAlert.showLoading(getActivity(), true);
        // onMapReady is called back once the map is ready to use.
        mapFragment.getMapAsync(this);
    }

    // HANDLERS
    private void zoomIn(View view) {
        // Taps made before the map is ready do not move the camera. The zoom-in update is built
        // through the factory's delegate, and its checked RemoteException is rethrown as the
        // unchecked RuntimeRemoteException.
        if (mGoogleMap != null) {
            CameraUpdate cameraUpdate;
            try {
                cameraUpdate = new CameraUpdate(CameraUpdateFactory.delegate().zoomIn());
            } catch (RemoteException exception) {
                throw new RuntimeRemoteException(exception);
            }
            mGoogleMap.animateCamera(cameraUpdate);
        }
        // Reclusters for the new zoom level; the camera idle listener from setupMap also
        // reclusters once the animation ends.
        if (mClusterManager != null) {
            mClusterManager.cluster();
        }
    }

    /**
     * Mirrors zoomIn with a one-step zoom out; before the map is ready only the recluster can run.
     */
    private void zoomOut(View view) {
        if (mGoogleMap != null) {
            CameraUpdate cameraUpdate;
            try {
                cameraUpdate = new CameraUpdate(CameraUpdateFactory.delegate().zoomOut());
            } catch (RemoteException exception) {
                throw new RuntimeRemoteException(exception);
            }
            mGoogleMap.animateCamera(cameraUpdate);
        }
        if (mClusterManager != null) {
            mClusterManager.cluster();
        }
    }

    /**
     * Does on demand what the spinner listener in setupMap does on selection: position 0 loads
     * friends, 1 loads places, and any other position does nothing. Each call adds another
     * observer to the LiveData the view model returns.
     */
    private void switchDisplayedContent(View view) {
        if (mDisplayedContentSpinner.getSelectedItemPosition() == 0) {
            mViewModel.getFriends().observe(
                    getViewLifecycleOwner(),
                    this::onGetFriends
            );
        } else if (mDisplayedContentSpinner.getSelectedItemPosition() == 1) {
            mViewModel.getPlaces().observe(
                    getViewLifecycleOwner(),
                    this::onGetPlaces
            );
        }
    }

    /**
     * Does nothing until both the map and a first location fix exist.
     */
    private void centerOnLocation(View view) {
        if (mLocationMarker != null && mGoogleMap != null) {
            LatLng latLng = mLocationMarker.getPosition();
            mGoogleMap.animateCamera(CameraUpdateFactory.newLatLngZoom(latLng, DEFAULT_ZOOM));
        }
    }

    /**
     * Statuses other than 2, such as the loading value posted in requestCurrentLocation, are
     * ignored.
     */
    private void showCurrentLocation(Resource<Location> resource) {
        // status 2: location received
        if (resource.status == 2) {
            LatLng latLng = new LatLng(resource.data.getLatitude(), resource.data.getLongitude());
            // The first fix creates the marker and moves the camera to it. Later fixes only move
            // the marker, so the user's own panning is left alone.
            if (mLocationMarker == null) {
                Drawable markerDrawable = getContext().getResources().getDrawable(R.drawable.location_marker, null);
                // The cast requires location_marker to be a bitmap-backed drawable.
                Bitmap markerBitmap = ((BitmapDrawable) markerDrawable).getBitmap();
                // Scales the icon to a square image_size_xxmedium on each side, without filtering.
                Bitmap bitmapIcon = Bitmap.createScaledBitmap(
                        markerBitmap,
                        getContext().getResources().getDimensionPixelSize(R.dimen.image_size_xxmedium),
                        getContext().getResources().getDimensionPixelSize(R.dimen.image_size_xxmedium),
                        false
                );
                BitmapDescriptor descriptor = BitmapDescriptorFactory.fromBitmap(bitmapIcon);
                MarkerOptions markerOptions = new MarkerOptions();
                markerOptions.position(latLng);
                markerOptions.icon(descriptor);
                mLocationMarker = mGoogleMap.addMarker(markerOptions);
                mGoogleMap.animateCamera(CameraUpdateFactory.newLatLngZoom(latLng, DEFAULT_ZOOM));
            } else {
                mLocationMarker.setPosition(latLng);
            }
        }
    }

    private void requestCurrentLocation() {
        // Clearing the reference makes the next fix take the first-fix path in
        // showCurrentLocation, which creates a marker and recenters the camera.
        mLocationMarker = null;
        // Coarse and fine location are both required, and on Android Q and later background
        // location is required as well; if any is missing, the permissions dialog is shown
        // instead.
        if (androidx.core.content.ContextCompat.checkSelfPermission(getContext(), android.Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED &&
            androidx.core.content.ContextCompat.checkSelfPermission(getContext(), android.Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED &&
            (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q || androidx.core.content.ContextCompat.checkSelfPermission(getContext(), android.Manifest.permission.ACCESS_BACKGROUND_LOCATION) == PackageManager.PERMISSION_GRANTED)) {
            Context context = getContext();
            // A fresh LiveData per request means observers and values from earlier requests are
            // not reused; the loading value is posted before the service starts.
            LocalLocationService.locationData = new MutableLiveData<>();
            LocalLocationService.locationData.postValue(Resource.loading());
            // restart the location service if it is already running
            if (LocalLocationService.serviceIntent != null) {
                // Stops a service started by an earlier request so that the new start below begins
                // from scratch.
                context.stopService(LocalLocationService.serviceIntent);
            }
            LocalLocationService.serviceIntent = new Intent(context, LocalLocationService.class);
            // From Android O on, a start made while the app is not in the foreground goes through
            // startForegroundService.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && !ServiceUtils.isAppInForeground(context)) {
                context.startForegroundService(LocalLocationService.serviceIntent);
            } else {
                context.startService(LocalLocationService.serviceIntent);
            }
            // Observed with the view lifecycle, so the location observer goes away with the view.
            LocalLocationService.locationData.observe(getViewLifecycleOwner(), this::showCurrentLocation);
            return;
        }
        showLocationPermissionsDialog();
    }

    /**
     * Skipping does nothing. Opening settings leaves the app, and onResume asks for the location
     * again on return.
     */
    private void showLocationPermissionsDialog() {
        LocationPermissionsDialog dialog = new LocationPermissionsDialog();
        dialog.listener = new LocationPermissionsDialog.LocationPermissionsListener() {

            @Override
            public void onSkip() {}

            @Override
            public void onOpenSettings() {
                openLocationSettings();
            }

        };
        // This tag is what onResume checks to avoid requesting the location while the dialog is
        // open.
        dialog.show(getChildFragmentManager(), LocationPermissionsDialog.TAG);
    }

    @BottomNavAction(elementId = R.id.bottom_nav_contacts)
    public void onContactsClick() {
        // Each bottom navigation action navigates from the map without arguments.
        getNavigation().navigate(R.id.action_fragment_map_to_fragment_contacts, null, null);
    }

    @BottomNavAction(elementId = R.id.bottom_nav_profile)
    public void onProfileClick() {
        getNavigation().navigate(R.id.action_fragment_map_to_fragment_profile, null, null);
    }

    @BottomNavAction(elementId = R.id.bottom_nav_notifications)
    public void onNotificationsClick() {
        getNavigation().navigate(R.id.action_fragment_map_to_fragment_notifications, null, null);
    }

    /**
     * Shown when the friends request returns status 3; it greets with the view model's name and
     * offers a shortcut to the device details screen.
     */
    private void showWelcomeDialog() {
        WelcomeDialogFragment dialog = new WelcomeDialogFragment();
        dialog.name = mViewModel.getName();
        dialog.listener = new WelcomeDialogFragment.WelcomeListener() {

            @Override
            public void onLocateFriendOnceClick(View view) {
                getNavigation().navigate(R.id.action_fragment_map_to_fragment_device_details, null, null);
            }

        };
        dialog.show(getChildFragmentManager(), WelcomeDialogFragment.TAG);
    }

    /**
     * The places list is made visible and the loader hidden for every status; status 1 then shows
     * the loader again.
     */
    public final void onGetPlaces(Resource<List<MapChipItem>> resource) {
        mFriendsRecyclerView.setVisibility(View.GONE);
        mPlacesRecyclerView.setVisibility(View.VISIBLE);
        TopAlert.showLoading(getActivity(), false);
        // status 1: loading, 2: success
        if (resource.status == 2) {
            // On each success a new adapter is built. addPlace opens the place editor. showPlace
            // moves the camera to the place and opens its info window when the renderer has a
            // marker for it, and opens the place sheet even while the map is not ready.
            mPlaceAdapter = new PlaceAdapter(resource.data);
            mPlaceAdapter.setActionsListener(new PlaceAdapter.ActionsListener() {

                @Override
                public void addPlace() {
                    getNavigation().navigate(R.id.action_fragment_map_to_fragment_add_edit_place, null, null);
                }

                @Override
                public void showPlace(MapChipItem item) {
                    if (mGoogleMap != null) {
                        if (item.getLatLng() != null) {
                            mGoogleMap.animateCamera(CameraUpdateFactory.newLatLngZoom(item.getLatLng(), DEFAULT_ZOOM));
                            Marker marker = mMarkerRenderer.getMarker(item);
                            if (marker != null) {
                                marker.showInfoWindow();
                            }
                        }
                    }
                    mPlaceBottomSheet.showPlace(item);
                }

            });
            mPlacesRecyclerView.setAdapter(mPlaceAdapter);
            if (mClusterManager != null) {
                // Removes the friend or place markers from the previous result before the new ones
                // are added.
                mClusterManager.clearItems();
            }
            // While the map is still loading, or when this value is null, the method returns before
            // any items are added. The cluster manager has already been cleared just above, so the
            // map stays empty until the next result arrives.
            if (mGoogleMap == null || mGoogleMap.getProjection().getVisibleRegion().latLngBounds == null) {
                return;
            }
            // Places without coordinates still appear in the list but get no marker.
            for (MapChipItem item : resource.data) {
                if (item.getLatLng() != null) {
                    mClusterManager.addItem(item);
                }
            }
            if (mClusterManager != null) {
                mClusterManager.cluster();
            }
        } else if (resource.status == 1) {
            TopAlert.showLoading(getActivity(), true);
        }
    }

    /**
     * Only status 2 opens the alert dialog. A URL from the alert opens in the browser, and closing
     * it does nothing more.
     */
    private void onGetUserAlert(Resource<AlertItem> resource) {
        if (resource.status == 2) {
            AlertDialogFragment dialog = new AlertDialogFragment();
            dialog.alert = resource.data;
            dialog.listener = new AlertDialogFragment.AlertListener() {

                @Override
                public void onOpenUrl(String url) {
                    openUrlInBrowser(url);
                }

                @Override
                public void onClose() {

                }

            };
            dialog.show(getChildFragmentManager(), AlertDialogFragment.TAG);
        }
    }

    /**
     * Hands the URL to whichever activity handles an ACTION_VIEW intent for it.
     */
    public final void openUrlInBrowser(String url) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        startActivity(intent);
    }

    /**
     * Order matters here: the cluster manager needs the map, the renderer needs both, and marker
     * taps are routed to the cluster manager so it can handle cluster and item clicks.
     */
    private void setupMap() {
        checkGpsSettings();
        mClusterManager = new ClusterManager<>(getActivity(), mGoogleMap);
        mMarkerRenderer = new MarkerRenderer(getActivity(), mGoogleMap, mClusterManager);
        mClusterManager.setRenderer(mMarkerRenderer);
        mGoogleMap.setOnMarkerClickListener(mClusterManager);
        // The night style applies only when the UI mode's night bits equal UI_MODE_NIGHT_YES;
        // otherwise the default style stays.
        if ((getContext().getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES) {
            mGoogleMap.setMapStyle(
                    MapStyleOptions.loadRawResourceStyle(getContext(), R.raw.map_night_mode)
            );
        }
        // Reclusters after every pan, pinch or animated camera move.
        mGoogleMap.setOnCameraIdleListener(
                () -> mClusterManager.cluster()
        );
        mGoogleMap.getUiSettings().setMapToolbarEnabled(false);
        // The selection listener is attached only once the map exists, so the list handlers can
        // place markers as soon as they run.
        mDisplayedContentSpinner.setOnItemSelectedListener(
                new AdapterView.OnItemSelectedListener() {

                    @Override
                    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                        if (position == 0) {
                            mViewModel.getFriends().observe(
                                    getViewLifecycleOwner(),
                                    MapFragment.this::onGetFriends
                            );
                        } else if (position == 1) {
                            mViewModel.getPlaces().observe(
                                    getViewLifecycleOwner(),
                                    MapFragment.this::onGetPlaces
                            );
                        }
                    }

                    @Override
                    public void onNothingSelected(AdapterView<?> parent) {}

                }
        );
        // The first load shows friends, matching spinner position 0.
        mViewModel.getFriends().observe(
                getViewLifecycleOwner(),
                this::onGetFriends
        );
        // The location service and the push subscription start last, after the cluster manager and
        // spinner are ready.
        requestCurrentLocation();
        subscribeForLocationUpdatedPushes();
    }

    private void subscribeForLocationUpdatedPushes() {
        // A shared stream of incoming push messages, observed only while the view lives.
        FirebaseService.messages.observe(
                getViewLifecycleOwner(),
                this::processLocationUpdatedPush
        );
    }

    /**
     * Only LOCATION_UPDATED messages not yet handled are processed. The user id "-1" is handled at
     * once, using the name carried in the push, and friends are reloaded if they are shown. Any
     * other id fetches the user first, and the message is marked handled only when that fetch
     * succeeds, so another delivery before then starts another fetch.
     */
    private void processLocationUpdatedPush(PushMessage push) {
        if (push.type == PushType.LOCATION_UPDATED) {
            if (!push.handled) {
                if (push.userId.equals("-1")) {
                    push.handled = true;
                    TopAlert.showAlert(getActivity(), getString(R.string.push_location_updated_title, push.userName));
                    if (mDisplayedContentSpinner.getSelectedItemPosition() == 0) {
                        mViewModel.getFriends().observe(
                                getViewLifecycleOwner(),
                                this::onGetFriends
                        );
                    }
                } else {
                    mViewModel.getUser(push.userId).observe(
                            getViewLifecycleOwner(),
                            resource -> processLocationUpdatedPushWithUser(push, resource)
                    );
                }
            }
        }
    }

    /**
     * On success, updateUserById swaps the friend's entry in the list and returns the previous
     * object. Its timer is stopped so timerFinished does not also fire. When friends are shown,
     * the sheet is reopened with the fresh data and the marker is redrawn.
     */
    private void processLocationUpdatedPushWithUser(PushMessage push, Resource<User> resource) {
        if (resource.status == 2) {
            push.handled = true;
            TopAlert.showAlert(getActivity(), getString(R.string.push_location_updated_title, resource.data.name));
            User replacedUser = mFriendAdapter.updateUserById(resource.data.id, resource.data);
            mUserBottomSheet.stopLocationUpdateTimer(replacedUser);
            if (mDisplayedContentSpinner.getSelectedItemPosition() == 0) {
                mUserBottomSheet.hide();
                mUserBottomSheet.showUser(mLocationMarker != null ? mLocationMarker.getPosition() : null, resource.data);
                redrawUserMarker(replacedUser, resource.data);
            }
        }
    }

    /**
     * Only the GPS provider is checked; when it is off, the dialog offers to open the location
     * settings.
     */
    public void checkGpsSettings() {
        LocationManager locationManager = (LocationManager) getContext().getSystemService(Context.LOCATION_SERVICE);
        if (!locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
            GpsDisabledDialog dialog = new GpsDisabledDialog();
            dialog.listener = () -> openLocationSettings();
            dialog.show(getChildFragmentManager(), GpsDisabledDialog.TAG);
        }
    }

    /**
     * Opens the system location source settings; returning from them triggers onResume.
     */
    private void openLocationSettings() {
        Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
        startActivity(intent);
    }

    /**
     * Hides the loader that initMap showed, stores the map, and then completes the set-up.
     */
    @Override
    public void onMapReady(@NonNull GoogleMap googleMap) {
        TopAlert.showLoading(getActivity(), false);
        mGoogleMap = googleMap;
        setupMap();
    }

    /**
     * The friends list is made visible and the loader hidden for every status; statuses 1 and 3
     * then show the loader or the welcome dialog.
     */
    public final void onGetFriends(Resource<List<User>> resource) {
        mPlacesRecyclerView.setVisibility(View.GONE);
        mFriendsRecyclerView.setVisibility(View.VISIBLE);
        TopAlert.showLoading(getActivity(), false);
        // status 1: loading, 2: success, 3: error
        if (resource.status == 2) {
            // On each success a new adapter is built. addFriend opens the user search. showFriend
            // moves the camera to the friend and opens the marker's info window when there is one,
            // and always opens the user sheet.
            mFriendAdapter = new FriendAdapter(resource.data);
            mFriendAdapter.setActionsListener(new FriendAdapter.ActionsListener() {

                @Override
                public void addFriend() {
                    getNavigation().navigate(R.id.action_fragment_map_to_fragment_search_user, null, null);
                }

                @Override
                public void showFriend(User user) {
                    if (mGoogleMap != null) {
                        if (user.getLatLng() != null) {
                            mGoogleMap.animateCamera(CameraUpdateFactory.newLatLngZoom(user.getLatLng(), DEFAULT_ZOOM));
                            Marker marker = mMarkerRenderer.getMarker(user);
                            if (marker != null) {
                                marker.showInfoWindow();
                            }
                        }
                    }
                    mUserBottomSheet.showUser(mLocationMarker != null ? mLocationMarker.getPosition() : null, user);
                }

            });
            mFriendsRecyclerView.setAdapter(mFriendAdapter);
            if (mClusterManager != null) {
                mClusterManager.clearItems();
            }
            // As with places, the markers cleared above stay cleared while the map is not ready.
            if (mGoogleMap == null || mGoogleMap.getProjection().getVisibleRegion().latLngBounds == null) {
                return;
            }
            for (User user : resource.data) {
                // Friends without coordinates stay in the list but get no marker.
                if (user.getLatLng() != null) {
                    mClusterManager.addItem(user);
                }
            }
            if (mClusterManager != null) {
                mClusterManager.cluster();
            }
            // A friend id passed in the arguments focuses the map and sheet on that friend once.
            // The argument is then removed, so later reloads of the list do not focus on it again.
            if (getArguments() != null) {
                String userId = getArguments().getString("BUNDLE_USER_ID");
                if (userId != null) {
                    for (User friend : resource.data) {
                        // Reads the same argument value as userId above; comparing on the friend's
                        // id means a null friend id would throw here.
                        if (friend.id.equals(getArguments().getString("BUNDLE_USER_ID"))) {
                            if (mGoogleMap != null) {
                                if (friend.getLatLng() != null) {
                                    mGoogleMap.animateCamera(CameraUpdateFactory.newLatLngZoom(friend.getLatLng(), DEFAULT_ZOOM));
                                }
                            }
                            mUserBottomSheet.showUser(mLocationMarker != null ? mLocationMarker.getPosition() : null, friend);
                            break;
                        }
                    }
                    getArguments().remove("BUNDLE_USER_ID");
                }
            }
        } else if (resource.status == 3) {
            // Status 3 opens the welcome dialog.
            showWelcomeDialog();
        } else if (resource.status == 1) {
            TopAlert.showLoading(getActivity(), true);
        }
    }

    /**
     * The old user object is removed from the clustering algorithm between the lock and unlock
     * calls, and a finally block makes sure unlock runs even if the removal throws. The new user
     * is then added as a separate item, so both objects must identify the same friend for the
     * marker to be replaced rather than doubled.
     */
    private void redrawUserMarker(User oldUser, User newUser) {
        if (mClusterManager != null) {
            // The item is removed from the wrapped algorithm directly while the adapter is locked.
            // No recluster is called here; the camera move below ends in the idle listener, which
            // reclusters and so redraws the change. If the new user has no coordinates, no move is
            // made.
            ScreenBasedAlgorithmAdapter algorithm = mClusterManager.clusterAlgorithm;
            algorithm.lock();
            try {
                algorithm.wrapped.removeItem(oldUser);
            } finally {
                algorithm.unlock();
            }
            mClusterManager.addItem(newUser);
        }
        if (mGoogleMap != null) {
            if (newUser.getLatLng() != null) {
                mGoogleMap.animateCamera(CameraUpdateFactory.newLatLngZoom(newUser.getLatLng(), DEFAULT_ZOOM));
            }
        }
    }


    // Entry points for the click classes of app/dialog
    public static void onZoomInClick(MapFragment fragment, View view) {
        // Routes to the private handlers, which keep their own null checks on the map and the
        // cluster manager.
        fragment.zoomIn(view);
    }

    public static void onZoomOutClick(MapFragment fragment, View view) {
        fragment.zoomOut(view);
    }

    /** The location permissions request's answer, under the name app/core's merged callbacks use (fragment is the map). */
    public static class PermissionsListener { public MapFragment fragment; }
}
