/*
 * Builds a frameless account removal confirmation from its layout and attaches a listener built
 * around this fragment to each of its two buttons. The caller sets actions, whose single callback
 * is onRemove.
 */
package app.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import find.my.device.R;

/**
 * Account removal confirmation; cancel only closes, remove closes and then runs actions.
 */
public class RemoveAccountDialog extends DialogFragment {

    public static final String TAG = RemoveAccountDialog.class.getName();

    public View rootView;

    public RemoveAccountActions actions;

    public interface RemoveAccountActions {
        void onRemove();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Drops the standard dialog frame so the layout draws itself under DialogStyle.
        setStyle(STYLE_NO_FRAME, R.style.DialogStyle);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.dialog_remove_account, container, false);

        TextView title = rootView.findViewById(R.id.dialog_remove_account_title_text_view);

        Button cancelButton = rootView.findViewById(R.id.dialog_remove_account_cancel_button);
        // Cancel and remove use different listener types, FragmentClickListener and
        // ClickDispatcher, and each holds this fragment.
        cancelButton.setOnClickListener(new FragmentClickListener(this));
        Button removeButton = rootView.findViewById(R.id.dialog_remove_account_remove_button);
        removeButton.setOnClickListener(new ClickDispatcher(this));

        return rootView;
    }
}
