package find.my.device.presentation.ui.add_edit_place;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import e3.c_2;

/**
 * Receives the loaded bitmap for a locally added icon and hands it to the holder.
 */
public class BitmapIconTarget extends c_2 {

    public final PlaceIconAdapter.IconViewHolder holder;

    public BitmapIconTarget(PlaceIconAdapter.IconViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public void a(Object resource, f3.b_2 transition) {
        PlaceIconAdapter.IconViewHolder.applyBitmap(holder, (Bitmap) resource);
    }

    /**
     * Nothing to clear; the last image remains in place.
     */
    @Override
    public void h(Drawable placeholder) { }

}
