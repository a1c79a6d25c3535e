/*
 * Shows the user's saved places and lets them open one, add one, or swipe one away to delete it.
 * onCreateView looks up the views and then observes the repository's place list through the view
 * model. Status 2 builds a fresh PlaceAdapter and swipe helper and shows the list, while status 3
 * shows the empty layout instead. A swipe calls onDeleteRequest, which opens a confirm dialog:
 * confirming starts the server delete in removePlace, and cancelling redraws the list. Adding a
 * place and showing one both navigate to the same add/edit destination; showing one also passes
 * the place in the bundle.
 */
package find.my.device.presentation.ui.profile_places;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import find.my.device.R;
import find.my.device.presentation.ui._base.BaseFragment;
import find.my.device.presentation.views.swipe_delete.SwipeCallback;

import java.util.List;

import app.data.Resource;
import app.model.MapChipItem;
import app.dialog.DeletePlaceDialog;

public class ProfilePlacesFragment
    extends BaseFragment
{
    public static final String TAG = ProfilePlacesFragment.class.getName();
    
    public ProfilePlacesViewModel mViewModel;
    
    private View mView;
    
    private ImageView mBackImageView;
    
    private RecyclerView mPlacesRecyclerView;
    private PlaceAdapter mPlaceAdapter;
    
    private ConstraintLayout mNoPlacesLayout;
    private Button mAddPlaceButton;
    private ItemTouchHelper mTouchHelper;
    
    @Override
    public String getFragmentTag() {
        return TAG;
    }
    
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState)
    {
        mView = inflater.inflate(R.layout.fragment_profile_places, container, false);
    
        // Views are looked up before the observer is registered, because onGetMyPlaces writes to
        // them.
        initViews();
    
        mViewModel = new ViewModelProvider(this).get(ProfilePlacesViewModel.class);
    
        // Tied to the view lifecycle, so the observer stops when the view is destroyed, and a
        // recreated view observes again from onCreateView.
        mViewModel.getPlaces().observe(getViewLifecycleOwner(), this::onGetMyPlaces);
    
        return mView;
    }
    
    private void initViews() {
        mBackImageView = mView.findViewById(R.id.fragment_profile_places_back_image_view);
        mBackImageView.setOnClickListener(this::onBackClick);
    
        mPlacesRecyclerView = mView.findViewById(R.id.fragment_profile_places_recycler_view);
        mPlacesRecyclerView.setLayoutManager(new LinearLayoutManager(getContext(),
            RecyclerView.VERTICAL, false));
    
        mNoPlacesLayout = mView.findViewById(R.id.fragment_profile_places_empty_place_list_layout);
        mAddPlaceButton = mView.findViewById(R.id.fragment_profile_places_empty_list_add_a_place_button);
        mAddPlaceButton.setOnClickListener(this::onAddPlaceClick);
    }
    
    private void onBackClick(View view) {
        getNavigation().popBackStack();
    }
    
    private void onAddPlaceClick(View view) {
        getNavigation().navigate(R.id.fragment_profile_places_to_fragment_add_edit_place,
            null, null);
    }
    
    private void onDeleteRequest(MapChipItem item) {
        // Passes the adapter current at swipe time, so the dialog's callbacks act on the list the
        // row came from.
        showDeletePlaceDialog(item, mPlaceAdapter);
    }
    
    private void onGetMyPlaces(Resource<List<MapChipItem>> resource) {
        // status 2 carries the list, status 3 shows the empty state
        int status = resource.status;
        if (status == 2) {
            // Every update with status 2 builds a new adapter from the latest list, replacing any
            // earlier one along with its removals.
            mPlaceAdapter = new PlaceAdapter(resource.data);
            mPlaceAdapter.setActionListener(new PlaceAdapter.ActionListener() {
                @Override
                public void addPlace() {
                    getNavigation().navigate(R.id.fragment_profile_places_to_fragment_add_edit_place,
                        null, null);
                }
    
                @Override
                public void showPlace(MapChipItem place) {
                    Bundle bundle = new Bundle();
                    // The add/edit destination receives the tapped place under this key; addPlace
                    // and the empty-state button navigate there with no bundle.
                    bundle.putSerializable("BUNDLE_PLACE", place);
    
                    getNavigation().navigate(R.id.fragment_profile_places_to_fragment_add_edit_place,
                        bundle, null);
                }
            });
        
            mPlacesRecyclerView.setAdapter(mPlaceAdapter);
        
            SwipeCallback<MapChipItem> swipeCallback = new SwipeCallback<>(getContext(),
                this::onDeleteRequest);
        
            // The helper of the previous update is detached first, so only one stays on the view.
            if (mTouchHelper != null) {
                mTouchHelper.attachToRecyclerView(null);
            }
            mTouchHelper = new ItemTouchHelper(swipeCallback);
            mTouchHelper.attachToRecyclerView(mPlacesRecyclerView);
        
            mPlacesRecyclerView.setVisibility(View.VISIBLE);
            mNoPlacesLayout.setVisibility(View.GONE);
        } else if (status == 3) {
            // Only status 3 switches to the empty layout; any other status leaves both views as
            // they were.
            mPlacesRecyclerView.setVisibility(View.GONE);
            mNoPlacesLayout.setVisibility(View.VISIBLE);
        }
    }
    
    private void showDeletePlaceDialog(MapChipItem place, PlaceAdapter adapter) {
        DeletePlaceDialog dialog = new DeletePlaceDialog();
        dialog.placeName = place.title;
        dialog.listener = new DeletePlaceDialog.DeletePlaceListener() {
            @Override
            public void onDeleteClick() {
                removePlace(place, adapter);
            }
        
            @Override
            public void onCancelClick() {
                // Cancelling redraws every row, which returns the swiped row to view with the
                // place still in the list.
                adapter.notifyDataSetChanged();
            }
        };
    
        // Shown through the child fragment manager, so the dialog belongs to this fragment.
        dialog.show(getChildFragmentManager(), DeletePlaceDialog.TAG);
    }

    /**
     * Deletes the place on the server; the row goes away on success and slides back otherwise.
     */
    private void removePlace(MapChipItem place, PlaceAdapter adapter) {
        // Each call observes a new LiveData from the view model, so every confirmed delete has its
        // own observer for the life of the view.
        mViewModel.removePlace(place.uniqueId).observe(getViewLifecycleOwner(), resource -> {
            if (resource.status == 2) {
                adapter.remove(place);
            } else if (resource.status == 3 || resource.status == 4) {
                adapter.notifyDataSetChanged();
            }
        });
    }

    // Handlers under the names the click dispatchers call them by
    public static void handleBackClick(ProfilePlacesFragment fragment, View view) { fragment.onBackClick(view); }
}
