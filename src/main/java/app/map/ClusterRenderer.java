package app.map;

import android.app.Activity;

import app.model.MapChipItem;
import map.ClusterItem;
import map.ClusterManager;
import markers.MarkerRenderer;
import render.DefaultRenderer;

/**
 * Draws the places of the "add places to user" screen, each as its round icon.
 */
public class ClusterRenderer extends DefaultRenderer<ClusterItem> {

    public ClusterRenderer(Activity activity, j6.a_2 map, ClusterManager<ClusterItem> clusterManager) {
        super(activity, map, clusterManager);
    }

    @Override
    public void onBeforeClusterItemRendered(ClusterItem item, l6.i_2 markerOptions) {
        markerOptions.d = q.c_2.a(circle(MarkerRenderer.PLACE_COLOR, MarkerRenderer.initial(item.getTitle())));
    }

    @Override
    public void onClusterItemRendered(ClusterItem item, l6.h_2 marker) {
        if (item instanceof MapChipItem) {
            MarkerRenderer.loadIcon(context, ((MapChipItem) item).iconUrl, marker, (int) (40 * density));
        }
    }
}
