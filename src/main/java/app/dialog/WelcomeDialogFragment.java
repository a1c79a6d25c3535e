/*
 * Builds the welcome dialog's view and attaches one click listener per control. The name field
 * must be assigned before the view is created, since onCreateView formats it into the title and
 * its default is empty.
 */
package app.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import find.my.device.R;

public class WelcomeDialogFragment extends DialogFragment {
    public static final String TAG = WelcomeDialogFragment.class.getName();
    public View rootView;
    public WelcomeListener listener;
    public String name = "";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_TITLE, R.style.DialogStyle);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // DialogClickListener action 0 only dismisses. Action 1, used for the contacts button,
        // dismisses and then navigates from the map to the contacts screen through the parent
        // BaseFragment, so the dialog must be a child of such a fragment.
        rootView = inflater.inflate(R.layout.dialog_welcome, container, false);
        ((ImageView) rootView.findViewById(R.id.dialog_welcome_close_image_view))
                .setOnClickListener(new DialogClickListener(this, 0));
        ((TextView) rootView.findViewById(R.id.dialog_welcome_title_text_view))
                .setText(getString(R.string.dialog_welcome_title, name));
        ((Button) rootView.findViewById(R.id.dialog_welcome_add_a_friend_button))
                .setOnClickListener(new ClickDispatcher(this));
        ((Button) rootView.findViewById(R.id.dialog_welcome_locate_a_friend_once_button))
                .setOnClickListener(new LocateFriendClickListener(this));
        ((Button) rootView.findViewById(R.id.dialog_welcome_select_friend_from_contacts_button))
                .setOnClickListener(new DialogClickListener(this, 1));
        return rootView;
    }

    /**
     * Its locate-once callback does nothing unless a subclass overrides it.
     */
    public static class WelcomeListener {
        public void onLocateFriendOnceClick(View view) {
        }
    }
}
