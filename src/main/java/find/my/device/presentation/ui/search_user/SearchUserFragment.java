/*
 * Lets the user look up another account by phone number or email and act on what comes back. Two
 * title views switch the form between two input modes, and the mode kept in mCurrentState decides
 * which field the search button reads and validates. A valid entry goes through ActionRunner to
 * the view model, and onSearchUser routes the returned LiveData values into a SearchedUserDialog
 * or an error alert. The dialog's listener leads either to the map screen for the chosen user or
 * to a location request made through the view model.
 */
package find.my.device.presentation.ui.search_user;

import action.ActionRunner;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.ViewModelProvider;

import com.hbb20.CountryCodePicker;

import app.dialog.SearchedUserDialog;

import find.my.device.R;
import find.my.device.presentation.ui._base.BaseFragment;
import find.my.device.presentation.views.top_alert.TopAlert;

import java.util.List;

import model.User;

import app.data.Resource;

import util.InputValidator;

public class SearchUserFragment extends BaseFragment {

    /**
     * Returned by getFragmentTag, so the tag is the fully qualified class name.
     */
    public static final String TAG = SearchUserFragment.class.getName();
    /**
     * onSubmit branches on this to choose the phone or email field; changeState is the only method
     * that updates it.
     */
    private InputMode mCurrentState = InputMode.PHONE_NUMBER_INPUT;
    private View mView;

    /**
     * Set in onCreateView from a ViewModelProvider scoped to this fragment; it stays null until
     * the first onCreateView.
     */
    public SearchUserViewModel mViewModel;

    private ImageView mBackImageView;
    private TextView mPhoneNumberTitleTextView;
    private View mPhoneNumberTitleSelectionView;
    private ConstraintLayout mPhoneNumberLayout;
    private CountryCodePicker mPhoneNumberCountryCodePicker;
    private EditText mPhoneNumberEditText;
    private TextView mEmailTitleTextView;
    private View mEmailTitleSelectionView;
    private ConstraintLayout mEmailLayout;
    private EditText mEmailEditText;
    private Button mSearchButton;

    @Override
    public String getFragmentTag() {
        return TAG;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated without attaching, since the returned view is added by the fragment machinery;
        // initViews must run after this because it looks up children of mView.
        mView = inflater.inflate(R.layout.fragment_search_user, container, false);

        initViews();
        // Fetched after initViews, which works because initViews only wires listeners and sets the
        // form and never touches mViewModel.
        mViewModel = new ViewModelProvider(this).get(SearchUserViewModel.class);

        return mView;
    }

    private void initViews() {
        mBackImageView = mView.findViewById(R.id.fragment_search_user_back_image_view);
        mPhoneNumberTitleTextView = mView.findViewById(R.id.fragment_search_user_phone_number_title_text_view);
        mPhoneNumberTitleSelectionView = mView.findViewById(R.id.fragment_search_user_phone_number_selection_view);
        mPhoneNumberLayout = mView.findViewById(R.id.fragment_search_user_phone_number_layout);
        mPhoneNumberCountryCodePicker = mView.findViewById(R.id.fragment_search_user_country_code_picker);
        mPhoneNumberEditText = mView.findViewById(R.id.fragment_search_user_phone_number_edit_text);
        mEmailTitleTextView = mView.findViewById(R.id.fragment_search_user_email_title_text_view);
        mEmailTitleSelectionView = mView.findViewById(R.id.fragment_search_user_email_selection_view);
        mEmailLayout = mView.findViewById(R.id.fragment_search_user_email_layout);
        mEmailEditText = mView.findViewById(R.id.fragment_search_user_email_edit_text);
        mSearchButton = mView.findViewById(R.id.fragment_search_user_search_button);

        // All four clickable views share one listener that dispatches on the clicked view's id.
        mBackImageView.setOnClickListener(onClickListener);
        mSearchButton.setOnClickListener(onClickListener);
        mPhoneNumberTitleTextView.setOnClickListener(onClickListener);
        mEmailTitleTextView.setOnClickListener(onClickListener);

        // Applies the starting mode so only the phone section shows and both fields start empty,
        // matching the default value of mCurrentState.
        changeState(InputMode.PHONE_NUMBER_INPUT);
    }

    /**
     * The listener is a field initialized when the fragment is constructed, so it already exists
     * when initViews attaches it; switching on resource ids trips the NonConstantResourceId lint
     * check, hence the suppression.
     */
    @SuppressLint("NonConstantResourceId")
    private final View.OnClickListener onClickListener = view -> {
        switch (view.getId()) {
            case R.id.fragment_search_user_back_image_view:
                onBackClick(view);
                break;

            case R.id.fragment_search_user_phone_number_title_text_view:
                changeToPhoneInput(view);
                break;

            case R.id.fragment_search_user_email_title_text_view:
                changeToEmailInput(view);
                break;

            // Last case, so it needs no break; an id not listed passes through the switch with no
            // effect.
            case R.id.fragment_search_user_search_button:
                onSubmit(view);
        }
    };

