// Stand-in for the Google Maps SDK's GoogleMap under its renamed name (the Maps SDK is not served here): a map that
// keeps its markers, circles, polylines, style and camera in memory. a(CircleOptions) = addCircle,
// b(MarkerOptions) = addMarker, c(CameraUpdate) = move/animateCamera, d() = clear, f() = getProjection,
// g() = getUiSettings, h() = setMapStyle, i() = setOnCameraIdleListener, j() = setOnMarkerClickListener,
// k() = setOnInfoWindowClickListener; the delegate a takes the other listeners (N3, x1, J0).
package j6;

import android.os.Handler;
import android.os.Looper;
import android.os.RemoteException;
import android.view.View;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.Projection;
import com.google.android.gms.maps.UiSettings;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.Circle;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.MapStyleOptions;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.Polyline;
import com.google.android.gms.maps.model.PolylineOptions;
import com.google.android.gms.maps.model.VisibleRegion;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class a_2 {

    /** OnInfoWindowClickListener */
    public interface c_2 {
        void b(l6.h_2 marker);
    }

    /** OnInfoWindowLongClickListener */
    public interface d_2 {
        void a(l6.h_2 marker);
    }

    /** OnMarkerClickListener */
    public interface e_2 {
        boolean e(l6.h_2 marker);
    }

    /** OnMarkerDragListener: c = drag start, d = drag, f = drag end */
    public interface f_2 {
        void c(l6.h_2 marker);

        void d(l6.h_2 marker);

        void f(l6.h_2 marker);
    }

    /** InfoWindowAdapter */
    public interface a_3 {
    }

    /** The map's delegate: N3 = info-window long click, x1 = marker drag, J0 = info-window adapter. */
    public final class Delegate {
        public void N3(k_2 listener) throws RemoteException {
        }

        public void x1(l_2 listener) throws RemoteException {
        }

        public void J0(m_2 adapter) throws RemoteException {
        }
    }

    /** Used when the map view has not been laid out yet. */
    public static final int DEFAULT_WIDTH = 1080;
    public static final int DEFAULT_HEIGHT = 1920;

    public final Delegate a = new Delegate();
    public final View view;
    private final List<l6.h_2> markers = new ArrayList<>();
    private final List<Circle> circles = new ArrayList<>();
    private final List<Polyline> polylines = new ArrayList<>();
    private final UiSettings uiSettings = new UiSettings();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private CameraPosition camera = new CameraPosition(new LatLng(0, 0), e.e_2.MIN_ZOOM);
    public MapStyleOptions style;
    public GoogleMap.OnCameraIdleListener cameraIdleListener;
    public e_2 markerClickListener;

    public a_2(View view) {
        this.view = view;
    }

    public Circle a(l6.e_2 options) {
        Circle circle = new Circle(options, circles);
        circles.add(circle);
        return circle;
    }

    public l6.h_2 b(l6.i_2 options) {
        Marker marker = new Marker(options, this);
        markers.add(marker);
        return marker;
    }

    public void c(u1.a_2 update) {
        camera = update.move.apply(camera, width(), height());
        // As on a device, the camera reports idle once the move has finished.
        handler.post(() -> {
            if (cameraIdleListener != null) cameraIdleListener.onCameraIdle();
        });
    }

    public void d() {
        markers.clear();
        circles.clear();
        polylines.clear();
    }

    public Projection f() {
        return new Projection(new VisibleRegion(getVisibleBounds()));
    }

    public UiSettings g() {
        return uiSettings;
    }

    public boolean h(MapStyleOptions options) {
        style = options;
        return true;
    }

    public void i(GoogleMap.OnCameraIdleListener listener) {
        cameraIdleListener = listener;
    }

    public void j(e_2 listener) {
        markerClickListener = listener;
    }

    public void k(c_2 listener) {
    }

    public boolean setMapStyle(MapStyleOptions options) {
        return h(options);
    }

    public Polyline addPolyline(PolylineOptions options) {
        Polyline polyline = new Polyline(options, polylines);
        polylines.add(polyline);
        return polyline;
    }

    public CameraPosition getCameraPosition() {
        return camera;
    }

    public List<l6.h_2> getMarkers() {
        return Collections.unmodifiableList(new ArrayList<>(markers));
    }

    public List<Circle> getCircles() {
        return Collections.unmodifiableList(new ArrayList<>(circles));
    }

    public List<Polyline> getPolylines() {
        return Collections.unmodifiableList(new ArrayList<>(polylines));
    }

    public void removeMarker(l6.h_2 marker) {
        markers.remove(marker);
    }

    /** What a tap on the marker does: the click listener, else the info window is shown and the camera centres. */
    public boolean clickMarker(l6.h_2 marker) {
        if (markerClickListener != null && markerClickListener.e(marker)) return true;
        marker.f();
        c(e.e_2.l(marker.a(), camera.zoom));
        return false;
    }

    public LatLngBounds getVisibleBounds() {
        double scale = 256 * Math.pow(2, camera.zoom);
        double halfWidth = Math.min(0.5, width() / 2.0 / scale);
        double halfHeight = height() / 2.0 / scale;
        double x = e.e_2.toX(camera.target.longitude);
        double y = e.e_2.toY(camera.target.latitude);
        LatLng southwest = new LatLng(e.e_2.toLatitude(Math.min(1, y + halfHeight)), e.e_2.toLongitude(x - halfWidth));
        LatLng northeast = new LatLng(e.e_2.toLatitude(Math.max(0, y - halfHeight)), e.e_2.toLongitude(x + halfWidth));
        return new LatLngBounds(southwest, northeast);
    }

    private int width() {
        return view != null && view.getWidth() > 0 ? view.getWidth() : DEFAULT_WIDTH;
    }

    private int height() {
        return view != null && view.getHeight() > 0 ? view.getHeight() : DEFAULT_HEIGHT;
    }
}
