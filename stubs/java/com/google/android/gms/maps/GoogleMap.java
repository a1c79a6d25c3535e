// Stand-in for the Google Maps SDK's GoogleMap (the Maps SDK is not served here): a map that keeps its markers,
// circles, polylines, style and camera in memory; animateCamera and moveCamera move the camera at once. The delegate
// takes the wrapped listeners the map's internal interface is given.
package com.google.android.gms.maps;

import android.os.Handler;
import android.os.Looper;
import android.os.RemoteException;
import android.view.View;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.Circle;
import com.google.android.gms.maps.model.CircleOptions;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.MapStyleOptions;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.Polyline;
import com.google.android.gms.maps.model.PolylineOptions;
import com.google.android.gms.maps.model.VisibleRegion;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class GoogleMap {

    public interface OnCameraIdleListener {
        void onCameraIdle();
    }

    public interface OnInfoWindowClickListener {
        void onInfoWindowClick(Marker marker);
    }

    public interface OnInfoWindowLongClickListener {
        void onInfoWindowLongClick(Marker marker);
    }

    public interface OnMarkerClickListener {
        boolean onMarkerClick(Marker marker);
    }

    public interface OnMarkerDragListener {
        void onMarkerDragStart(Marker marker);

        void onMarkerDrag(Marker marker);

        void onMarkerDragEnd(Marker marker);
    }

    public interface InfoWindowAdapter {
    }

    /** The map's delegate, which takes the wrapped listeners. */
    public final class Delegate {
        public void setOnInfoWindowLongClickListener(InfoWindowLongClickListenerWrapper listener) throws RemoteException {
        }

        public void setOnMarkerDragListener(MarkerDragListenerWrapper listener) throws RemoteException {
        }

        public void setInfoWindowAdapter(InfoWindowAdapterWrapper adapter) throws RemoteException {
        }
    }

    /** Used when the map view has not been laid out yet. */
    public static final int DEFAULT_WIDTH = 1080;
    public static final int DEFAULT_HEIGHT = 1920;

    public final Delegate delegate = new Delegate();
    public final View view;
    private final List<Marker> markers = new ArrayList<>();
    private final List<Circle> circles = new ArrayList<>();
    private final List<Polyline> polylines = new ArrayList<>();
    private final UiSettings uiSettings = new UiSettings();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private CameraPosition camera = new CameraPosition(new LatLng(0, 0), CameraUpdateFactory.MIN_ZOOM);
    public MapStyleOptions style;
    public OnCameraIdleListener cameraIdleListener;
    public OnMarkerClickListener markerClickListener;
    public OnMarkerDragListener markerDragListener;

    public GoogleMap(View view) {
        this.view = view;
    }

    public Circle addCircle(CircleOptions options) {
        Circle circle = new Circle(options, this);
        circles.add(circle);
        return circle;
    }

    public Marker addMarker(MarkerOptions options) {
        Marker marker = new Marker(options, this);
        markers.add(marker);
        return marker;
    }

    public Polyline addPolyline(PolylineOptions options) {
        Polyline polyline = new Polyline(options, polylines);
        polylines.add(polyline);
        return polyline;
    }

    public void animateCamera(CameraUpdate update) {
        moveCamera(update);
    }

    public void moveCamera(CameraUpdate update) {
        camera = update.move.apply(camera, width(), height());
        // As on a device, the camera reports idle once the move has finished.
        handler.post(() -> {
            if (cameraIdleListener != null) cameraIdleListener.onCameraIdle();
        });
    }

    public void clear() {
        markers.clear();
        circles.clear();
        polylines.clear();
    }

    public CameraPosition getCameraPosition() {
        return camera;
    }

    public Projection getProjection() {
        return new Projection(new VisibleRegion(getVisibleBounds()));
    }

    public UiSettings getUiSettings() {
        return uiSettings;
    }

    public boolean setMapStyle(MapStyleOptions options) {
        style = options;
        return true;
    }

    public void setOnCameraIdleListener(OnCameraIdleListener listener) {
        cameraIdleListener = listener;
    }

    public void setOnMarkerClickListener(OnMarkerClickListener listener) {
        markerClickListener = listener;
    }

    public void setOnInfoWindowClickListener(OnInfoWindowClickListener listener) {
    }

    public void setOnMarkerDragListener(OnMarkerDragListener listener) {
        markerDragListener = listener;
    }

    public List<Marker> getMarkers() {
        return Collections.unmodifiableList(new ArrayList<>(markers));
    }

    public List<Circle> getCircles() {
        return Collections.unmodifiableList(new ArrayList<>(circles));
    }

    public List<Polyline> getPolylines() {
        return Collections.unmodifiableList(new ArrayList<>(polylines));
    }

    /** Called by Marker's delegate when the marker is removed. */
    public void removeMarker(Marker marker) {
        markers.remove(marker);
    }

    /** Called by Circle.remove(). */
    public void removeCircle(Circle circle) {
        circles.remove(circle);
    }

    /** What a tap on the marker does: the click listener, else the info window is shown and the camera centres. */
    public boolean clickMarker(Marker marker) {
        if (markerClickListener != null && markerClickListener.onMarkerClick(marker)) return true;
        marker.showInfoWindow();
        animateCamera(CameraUpdateFactory.newLatLngZoom(marker.getPosition(), camera.zoom));
        return false;
    }

    /** Drags a draggable marker to a new position, as a finger on the map would. */
    public void dragMarker(Marker marker, LatLng to) {
        if (!marker.isDraggable()) return;
        if (markerDragListener != null) markerDragListener.onMarkerDragStart(marker);
        marker.setPosition(to);
        if (markerDragListener != null) {
            markerDragListener.onMarkerDrag(marker);
            markerDragListener.onMarkerDragEnd(marker);
        }
    }

    public LatLngBounds getVisibleBounds() {
        double scale = 256 * Math.pow(2, camera.zoom);
        double halfWidth = Math.min(0.5, width() / 2.0 / scale);
        double halfHeight = height() / 2.0 / scale;
        double x = Projection.toX(camera.target.longitude);
        double y = Projection.toY(camera.target.latitude);
        LatLng southwest = new LatLng(Projection.toLatitude(Math.min(1, y + halfHeight)), Projection.toLongitude(x - halfWidth));
        LatLng northeast = new LatLng(Projection.toLatitude(Math.max(0, y - halfHeight)), Projection.toLongitude(x + halfWidth));
        return new LatLngBounds(southwest, northeast);
    }

    private int width() {
        return view != null && view.getWidth() > 0 ? view.getWidth() : DEFAULT_WIDTH;
    }

    private int height() {
        return view != null && view.getHeight() > 0 ? view.getHeight() : DEFAULT_HEIGHT;
    }
}