    private void onSubmit(View view) {
        if (mCurrentState == InputMode.PHONE_NUMBER_INPUT) {
            // The full number is the picker's code with its plus sign followed by the typed
            // digits, e.g. +1 and 5550100 give +15550100; that whole string is validated and
            // searched.
            String phoneNumber = mPhoneNumberCountryCodePicker.getSelectedCountryCodeWithPlus() + mPhoneNumberEditText.getText().toString();
            if (InputValidator.isValidPhoneNumber(phoneNumber)) {
                // The loading alert goes up before the hand-off; searchByPhoneNumber hides it
                // again as soon as the request starts, and onSearchCanceled hides it on the other
                // path.
                TopAlert.showLoading(getActivity(), true);
                // ActionRunner gets the search as its action and onSearchCanceled as its second
                // callback, which hides the loader and leaves this screen.
                ActionRunner.run(getActivity(), () -> searchByPhoneNumber(phoneNumber), () -> onSearchCanceled());
            } else {
                TopAlert.showError(getActivity(), getString(R.string.fragment_search_user_phone_number_incorrect));
            }
        } else if (mCurrentState == InputMode.EMAIL_INPUT) {
            // The email is sent exactly as typed, with no trimming, so surrounding spaces reach
            // the validator.
            String emailAddress = mEmailEditText.getText().toString();
            if (InputValidator.isValidEmail(emailAddress)) {
                TopAlert.showLoading(getActivity(), true);
                ActionRunner.run(getActivity(), () -> searchByEmail(emailAddress), () -> onSearchCanceled());
            } else {
                TopAlert.showError(getActivity(), getString(R.string.fragment_search_user_email_incorrect));
            }
        }
    }

    /**
     * The loader is cleared before the request is made, so it does not stay up while the LiveData
     * is pending; each call creates a new LiveData, observed only while the fragment's view
     * exists.
     */
    private void searchByPhoneNumber(String phoneNumber) {
        TopAlert.showLoading(getActivity(), false);
        mViewModel.searchUserByPhoneNumber(phoneNumber)
                .observe(getViewLifecycleOwner(), resource -> onPhoneSearchResult(phoneNumber, resource));
    }

    private void searchByEmail(String email) {
        TopAlert.showLoading(getActivity(), false);
        mViewModel.searchUserByEmail(email)
                .observe(getViewLifecycleOwner(), resource -> onEmailSearchResult(email, resource));
    }

    private void onSearchCanceled() {
        TopAlert.showLoading(getActivity(), false);
        getNavigation().popBackStack();
    }

    /**
     * Both result handlers pass the searched text on as the login, so the dialog works with
     * exactly what the user typed.
     */
    private void onPhoneSearchResult(String phoneNumber, Resource<List<User>> resource) {
        onSearchUser(resource, phoneNumber);
    }

    private void onEmailSearchResult(String email, Resource<List<User>> resource) {
        onSearchUser(resource, email);
    }

    /**
     * The login is the phone number or the email searched for. Statuses 2 and 3 both open the
     * dialog and 4 shows an error; any other status is ignored.
     */
    private void onSearchUser(Resource<List<User>> resource, String login) {
        // Each value delivered with status 2 or 3 builds and shows a new dialog.
        switch (resource.status) {
            case 2:
            case 3:
                SearchedUserDialog dialog = new SearchedUserDialog();
                // Only the first user in the list is used; a null or empty list still opens the
                // dialog, with no user and the searched login as request text.
                if (resource.data != null && !resource.data.isEmpty()) {
                    dialog.user = resource.data.get(0);
                    // When the first result is the signed-in profile, requestText stays null; for
                    // any other user it carries the login, e.g. searching another person's email
                    // puts that email in the dialog.
                    if (mViewModel.isItCurrentUser(resource.data.get(0).id))
                        dialog.requestText = null;
                    else
                        dialog.requestText = login;
                } else {
                    dialog.user = null;
                    dialog.requestText = login;
                }

                // The dialog's buttons come back here: show on the map, get location.
                dialog.listener = new SearchedUserDialog.Listener() {
                    @Override
                    public void onShowLocation(User user) {
                        Bundle bundle = new Bundle();
                        bundle.putString("BUNDLE_USER_ID", user.id);
                        // The map screen receives the chosen user's id under BUNDLE_USER_ID, with
                        // no navigation options.
                        getNavigation().navigate(R.id.fragment_map, bundle, null);
                    }

                    @Override
                    public void onGetLocation(String login) {
                        // This login is the one the dialog passes back, which shadows the outer
                        // parameter of the same name.
                        getLocation(login);
                    }
                };
                // The add and invite buttons (FragmentClickListener, ClickDispatcher) act only when actions is set.
                dialog.actions = new SearchedUserDialog.SearchedUserActions() { };
                // Shown with the child fragment manager, so the dialog is attached to this
                // fragment and its listener calls back into it.
                dialog.show(getChildFragmentManager(), SearchedUserDialog.TAG);
                break;
            case 4:
                // The message carried by the resource is formatted into the error string.
                TopAlert.showError(getActivity(), getString(R.string.fragment_search_user_error, resource.message));
                break;
        }
    }

