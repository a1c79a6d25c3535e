/*
 * Screen for creating a new place or editing an existing one: the user names it, picks or uploads
 * an icon, drags a marker on a Google map and sets a radius shown as a circle. Inflating the view
 * reads an optional place from the arguments, wires the seek bar and adds a map fragment. Only
 * when the map reports ready are the fields filled and the confirm button bound to either the
 * create or the update path, depending on whether a place was passed. The marker, circle and
 * radius are shared fields that the seek bar, the drag listener and drawCircle keep in step.
 * Confirming chains LiveData calls on the view model: an icon without a URL is uploaded first,
 * then the place is created or updated, and on create an optional user from the arguments is
 * attached before navigating.
 */
package find.my.device.presentation.ui.add_edit_place;

import android.Manifest;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.BitmapDescriptor;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.Circle;
import com.google.android.gms.maps.model.CircleOptions;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MapStyleOptions;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;

import app.dialog.ChoosePhotoDialog;
import files.FileParts;

import find.my.device.R;
import find.my.device.presentation.ui._base.BaseFragment;
import find.my.device.presentation.views.top_alert.TopAlert;

import java.io.File;

import app.model.MapChipItem;

import model.User;
import app.data.Resource;

// Resource status values used below: 2 = success, 4 = error
public class AddEditPlaceFragment extends BaseFragment implements OnMapReadyCallback {

    /**
     * Returned by getFragmentTag.
     */
    public static final String TAG = AddEditPlaceFragment.class.getName();

    /**
     * Zoom level used each time drawPlaceMarker centres the camera on the marker.
     */
    private static final int DEFAULT_ZOOM = 15;

    private View mView;
    private ImageView mBackImageView;
    private TextView mTitleTextView;
    private Button mConfirmButton;
    private EditText mPlaceNameEditText;
    private RecyclerView mPlaceIconsRecyclerView;
    private TextView mRadiusTextView;
    private SeekBar mRadiusSeekBar;
    private GoogleMap mGoogleMap;
    private PlaceIconAdapter mPlaceIconAdapter;
    /**
     * Draggable marker whose position is read as the place's coordinates when the form is
     * confirmed; the drag listener replaces it with the dragged marker.
     */
    private Marker mPlaceLocationMarker;
    /**
     * Circle currently drawn around the marker; drawCircle removes it before adding a new one, so
     * only one radius circle is on the map.
     */
    private Circle mPlaceRadiusCircle;

    /**
     * Radius in metres, from 400 to 2000 through the seek bar; both the seek bar listener and
     * drawCircle write it.
     */
    private int mPlaceRadius;

    /**
     * Stays null in create mode; a place passed under BUNDLE_PLACE switches the screen to edit
     * mode.
     */
    private MapChipItem mPlace = null;

    private AddEditPlaceViewModel mViewModel;

    @Override
    public String getFragmentTag() {
        return TAG;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.fragment_add_edit_place, container, false);

        // Arguments are optional, so a missing or empty bundle leaves mPlace null and the screen
        // creates a new place.
        if (getArguments() != null && !getArguments().isEmpty()) {
            if (getArguments().getSerializable("BUNDLE_PLACE") != null) {
                mPlace = (MapChipItem) getArguments().getSerializable("BUNDLE_PLACE");
            }
        }

