package markers;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.maps.android.clustering.view.DefaultClusterRenderer;

import app.model.MapChipItem;
import map.ClusterItem;
import map.ClusterManager;
import model.User;

/**
 * Draws the map screen's markers: a friend as a round avatar (photo, or the first letter of the
 * name until the photo arrives), a place as its round icon.
 */
public class MarkerRenderer extends DefaultClusterRenderer<ClusterItem> {

    public static final int FRIEND_COLOR = 0xff1565c0;
    public static final int PLACE_COLOR = 0xffff6f00;

    public MarkerRenderer(Activity activity, GoogleMap map, ClusterManager<ClusterItem> clusterManager) {
        super(activity, map, clusterManager);
    }

    @Override
    public void onBeforeClusterItemRendered(ClusterItem item, MarkerOptions markerOptions) {
        boolean place = item instanceof MapChipItem;
        markerOptions.icon(BitmapDescriptorFactory.fromBitmap(circle(place ? PLACE_COLOR : FRIEND_COLOR, initial(item.getTitle()))));
    }

    @Override
    public void onClusterItemRendered(ClusterItem item, Marker marker) {
        String url = item instanceof User ? ((User) item).photoUrl
                : item instanceof MapChipItem ? ((MapChipItem) item).iconUrl : null;
        loadIcon(context, url, marker, (int) (40 * density));
    }

    public static String initial(String title) {
        return title == null || title.trim().isEmpty() ? "?" : title.trim().substring(0, 1).toUpperCase();
    }

    /** Replaces the marker's icon with the round image at url once it has loaded. */
    public static void loadIcon(Context context, String url, Marker marker, int size) {
        if (url == null || url.isEmpty()) return;
        Glide.with(context.getApplicationContext())
                .asBitmap()
                .load(url)
                .circleCrop()
                .into(new CustomTarget<Bitmap>(size, size) {
                    @Override
                    public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                        marker.setIcon(BitmapDescriptorFactory.fromBitmap(resource));
                    }

                    @Override
                    public void onLoadCleared(@Nullable Drawable placeholder) {
                    }
                });
    }
}
