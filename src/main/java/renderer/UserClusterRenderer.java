package renderer;

import android.app.Activity;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.maps.android.clustering.view.DefaultClusterRenderer;

import map.ClusterItem;
import map.ClusterManager;
import model.User;

/**
 * Draws the points of a location history: each point as a dot labelled with its time of day.
 */
public class UserClusterRenderer extends DefaultClusterRenderer<ClusterItem> {

    public static final int POINT_COLOR = 0xff1565c0;

    public UserClusterRenderer(Activity activity, GoogleMap map, ClusterManager<ClusterItem> clusterManager) {
        super(activity, map, clusterManager);
    }

    @Override
    public void onBeforeClusterItemRendered(ClusterItem item, MarkerOptions markerOptions) {
        String label = null;
        if (item instanceof User && ((User) item).getDate() != null) {
            label = new java.text.SimpleDateFormat("HH:mm", java.util.Locale.getDefault()).format(((User) item).getDate());
        }
        markerOptions.icon(BitmapDescriptorFactory.fromBitmap(circle(POINT_COLOR, label)));
        if (label != null) markerOptions.title(label);
    }
}
