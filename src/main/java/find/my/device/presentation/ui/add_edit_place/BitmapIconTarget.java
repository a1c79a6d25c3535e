/*
 * Glide target that receives a bitmap decoded from an in-memory image for an icon cell. The
 * constructor records the icon that the holder shows at that moment. onResourceReady hands the
 * bitmap to IconViewHolder.applyBitmap only if the holder still shows that same instance.
 * onLoadCleared does nothing, so clearing a load leaves the views as they are.
 */
package find.my.device.presentation.ui.add_edit_place;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

public class BitmapIconTarget extends CustomTarget<Bitmap> {

    public final PlaceIconAdapter.IconViewHolder holder;
    public final PlaceIconAdapter.PlaceIcon icon;

    public BitmapIconTarget(PlaceIconAdapter.IconViewHolder holder) {
        this.holder = holder;
        // This must be created after onBindViewHolder has set holder.icon, because the identity
        // check in onResourceReady compares against this value.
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
