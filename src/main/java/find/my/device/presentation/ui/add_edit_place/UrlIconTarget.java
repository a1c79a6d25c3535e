package find.my.device.presentation.ui.add_edit_place;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import e3.c_2;

/**
 * Passes the loaded bitmap to the holder; the cast assumes the request was built to load a bitmap.
 */
public class UrlIconTarget extends c_2 {

    public final PlaceIconAdapter.IconViewHolder holder;

    public UrlIconTarget(PlaceIconAdapter.IconViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public void a(Object resource, f3.b_2 transition) {
        PlaceIconAdapter.IconViewHolder.applyBitmap(holder, (Bitmap) resource);
    }

    /**
     * Nothing to clear; the holder keeps its last image until a new one arrives.
     */
    @Override
    public void h(Drawable placeholder) { }

}
