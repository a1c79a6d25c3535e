package app.map;

import android.app.Activity;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.maps.android.clustering.view.DefaultClusterRenderer;

import app.model.MapChipItem;
import map.ClusterItem;
import map.ClusterManager;
import markers.MarkerRenderer;

/**
 * Draws the places of the "add places to user" screen, each as its round icon.
 */
public class ClusterRenderer extends DefaultClusterRenderer<ClusterItem> {

    public ClusterRenderer(Activity activity, GoogleMap map, ClusterManager<ClusterItem> clusterManager) {
        super(activity, map, clusterManager);
    }

    @Override
    public void onBeforeClusterItemRendered(ClusterItem item, MarkerOptions markerOptions) {
        markerOptions.icon(BitmapDescriptorFactory.fromBitmap(circle(MarkerRenderer.PLACE_COLOR, MarkerRenderer.initial(item.getTitle()))));
    }

    @Override
    public void onClusterItemRendered(ClusterItem item, Marker marker) {
        if (item instanceof MapChipItem) {
            MarkerRenderer.loadIcon(context, ((MapChipItem) item).iconUrl, marker, (int) (40 * density));
        }
    }
}
