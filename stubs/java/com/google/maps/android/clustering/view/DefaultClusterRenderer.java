// Stand-in for android-maps-utils' DefaultClusterRenderer (not served here): draws every cluster of MIN_CLUSTER_SIZE
// or more items as one marker with its count, and every other item as its own marker; markerCache holds the markers
// of the items now drawn. Item markers go to the manager's primary collection, cluster markers to the secondary one.
package com.google.maps.android.clustering.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import app.registry.ClientRegistry;
import map.Cluster;
import map.ClusterItem;
import map.ClusterManager;

public class DefaultClusterRenderer<T extends ClusterItem> implements ClusterRenderer<T> {

    public static final int MIN_CLUSTER_SIZE = 4;

    public final Context context;
    public final GoogleMap map;
    public final ClusterManager<T> clusterManager;
    public final float density;
    private boolean animate = true;
    public ClusterManager.ClusterFilter<T> clusterFilter;
    public ClusterManager.ItemFilter<T> itemFilter;
    private ClusterManager.OnClusterClickListener<T> clusterClickListener;
    private ClusterManager.OnClusterInfoWindowClickListener<T> clusterInfoWindowClickListener;
    private ClusterManager.OnClusterItemClickListener<T> itemClickListener;
    private ClusterManager.OnClusterItemInfoWindowClickListener<T> itemInfoWindowClickListener;
    public final RenderHandler renderHandler = new RenderHandler();

    /** The markers of the items now drawn. */
    private final MarkerCache<T> markerCache = new MarkerCache<>();
    public final Map<Marker, Cluster<T>> clusterMarkers = new HashMap<>();

    public DefaultClusterRenderer(Context context, GoogleMap map, ClusterManager<T> clusterManager) {
        this.context = context;
        this.map = map;
        this.clusterManager = clusterManager;
        this.density = context.getResources().getDisplayMetrics().density;
    }

    public static class MarkerCache<T> {
        private final Map<T, Marker> cache = new HashMap<>();
        private final Map<Marker, T> cacheReverse = new HashMap<>();

        public Marker get(T item) {
            return cache.get(item);
        }

        public T get(Marker marker) {
            return cacheReverse.get(marker);
        }

        public void put(T item, Marker marker) {
            cache.put(item, marker);
            cacheReverse.put(marker, item);
        }

        public void clear() {
            cache.clear();
            cacheReverse.clear();
        }
    }

    /** Runs the newest pending render task on the main thread. */
    public class RenderHandler extends Handler {
        public RenderTask pendingTask;

        public RenderHandler() {
            super(Looper.getMainLooper());
        }

        @Override
        public void handleMessage(Message message) {
            RenderTask task;
            synchronized (this) {
                task = pendingTask;
                pendingTask = null;
            }
            if (task != null) task.run();
        }
    }

    public class RenderTask implements Runnable {
        public final Set<? extends Cluster<T>> clusters;

        public RenderTask(Set<? extends Cluster<T>> clusters) {
            this.clusters = clusters;
        }

        @Override
        public void run() {
            render(clusters);
        }
    }

    @Override
    public void setOnClusterClickListener(ClusterManager.OnClusterClickListener<T> listener) {
        clusterClickListener = listener;
    }

    @Override
    public void setOnClusterInfoWindowClickListener(ClusterManager.OnClusterInfoWindowClickListener<T> listener) {
        clusterInfoWindowClickListener = listener;
    }

    @Override
    public void setOnClusterItemClickListener(ClusterManager.OnClusterItemClickListener<T> listener) {
        itemClickListener = listener;
    }

    @Override
    public void setOnClusterItemInfoWindowClickListener(ClusterManager.OnClusterItemInfoWindowClickListener<T> listener) {
        itemInfoWindowClickListener = listener;
    }

    @Override
    public void setAnimation(boolean animate) {
        this.animate = animate;
    }

    /** The marker now drawn for the item, or null. */
    public Marker getMarker(T clusterItem) {
        return markerCache.get(clusterItem);
    }

