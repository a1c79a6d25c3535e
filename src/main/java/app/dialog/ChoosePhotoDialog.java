/*
 * Shows a frameless dialog with gallery, camera and cancel buttons, each handed to a different
 * click class: FragmentClickListener, ClickDispatcher and DialogClickDispatcher. The cancel branch
 * of DialogClickDispatcher dismisses the dialog without calling either listener callback.
 */
package app.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import find.my.device.R;

public class ChoosePhotoDialog extends DialogFragment {
    public static final String TAG = ChoosePhotoDialog.class.getName();
    public ChoosePhotoListener listener;
    public View dialogView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // STYLE_NO_FRAME drops the dialog's own frame and background, so the inflated layout
        // supplies the whole look.
        setStyle(STYLE_NO_FRAME, R.style.DialogStyle);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {

        dialogView = inflater.inflate(R.layout.dialog_choose_photo, container, false);

        Button galleryButton = dialogView.findViewById(R.id.dialog_choose_photo_gallery_button);
        galleryButton.setOnClickListener(new FragmentClickListener(this));

        Button cameraButton = dialogView.findViewById(R.id.dialog_choose_photo_camera_button);
        cameraButton.setOnClickListener(new ClickDispatcher(this));

        Button cancelButton = dialogView.findViewById(R.id.dialog_choose_photo_cancel_button);
        // Selector 2 in the dispatcher, which only dismisses the dialog.
        cancelButton.setOnClickListener(new DialogClickDispatcher(this));

        return dialogView;
    }

    public interface ChoosePhotoListener {
        void onGalleryClick();

        void onCameraClick();
    }
}
