/*
 * Receives marker and info-window events from a GoogleMap and forwards each one to the CallbackSet
 * registered for that marker, which it looks up in the inherited registrations map. An event is
 * ignored when its marker has no set, or when the set lacks the matching listener. The drag
 * callbacks only perform the lookup and forward nothing.
 */
package app.registry;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.Marker;

public class ClientRegistry extends ListenerRegistry<Marker, ClientRegistry.CallbackSet> implements GoogleMap.OnInfoWindowClickListener, GoogleMap.OnMarkerClickListener, GoogleMap.OnMarkerDragListener, GoogleMap.InfoWindowAdapter, GoogleMap.OnInfoWindowLongClickListener {

    /**
     * Holds one group's per-marker listeners. The markers it owns are tracked in the inherited
     * registeredKeys set.
     */
    public class CallbackSet extends RegistrationGroup {

        /**
         * A listener field left null means that event is dropped for all of this group's markers.
         */
        public GoogleMap.OnInfoWindowClickListener infoWindowClickListener;

        public GoogleMap.OnInfoWindowLongClickListener infoWindowLongClickListener;

        public GoogleMap.OnMarkerClickListener markerClickListener;

        public GoogleMap.InfoWindowAdapter infoWindowAdapter;

        /** Removes this group's markers from the map. */
        public void clear() {
            unregisterAll();
        }

        public CallbackSet() {
            super();
        }
    }

    public ClientRegistry(GoogleMap googleMap) {
        super(googleMap);
    }

    @Override
    public void onInfoWindowLongClick(Marker marker) {
        GoogleMap.OnInfoWindowLongClickListener listener;
        CallbackSet callbackSet = this.registrations.get(marker);
        if (!(callbackSet == null || (listener = callbackSet.infoWindowLongClickListener) == null)) {
            listener.onInfoWindowLongClick(marker);
        }
    }

    @Override
    public void onInfoWindowClick(Marker marker) {
        GoogleMap.OnInfoWindowClickListener listener;
        CallbackSet callbackSet = this.registrations.get(marker);
        if (!(callbackSet == null || (listener = callbackSet.infoWindowClickListener) == null)) {
            listener.onInfoWindowClick(marker);
        }
    }

    @Override
    public void onMarkerDrag(Marker marker) {
        CallbackSet callbackSet = this.registrations.get(marker);
    }

    @Override
    public boolean onMarkerClick(Marker marker) {
        GoogleMap.OnMarkerClickListener listener;
        CallbackSet callbackSet = this.registrations.get(marker);
        if (callbackSet == null || (listener = callbackSet.markerClickListener) == null) {
            // Returning false when no handler exists lets the map apply its default marker-click
            // behavior. Otherwise the registered listener's return value decides.
            return false;
        }
        return listener.onMarkerClick(marker);
    }

    @Override
    public void onMarkerDragStart(Marker marker) {
        CallbackSet callbackSet = this.registrations.get(marker);
    }

    @Override
    public void onMarkerDragEnd(Marker marker) {
        CallbackSet callbackSet = this.registrations.get(marker);
    }
}