    @Override
    public void onAdd() {
        clusterManager.primaryCollection.markerClickListener = marker -> {
            T item = markerCache.get(marker);
            if (item == null || itemClickListener == null) return false;
            return itemClickListener.onClusterItemClick(item);
        };
        clusterManager.primaryCollection.infoWindowClickListener = marker -> {
            T item = markerCache.get(marker);
            if (item != null && itemInfoWindowClickListener != null) itemInfoWindowClickListener.onClusterItemInfoWindowClick(item);
        };
        clusterManager.secondaryCollection.markerClickListener = marker -> {
            Cluster<T> cluster = clusterMarkers.get(marker);
            if (cluster == null || clusterClickListener == null) return false;
            clusterClickListener.onClusterClick(cluster);
            return true;
        };
        clusterManager.secondaryCollection.infoWindowClickListener = marker -> {
            Cluster<T> cluster = clusterMarkers.get(marker);
            if (cluster != null && clusterInfoWindowClickListener != null) clusterInfoWindowClickListener.onClusterInfoWindowClick(cluster);
        };
    }

    /** Replaces the markers on the map with those of the given clusters. */
    public void render(Set<? extends Cluster<T>> clusters) {
        clusterManager.primaryCollection.unregisterAll();
        clusterManager.secondaryCollection.unregisterAll();
        markerCache.clear();
        clusterMarkers.clear();
        for (Cluster<T> cluster : clusters) {
            if (clusterFilter != null && !clusterFilter.accept(cluster)) continue;
            if (shouldRenderAsCluster(cluster)) {
                MarkerOptions options = new MarkerOptions().position(cluster.getPosition());
                options.icon(BitmapDescriptorFactory.fromBitmap(clusterIcon(cluster.getSize())));
                onBeforeClusterRendered(cluster, options);
                Marker marker = map.addMarker(options);
                register(clusterManager.secondaryCollection, marker);
                clusterMarkers.put(marker, cluster);
                onClusterRendered(cluster, marker);
            } else {
                for (T item : cluster.getItems()) {
                    if (itemFilter != null && !itemFilter.accept(item)) continue;
                    MarkerOptions options = new MarkerOptions().position(item.getPosition()).title(item.getTitle()).snippet(item.getSnippet());
                    onBeforeClusterItemRendered(item, options);
                    Marker marker = map.addMarker(options);
                    register(clusterManager.primaryCollection, marker);
                    markerCache.put(item, marker);
                    onClusterItemRendered(item, marker);
                }
            }
        }
    }

    private void register(ClientRegistry.CallbackSet collection, Marker marker) {
        collection.registeredKeys.add(marker);
        clusterManager.markerManager.registrations.put(marker, collection);
    }

    public boolean shouldRenderAsCluster(Cluster<T> cluster) {
        return cluster.getSize() >= MIN_CLUSTER_SIZE;
    }

    /** Subclasses set the item's icon here. */
    public void onBeforeClusterItemRendered(T item, MarkerOptions markerOptions) {
        if (markerOptions.getIcon() == null) markerOptions.icon(BitmapDescriptorFactory.fromBitmap(circle(0xff1565c0, null)));
    }

    public void onClusterItemRendered(T item, Marker marker) {
    }

    public void onBeforeClusterRendered(Cluster<T> cluster, MarkerOptions markerOptions) {
    }

    public void onClusterRendered(Cluster<T> cluster, Marker marker) {
    }

    public Bitmap clusterIcon(int size) {
        return circle(0xffff6f00, size > 99 ? "99+" : String.valueOf(size));
    }

    /** A filled circle of 40dp with an optional white label in its middle. */
    public Bitmap circle(int color, String label) {
        int px = Math.max(1, (int) (40 * density));
        Bitmap bitmap = Bitmap.createBitmap(px, px, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(color);
        canvas.drawCircle(px / 2f, px / 2f, px / 2f, paint);
        if (label != null) {
            paint.setColor(0xffffffff);
            paint.setTextSize(px / 2.5f);
            paint.setTextAlign(Paint.Align.CENTER);
            canvas.drawText(label, px / 2f, px / 2f - (paint.descent() + paint.ascent()) / 2, paint);
        }
        return bitmap;
    }
}
