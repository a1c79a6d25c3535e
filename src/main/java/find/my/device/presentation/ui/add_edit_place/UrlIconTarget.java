/*
 * Glide target for icons loaded from a URL, handling its result like the bitmap target. The
 * constructor captures the holder's current icon. When the image arrives, applyBitmap stores and
 * shows it only if the holder is still bound to that captured instance. onLoadCleared is empty, so
 * a cleared request does not touch the views.
 */
package find.my.device.presentation.ui.add_edit_place;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

public class UrlIconTarget extends CustomTarget<Bitmap> {

    public final PlaceIconAdapter.IconViewHolder holder;
    public final PlaceIconAdapter.PlaceIcon icon;

    public UrlIconTarget(PlaceIconAdapter.IconViewHolder holder) {
        this.holder = holder;
        // Read at construction, which onBindViewHolder does only after assigning holder.icon for
        // the current position.
        this.icon = holder.icon;
    }

    @Override
    public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
        // A holder bound to another icon since the load started drops the late result.
        if (holder.icon == icon) {
            PlaceIconAdapter.IconViewHolder.applyBitmap(holder, resource);
        }
    }

    @Override
    public void onLoadCleared(Drawable placeholder) { }

}
