package find.my.device.presentation.ui._base;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.MutableLiveData;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import find.my.device.presentation.views.bottom_navigation.BottomNavigation;

/**
 * Base of every screen: navigation, runtime permissions, activity results and photo picking,
 * each answered through a LiveData.
 */
public abstract class BaseFragment extends Fragment {

    private MutableLiveData<List<String>> mPermissionsResult;
    private MutableLiveData<ActivityResult> mActivityResult;
    private MutableLiveData<File> mPhotoResult;

    private final ActivityResultLauncher<String[]> mPermissionsLauncher = registerForActivityResult(
            new ActivityResultContracts.RequestMultiplePermissions(), this::onPermissionsResult);
    private final ActivityResultLauncher<Intent> mActivityLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(), result -> mActivityResult.setValue(result));
    private final ActivityResultLauncher<Void> mCameraLauncher = registerForActivityResult(
            new ActivityResultContracts.TakePicturePreview(), this::onCameraResult);
    private final ActivityResultLauncher<String> mGalleryLauncher = registerForActivityResult(
            new ActivityResultContracts.GetContent(), uri -> onUriResult(this, uri));

    public abstract String getFragmentTag();

    public NavController getNavigation() {
        return NavHostFragment.findNavController(this);
    }

    /**
     * Asks for the permissions; the result is the list of those that were not granted.
     */
    public MutableLiveData<List<String>> checkPermissions(String... permissions) {
        mPermissionsResult = new MutableLiveData<>();
        mPermissionsLauncher.launch(permissions);
        return mPermissionsResult;
    }

    private void onPermissionsResult(Map<String, Boolean> result) {
        List<String> denied = new ArrayList<>();
        for (Map.Entry<String, Boolean> entry : result.entrySet()) {
            if (!Boolean.TRUE.equals(entry.getValue())) denied.add(entry.getKey());
        }
        mPermissionsResult.setValue(denied);
    }

    public boolean isPermissionsGranted(List deniedPermissions) {
        return deniedPermissions != null && deniedPermissions.isEmpty();
    }

    public MutableLiveData<ActivityResult> startForResult(Intent intent) {
        mActivityResult = new MutableLiveData<>();
        mActivityLauncher.launch(intent);
        return mActivityResult;
    }

    public MutableLiveData<File> getPhotoFromCamera() {
        mPhotoResult = new MutableLiveData<>();
        mCameraLauncher.launch(null);
        return mPhotoResult;
    }

    public MutableLiveData<File> getPhotoFromGallery() {
        mPhotoResult = new MutableLiveData<>();
        mGalleryLauncher.launch("image/*");
        return mPhotoResult;
    }

    private void onCameraResult(Bitmap bitmap) {
        if (bitmap == null) return;
        File file = newPhotoFile();
        try (OutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
            mPhotoResult.setValue(file);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Copies the picked image into the app's cache and hands the copy on.
     */
    public static void onUriResult(BaseFragment fragment, Uri uri) {
        if (uri == null) return;
        File file = fragment.newPhotoFile();
        try (InputStream in = fragment.requireContext().getContentResolver().openInputStream(uri);
             OutputStream out = new FileOutputStream(file)) {
            byte[] buffer = new byte[8192];
            int read;
            while ((read = in.read(buffer)) != -1) out.write(buffer, 0, read);
            fragment.mPhotoResult.setValue(file);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private File newPhotoFile() {
        return new File(requireContext().getCacheDir(), "photo_" + System.currentTimeMillis() + ".jpg");
    }

    // The bottom bar of a @BottomNavFragment screen, bound to its @BottomNavAction methods
    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        BottomNavigation.attach(this, view);
    }
}