        // The view model is scoped to this fragment, so it survives configuration changes together
        // with the fragment.
        mViewModel = new ViewModelProvider(this).get(AddEditPlaceViewModel.class);
        initViews();
        return mView;
    }

    private void initViews() {
        mBackImageView = mView.findViewById(R.id.fragment_add_edit_place_back_image_view);
        mBackImageView.setOnClickListener(this::onBackClicked);
        mTitleTextView = mView.findViewById(R.id.fragment_add_edit_place_title_text_view);
        mConfirmButton = mView.findViewById(R.id.fragment_add_edit_place_confirm_button);
        mPlaceNameEditText = mView.findViewById(R.id.fragment_add_edit_place_name_edit_text);
        mPlaceIconsRecyclerView = mView.findViewById(R.id.fragment_add_edit_place_icons_recycler_view);
        mPlaceIconsRecyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        mRadiusTextView = mView.findViewById(R.id.fragment_add_edit_place_radius_current_text_view);
        mRadiusSeekBar = mView.findViewById(R.id.fragment_add_edit_place_radius_seek_bar);
        // The bar runs from 0 to 1600 and 400 is added to its progress, giving radii from 400 m to
        // 2000 m.
        mRadiusSeekBar.setMax(1200 + 400);
        mRadiusSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Example: progress 0 gives 400 m, progress 1600 gives 2000 m; the circle is
                // redrawn on every change, including changes made in code through setProgress.
                mPlaceRadius = mRadiusSeekBar.getProgress() + 400;
                mRadiusTextView.setText(getString(R.string.fragment_add_edit_place_radius_current, String.valueOf(mPlaceRadius)));
                drawCircle(mPlaceRadius);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });

        // The map is set up last; filling the fields waits for onMapReady.
        initMap();
    }

    private void initMap() {
        SupportMapFragment mapFragment = new SupportMapFragment();

        FragmentManager fm = getChildFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        ft.add(R.id.fragment_add_edit_place_map_container, mapFragment);
        ft.commit();

        // Asynchronous: onMapReady runs later and calls fillViews, so the adapter and confirm
        // listener do not exist until the map has loaded.
        mapFragment.getMapAsync(this);
    }

    /**
     * Runs once from onMapReady, so mGoogleMap is set and drawPlaceMarker can draw.
     */
    private void fillViews() {
        if (mPlace != null) {
            mTitleTextView.setText(mPlace.title);
            mConfirmButton.setText(R.string.fragment_add_edit_place_save);
            mPlaceNameEditText.setText(mPlace.title);
            // The place's order field is used as its radius in metres.
            mPlaceRadius = mPlace.order;
            // setProgress fires the seek bar listener, which recomputes mPlaceRadius from progress
            // plus 400 and redraws the circle.
            mRadiusSeekBar.setProgress(mPlaceRadius - 400);
            drawPlaceMarker(mPlace.getLatLng());
            mConfirmButton.setOnClickListener(this::updatePlaceFromForm);
        } else {
            mTitleTextView.setText(R.string.fragment_add_edit_place_add_title);
            mConfirmButton.setText(R.string.fragment_add_edit_place_create);
            // Progress 400 plus the 400 offset starts a new place at an 800 m radius, which
            // drawPlaceMarker then draws around the last saved position.
            mRadiusSeekBar.setProgress(400);
            drawPlaceMarker(mViewModel.getLastPosition());
            mConfirmButton.setOnClickListener(this::createPlaceFromForm);
        }

        // Only a non-empty existing icon URL is handed to the adapter; otherwise it gets null.
        String oldIconUrl = null;
        if (mPlace != null && mPlace.iconUrl != null && !mPlace.iconUrl.isEmpty()) {
            oldIconUrl = mPlace.iconUrl;
        }

        // Built after the map is ready; tapping its add action opens the photo source dialog.
        mPlaceIconAdapter = new PlaceIconAdapter(oldIconUrl);
        mPlaceIconAdapter.setActionListener(this::showChoosePhotoDialog);
        mPlaceIconsRecyclerView.setAdapter(mPlaceIconAdapter);
    }

    private void createPlaceFromForm(View view) {
        // Name, coordinates and radius are read once at click time, so later edits do not change
        // the request that the asynchronous calls send.
        String name = mPlaceNameEditText.getText().toString();
        double latitude = mPlaceLocationMarker.getPosition().latitude;
        double longitude = mPlaceLocationMarker.getPosition().longitude;
        int radius = mPlaceRadius;

        // An empty name stops here with an error and no request is made.
        if (mPlaceNameEditText.getText().toString().isEmpty()) {
            TopAlert.showError(getActivity(), getString(R.string.fragment_add_edit_place_name_error));
        } else if (mPlaceIconAdapter.getSelectedIcon().url == null || mPlaceIconAdapter.getSelectedIcon().url.isEmpty()) {
            // A selected icon without a URL is a local bitmap: it is written to a file and
            // uploaded first, and the URL in the upload result becomes the place's icon.
            File file = FileParts.createFile(getContext(), mPlaceIconAdapter.getSelectedIcon().bitmap);
            mViewModel.uploadFile(file)
                    .observe(getViewLifecycleOwner(), resource -> {
                        if (resource.status == 2) {
                            // Creation starts only after the upload succeeds; an upload error
                            // shows its message and creates nothing.
                            mViewModel.createPlace(name, resource.data, latitude, longitude, radius).observe(getViewLifecycleOwner(), createResource -> {
                                if (createResource.status == 2) {
                                    // When a user was passed in, the new place id from the create
                                    // result is used to attach that user to the place.
                                    if (getArguments() != null && !getArguments().isEmpty() && getArguments().getSerializable("BUNDLE_USER") != null) {
                                        User user = (User) getArguments().getSerializable("BUNDLE_USER");
                                        mViewModel.addUserToPlace(user.id, createResource.data).observe(getViewLifecycleOwner(), userResource -> {
                                            // Success and error both show the success alert and
                                            // open the map for that user, so a failed attach does
                                            // not block navigation.
                                            if (userResource.status == 2 || userResource.status == 4) {
                                                TopAlert.showSuccess(getActivity(), getString(R.string.fragment_add_edit_place_create_success));
                                                Bundle arguments = new Bundle();
                                                arguments.putString("BUNDLE_USER_ID", user.id);
                                                getNavigation().navigate(R.id.fragment_map, arguments, null);
                                            }
                                        });
                                    } else {
                                        TopAlert.showSuccess(getActivity(), getString(R.string.fragment_add_edit_place_create_success));
                                        // Without a user argument the screen just returns to the
                                        // previous one.
                                        getNavigation().popBackStack();
                                    }
                                } else if (createResource.status == 4) {
                                    TopAlert.showError(getActivity(), createResource.message);
                                }
                            });
                        } else if (resource.status == 4) {
                            TopAlert.showError(getActivity(), resource.message);
                        }
                    });
        } else {
            // The selected icon already has a URL, so the place is created directly without an
            // upload.
            mViewModel.createPlace(name, mPlaceIconAdapter.getSelectedIcon().url, latitude, longitude, radius).observe(getViewLifecycleOwner(), resource -> {
                if (resource.status == 2) {
                    if (getArguments() != null && !getArguments().isEmpty() && getArguments().getSerializable("BUNDLE_USER") != null) {
                        User user = (User) getArguments().getSerializable("BUNDLE_USER");
                        mViewModel.addUserToPlace(user.id, resource.data).observe(getViewLifecycleOwner(), userResource -> {
                            if (userResource.status == 2 || userResource.status == 4) {
                                TopAlert.showSuccess(getActivity(), getString(R.string.fragment_add_edit_place_create_success));
                                Bundle arguments = new Bundle();
                                arguments.putString("BUNDLE_USER_ID", user.id);
                                getNavigation().navigate(R.id.fragment_map, arguments, null);
                            }
                        });
                    } else {
                        TopAlert.showSuccess(getActivity(), getString(R.string.fragment_add_edit_place_create_success));
                        getNavigation().popBackStack();
                    }
                } else if (resource.status == 4) {
                    TopAlert.showError(getActivity(), resource.message);
                }
            });
        }
    }

    /**
     * Mirrors createPlaceFromForm, but updates the place from mPlace and always returns to the
     * previous screen on success; it is bound only in edit mode, where mPlace is set.
     */
    private void updatePlaceFromForm(View view) {
        String name = mPlaceNameEditText.getText().toString();
        double latitude = mPlaceLocationMarker.getPosition().latitude;
        double longitude = mPlaceLocationMarker.getPosition().longitude;
        int radius = mPlaceRadius;

        if (mPlaceNameEditText.getText().toString().isEmpty()) {
            TopAlert.showError(getActivity(), getString(R.string.fragment_add_edit_place_name_error));
        } else if (mPlaceIconAdapter.getSelectedIcon().url == null || mPlaceIconAdapter.getSelectedIcon().url.isEmpty()) {
            File file = FileParts.createFile(getContext(), mPlaceIconAdapter.getSelectedIcon().bitmap);
            mViewModel.uploadFile(file)
                    .observe(getViewLifecycleOwner(), resource -> {
                        if (resource.status == 2) {
                            // The place id comes from the place passed in the arguments; the icon
                            // URL is the one returned by the upload.
                            mViewModel.updatePlace(mPlace.uniqueId, name, resource.data, latitude, longitude, radius).observe(getViewLifecycleOwner(), updateResource -> {
                                if (updateResource.status == 2) {
                                    TopAlert.showSuccess(getActivity(), getString(R.string.fragment_add_edit_place_update_success));
                                    getNavigation().popBackStack();
                                } else if (updateResource.status == 4) {
                                    TopAlert.showError(getActivity(), updateResource.message);
                                }
                            });
                        } else if (resource.status == 4) {
                            TopAlert.showError(getActivity(), resource.message);
                        }
                    });
        } else {
            // The selected icon already has a URL, so the update is sent without an upload.
            mViewModel.updatePlace(mPlace.uniqueId, name, mPlaceIconAdapter.getSelectedIcon().url, latitude, longitude, radius).observe(getViewLifecycleOwner(), updateResource -> {
                if (updateResource.status == 2) {
                    TopAlert.showSuccess(getActivity(), getString(R.string.fragment_add_edit_place_update_success));
                    getNavigation().popBackStack();
                } else if (updateResource.status == 4) {
                    TopAlert.showError(getActivity(), updateResource.message);
                }
            });
        }
    }

    /**
     * Returns to the previous screen without saving anything.
     */
    private void onBackClicked(View view) {
        getNavigation().popBackStack();
    }

    /**
     * Keeps the map, hides the map toolbar, applies the night style when the system is in night
     * mode, and then fills the form.
     */
    @Override
    public void onMapReady(GoogleMap googleMap) {
        mGoogleMap = googleMap;
        mGoogleMap.getUiSettings().setMapToolbarEnabled(false);
        // Masks uiMode down to its night bits before comparing.
        int nightMode = getContext().getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK;
        if (nightMode == Configuration.UI_MODE_NIGHT_YES) {
            mGoogleMap.setMapStyle(MapStyleOptions.loadRawResourceStyle(getContext(), R.raw.map_night_mode));
        }

        // Filling the form here means drawPlaceMarker always finds mGoogleMap set when it is
        // called from fillViews.
        fillViews();
    }

    private void drawPlaceMarker(LatLng placeLatLng) {
        // Nothing is drawn until the map is ready.
        if (mGoogleMap == null) {
            return;
        }
        // Clearing the map removes the previous marker and circle before the new ones are added.
        mGoogleMap.clear();
        // The marker drawable is cast to BitmapDrawable to get a bitmap for the marker icon.
        Bitmap markerIcon = ((BitmapDrawable) getContext().getResources().getDrawable(R.drawable.location_marker, null)).getBitmap();
        BitmapDescriptor locationIcon = BitmapDescriptorFactory.fromBitmap(markerIcon);
        // Draggable, so the user sets the place's location by dragging this marker.
        mPlaceLocationMarker = mGoogleMap.addMarker(new MarkerOptions().position(placeLatLng).icon(locationIcon).draggable(true));
        drawCircle(mPlaceRadius);
        mGoogleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(placeLatLng, DEFAULT_ZOOM));
        // Keeps the circle centred on the marker while it moves and after it is dropped.
        mGoogleMap.setOnMarkerDragListener(new GoogleMap.OnMarkerDragListener() {
            @Override
            public void onMarkerDragStart(Marker marker) {
            }

            @Override
            public void onMarkerDrag(Marker marker) {
                // Stores the dragged marker so that drawCircle and the confirm handlers read its
                // current position.
                mPlaceLocationMarker = marker;
                drawCircle(mPlaceRadius);
            }

            @Override
            public void onMarkerDragEnd(Marker marker) {
                mPlaceLocationMarker = marker;
                drawCircle(mPlaceRadius);
            }
        });
    }

    /**
     * Also stores the radius, so every redraw keeps mPlaceRadius equal to the radius on screen.
     */
    private void drawCircle(int radius) {
        mPlaceRadius = radius;
        if (mPlaceRadiusCircle != null) {
            mPlaceRadiusCircle.remove();
        }

        // Without a marker only the old circle is removed and no new one is drawn.
        if (mPlaceLocationMarker != null) {
            CircleOptions circleOptions = new CircleOptions();
            circleOptions.center(mPlaceLocationMarker.getPosition());
            circleOptions.radius(mPlaceRadius);
            circleOptions.strokeColor(getContext().getResources().getColor(R.color.accent));
            circleOptions.fillColor(getContext().getResources().getColor(R.color.accent_transparent));
            circleOptions.strokeWidth(2f);
            mPlaceRadiusCircle = mGoogleMap.addCircle(circleOptions);
        }
    }

    /**
     * Opens the source picker; gallery and camera each go through their own permission check
     * before a photo is taken.
     */
    private void showChoosePhotoDialog() {
        ChoosePhotoDialog dialog = new ChoosePhotoDialog();
        dialog.listener = new ChoosePhotoDialog.ChoosePhotoListener() {
            @Override
            public void onGalleryClick() {
                checkStoragePermissions();
            }

            @Override
            public void onCameraClick() {
                checkCameraPermissions();
            }
        };
        dialog.show(getChildFragmentManager(), ChoosePhotoDialog.TAG);
    }

    private void checkCameraPermissions() {
        // The camera is opened only if CAMERA is granted, and the decoded photo is added to the
        // adapter's icons.
        checkPermissions(Manifest.permission.CAMERA).observe(getViewLifecycleOwner(), permissions -> {
            if (isPermissionsGranted(permissions)) {
                getPhotoFromCamera().observe(getViewLifecycleOwner(), file -> {
                    Bitmap icon = null;
                    try {
                        // BitmapFactory.decodeFile returns null when the file cannot be decoded;
                        // exceptions are only printed.
                        icon = BitmapFactory.decodeFile(file.getAbsolutePath());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    mPlaceIconAdapter.addIcon(icon);
                });
            }
        });
    }

    private void checkStoragePermissions() {
        // The gallery is opened only if READ_EXTERNAL_STORAGE is granted.
        checkPermissions(Manifest.permission.READ_EXTERNAL_STORAGE).observe(getViewLifecycleOwner(), permissions -> {
            if (isPermissionsGranted(permissions)) {
                getPhotoFromGallery().observe(getViewLifecycleOwner(), file -> {
                    // A file that cannot be decoded adds no icon; the user is told instead.
                    Bitmap icon = null;
                    try {
                        icon = BitmapFactory.decodeFile(file.getAbsolutePath());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    if (icon != null) {
                        mPlaceIconAdapter.addIcon(icon);
                    } else {
                        TopAlert.showError(getActivity(), getString(R.string.fragment_add_edit_place_icon_error));
                    }
                });
            }
        });
    }

    // Handlers under the names the click dispatchers call them by
    public static void onBackClicked(AddEditPlaceFragment fragment, View view) { fragment.onBackClicked(view); }
    /**
     * Runs the update path on the given fragment.
     */
    public static void onUpdatePlaceClicked(AddEditPlaceFragment fragment, View view) { fragment.updatePlaceFromForm(view); }
    /**
     * Runs the create path on the given fragment.
     */
    public static void onCreatePlaceClicked(AddEditPlaceFragment fragment, View view) { fragment.createPlaceFromForm(view); }
    /**
     * Same outcome as the add-user callback inside createPlaceFromForm: success or error shows the
     * success alert and opens the map with the user's id.
     */
    public static void onPlaceSaved(AddEditPlaceFragment fragment, User user, Resource userResource) {
        if (userResource.status == 2 || userResource.status == 4) {
            TopAlert.showSuccess(fragment.getActivity(), fragment.getString(R.string.fragment_add_edit_place_create_success));
            Bundle arguments = new Bundle();
            arguments.putString("BUNDLE_USER_ID", user.id);
            fragment.getNavigation().navigate(R.id.fragment_map, arguments, null);
        }
    }
    /**
     * Delegates to onPlaceSaved with the same arguments.
     */
    public static void onPlaceCreatedNavigate(AddEditPlaceFragment fragment, User user, Resource userResource) { onPlaceSaved(fragment, user, userResource); }
}
