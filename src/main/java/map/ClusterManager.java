/*
 * Groups map items into clusters off the main thread and hands each result to a
 * DefaultClusterRenderer for drawing. Items live in a screen-based algorithm that wraps a
 * pre-caching, distance-based one, and every access goes through that algorithm's lock. When the
 * camera comes to rest at a new zoom, cluster() cancels the running ClusterTask and starts a fresh
 * one on the thread pool; its result is queued on the renderer's handler. Marker and info-window
 * clicks are passed on to the marker registry.
 */
package map;

import android.content.Context;
import android.os.AsyncTask;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.Marker;
import com.google.maps.android.clustering.algo.NonHierarchicalDistanceBasedAlgorithm;
import com.google.maps.android.clustering.algo.PreCachingAlgorithmDecorator;
import com.google.maps.android.clustering.algo.ScreenBasedAlgorithmAdapter;
import com.google.maps.android.clustering.view.ClusterRenderer;
import com.google.maps.android.clustering.view.DefaultClusterRenderer;

import java.util.Set;
import java.util.concurrent.locks.ReadWriteLock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

import app.registry.ClientRegistry;

public class ClusterManager<T extends ClusterItem> implements GoogleMap.OnCameraIdleListener, GoogleMap
    .OnMarkerClickListener, GoogleMap.OnInfoWindowClickListener {
  /**
   * Guards only the swap of clusterTask in cluster(); item changes use the algorithm's own lock.
   */
  public final ReadWriteLock lock = new ReentrantReadWriteLock();
  public final ClientRegistry markerManager;
  public final ClientRegistry.CallbackSet secondaryCollection;
  public final ClientRegistry.CallbackSet primaryCollection;
  /**
   * Carried over to a new renderer in setRenderer; nothing in this class assigns it.
   */
  public ItemFilter<T> itemFilter;
  public GoogleMap map;

  public ScreenBasedAlgorithmAdapter clusterAlgorithm;
  public ClusterRenderer<T> renderer;
  /**
   * Zoom of the last clustering; it is null until the first idle, so the first idle always
   * clusters.
   */
  public CameraPosition cameraPosition;
  public ClusterTask clusterTask;

  public ClusterManager(Context context, GoogleMap map) {
    this.map = map;
    this.markerManager = new ClientRegistry(map);

    // Both collections belong to one registry; setRenderer clears them and detaches their
    // listeners.
    this.secondaryCollection = markerManager.new CallbackSet();
    this.primaryCollection = markerManager.new CallbackSet();
    this.renderer = new DefaultClusterRenderer<>(context, map, this);

    this.clusterAlgorithm = new ScreenBasedAlgorithmAdapter<>(new PreCachingAlgorithmDecorator<>(new NonHierarchicalDistanceBasedAlgorithm<>()));
    this.clusterTask = new ClusterTask();

    // Called last, once the fields the renderer may reach through this manager are set.
    renderer.onAdd();
  }

  /**
   * The map does not change until the next cluster() call.
   */
  public boolean removeItem(T item) {
    ScreenBasedAlgorithmAdapter algorithm = clusterAlgorithm;
    algorithm.lock();
    try {
      return algorithm.wrapped.removeItem(item);
    } finally {
      algorithm.unlock();
    }
  }

  public void clearItems() {
    ScreenBasedAlgorithmAdapter algorithm = clusterAlgorithm;
    algorithm.lock();
    try {
      algorithm.wrapped.clearItems();
    } finally {
      algorithm.unlock();
    }
  }

  @Override
  public void onCameraIdle() {
    // The renderer hears about camera idle first, whatever the zoom.
    if (renderer instanceof GoogleMap.OnCameraIdleListener) {
      ((GoogleMap.OnCameraIdleListener) renderer).onCameraIdle();
    }

    map.getCameraPosition();
    // Only a zoom change reclusters: panning at zoom 12 keeps the old clusters, while moving to 13
    // starts a new task.
    if (this.cameraPosition == null || this.cameraPosition.zoom != map.getCameraPosition().zoom) {
      this.cameraPosition = map.getCameraPosition();
      cluster();
    }
  }

  @Override
  public void onInfoWindowClick(Marker marker) {
    markerManager.onInfoWindowClick(marker);
  }

  @Override
  public boolean onMarkerClick(Marker marker) {
    return markerManager.onMarkerClick(marker);
  }

  public void cluster() {
    lock.writeLock().lock();
    try {
      // A cancelled AsyncTask does not run onPostExecute, so only the newest task's clusters reach
      // the renderer.
      clusterTask.cancel(true);
      clusterTask = new ClusterTask();
      // The zoom is read now and passed as the task's parameter, so the background work does not
      // touch the map.
      clusterTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR,
          this.map.getCameraPosition().zoom);
    } finally {
      lock.writeLock().unlock();
    }
  }

  public void setRenderer(ClusterRenderer<T> view) {
    // Both the old and the new renderer must be DefaultClusterRenderer, or these casts throw
    // ClassCastException.
    DefaultClusterRenderer current = (DefaultClusterRenderer) renderer;
    current.clusterFilter = null;
    current.itemFilter = null;
    secondaryCollection.clear();
    primaryCollection.clear();
    // Detach the old renderer's listeners from the marker collections
    ClusterManager manager = ((DefaultClusterRenderer) renderer).clusterManager;
    ClientRegistry.CallbackSet primary = manager.primaryCollection;
    primary.infoWindowAdapter = null;
    primary.markerClickListener = null;
    primary.infoWindowClickListener = null;
    ClientRegistry.CallbackSet secondary = manager.secondaryCollection;
    secondary.infoWindowAdapter = null;
    secondary.markerClickListener = null;
    secondary.infoWindowClickListener = null;
    // Assigned before onAdd, so the new renderer is current when it attaches.
    renderer = view;
    view.onAdd();
    DefaultClusterRenderer next = (DefaultClusterRenderer) renderer;
    next.clusterFilter = null;
    next.setOnClusterClickListener(null);
    next.setOnClusterInfoWindowClickListener(null);
    // Only the item filter passes from the manager to the new renderer.
    next.itemFilter = itemFilter;
    next.setOnClusterItemClickListener(null);
    next.setOnClusterItemInfoWindowClickListener(null);
    // Reclusters so the new renderer draws the current items.
    cluster();
  }

  public interface ClusterFilter<T extends ClusterItem> {
    boolean accept(Cluster<T> cluster);
  }

  public interface ItemFilter<T extends ClusterItem> {
    boolean accept(T item);
  }

  public interface OnClusterClickListener<T extends ClusterItem> {
    void onClusterClick(Cluster<T> cluster);
  }

  public interface OnClusterInfoWindowClickListener<T extends ClusterItem> {
    void onClusterInfoWindowClick(Cluster<T> cluster);
  }

  public interface OnClusterItemClickListener<T extends ClusterItem> {
    boolean onClusterItemClick(T item);
  }

  public interface OnClusterItemInfoWindowClickListener<T extends ClusterItem> {
    void onClusterItemInfoWindowClick(T item);
  }

  public class ClusterTask extends AsyncTask<Float, Void, Set> {
    @Override
    public Set doInBackground(Float... zoom) {
      ScreenBasedAlgorithmAdapter algorithm = clusterAlgorithm;
      algorithm.lock();
      try {
        // zoom[0] is the single value that cluster() passed to executeOnExecutor.
        return algorithm.getClusters(zoom[0]);
      } finally {
        algorithm.unlock();
      }
    }

    @Override
    public void onPostExecute(Set clusters) {
      // Queue the computed clusters on the renderer's handler
      DefaultClusterRenderer owner = (DefaultClusterRenderer) renderer;
      DefaultClusterRenderer.RenderHandler handler = owner.renderHandler;
      // pendingTask is replaced under the handler's monitor, so a newer result overwrites one
      // still pending.
      synchronized (handler) {
        handler.pendingTask = owner.new RenderTask(clusters);
      }
      // An empty message wakes the handler, which renders pendingTask on its own thread.
      handler.sendEmptyMessage(0);
    }
  }

  // Adding items and the click listeners the screens set
  public OnClusterItemClickListener<T> itemClickListener;

  /**
   * Returns the wrapped algorithm's result; the item shows only after the next cluster() call.
   */
  public boolean addItem(T item) {
    ScreenBasedAlgorithmAdapter algorithm = clusterAlgorithm;
    algorithm.lock();
    try {
      return algorithm.wrapped.addItem(item);
    } finally {
      algorithm.unlock();
    }
  }

  /**
   * Kept here and also handed to the renderer that is current now.
   */
  public void setOnClusterItemClickListener(OnClusterItemClickListener<T> listener) {
    itemClickListener = listener;
    renderer.setOnClusterItemClickListener(listener);
  }
}