    /**
     * Sends the searched user a one-time request for their location; they get a notification.
     */
    private void getLocation(String login) {
        (InputValidator.isValidPhoneNumber(login) ? mViewModel.getLocationByPhoneNumber(login) : mViewModel.getLocationByEmail(login))
                .observe(getViewLifecycleOwner(), result -> {
                    // The request went the phone route only if the login passed the phone
                    // validator; anything else went the email route. Status 2 shows a success
                    // alert naming the login, 4 shows the returned message, and any other status
                    // is ignored.
                    if (result.status == 2) {
                        TopAlert.showSuccess(getActivity(), getString(R.string.fragment_search_user_get_location_sent, login));
                    } else if (result.status == 4) {
                        TopAlert.showError(getActivity(), result.message);
                    }
                });
    }

    /**
     * Leaves the screen by popping the back stack, the same step the cancel path takes after
     * hiding the loader.
     */
    private void onBackClick(View view) {
        getNavigation().popBackStack();
    }

    private void changeToPhoneInput(View view) {
        changeState(InputMode.PHONE_NUMBER_INPUT);
    }

    private void changeToEmailInput(View view) {
        changeState(InputMode.EMAIL_INPUT);
    }

    /**
     * Both modes clear both text fields and re-enable the button and fields, so any tab tap, even
     * on the mode already shown, discards what was typed. Only visibility differs: EMAIL_INPUT
     * hides the phone underline and layout and shows the email ones, and PHONE_NUMBER_INPUT does
     * the reverse.
     */
    private void changeState(InputMode newState) {
        mCurrentState = newState;

        switch (newState) {
            case PHONE_NUMBER_INPUT:
                mSearchButton.setEnabled(true);
                mPhoneNumberEditText.setEnabled(true);
                mPhoneNumberEditText.setText(null);
                mPhoneNumberTitleSelectionView.setVisibility(View.VISIBLE);
                mPhoneNumberLayout.setVisibility(View.VISIBLE);

                mEmailEditText.setEnabled(true);
                mEmailEditText.setText(null);
                mEmailTitleSelectionView.setVisibility(View.GONE);
                mEmailLayout.setVisibility(View.GONE);
                break;

            case EMAIL_INPUT:
                mSearchButton.setEnabled(true);
                mPhoneNumberEditText.setEnabled(true);
                mPhoneNumberEditText.setText(null);
                mPhoneNumberTitleSelectionView.setVisibility(View.GONE);
                mPhoneNumberLayout.setVisibility(View.GONE);

                mEmailEditText.setEnabled(true);
                mEmailEditText.setText(null);
                mEmailTitleSelectionView.setVisibility(View.VISIBLE);
                mEmailLayout.setVisibility(View.VISIBLE);
                break;
        }
    }

    /**
     * The two input modes; changeState and onSubmit each handle both explicitly.
     */
    public enum InputMode {
        PHONE_NUMBER_INPUT, EMAIL_INPUT
    }

    // Handlers under the names the click dispatchers call them by
    public static void submitSearch(SearchUserFragment fragment, View view) { fragment.onSubmit(view); }
    /**
     * Static entry points that forward to the private handlers on the given fragment instance, so
     * callers never need the private methods themselves.
     */
    public static void searchByPhone(SearchUserFragment fragment, String phoneNumber) { fragment.searchByPhoneNumber(phoneNumber); }
    public static void handleEmailSearchResult(SearchUserFragment fragment, String email, Resource resource) { fragment.onEmailSearchResult(email, resource); }
    public static void dismissAndGoBack(SearchUserFragment fragment) { fragment.onSearchCanceled(); }
    /** The add-friend answer, under the name app/core's merged callbacks use (fragment is the screen). */
    public static class AddFriendListener { public SearchUserFragment fragment; }
}
