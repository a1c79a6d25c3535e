package files;

import android.content.Context;
import android.graphics.Bitmap;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Turns a chosen custom icon into a file that can be uploaded.
 */
public class FileParts {

    /**
     * Writes the bitmap as a PNG into a new file in the app's cache folder. Returns null when
     * there is no bitmap or it can't be written.
     */
    public static File createFile(Context context, Bitmap bitmap) {
        if (bitmap == null) return null;
        try {
            File file = File.createTempFile("icon_", ".png", context.getCacheDir());
            try (FileOutputStream out = new FileOutputStream(file)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            return file;
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }
}
