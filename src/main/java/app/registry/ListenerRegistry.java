/*
 * Keeps a map from keys to registration groups and makes the registry the GoogleMap's listener for
 * marker and info-window events. Each group records the keys it owns, so a key can be removed on
 * its own with unregister or together with its whole group through unregisterAll. Both paths
 * remove the marker from the map and drop it from the shared registrations map. Every key is cast
 * to Marker on removal.
 */
package app.registry;

import android.os.Handler;
import android.os.Looper;
import android.os.RemoteException;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.InfoWindowAdapterWrapper;
import com.google.android.gms.maps.InfoWindowLongClickListenerWrapper;
import com.google.android.gms.maps.MarkerDragListenerWrapper;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.RuntimeRemoteException;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public abstract class ListenerRegistry<O, C extends ListenerRegistry.RegistrationGroup> {
    /**
     * Shared by all groups of this registry, and the subclass event handlers do their lookups
     * through it.
     */
    public final Map<O, C> registrations;

    public final GoogleMap map;

    public class RegistrationGroup {

        public final Set<O> registeredKeys = new HashSet<>();

        public void unregisterAll() {
            for (O o : this.registeredKeys) {
                Marker marker = (Marker) o;
                try {
                    marker.delegate.remove();
                } catch (RemoteException e) {
                    // A remote failure ends the loop partway. Keys already handled are gone from
                    // registrations, but registeredKeys is not cleared.
                    throw new RuntimeRemoteException(e);
                }
                ListenerRegistry.this.registrations.remove(o);
            }
            this.registeredKeys.clear();
        }
    }

    public ListenerRegistry(GoogleMap googleMap) {
        new HashMap<>();
        this.registrations = new HashMap<>();
        this.map = googleMap;
        // Attaches this registry as the map's listener once the main looper runs
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                // This task runs later on the main thread, so map events that come before it are
                // not routed to the registry. The cast makes any subclass other than
                // ClientRegistry throw ClassCastException at that point.
                ClientRegistry registry = (ClientRegistry) ListenerRegistry.this;
                // A null map leaves no listeners attached.
                if (ListenerRegistry.this.map != null) {
                    try {
                        ListenerRegistry.this.map.delegate.setOnInfoWindowLongClickListener(new InfoWindowLongClickListenerWrapper(registry));
                    } catch (RemoteException e) {
                        throw new RuntimeRemoteException(e);
                    }
                    try {
                        ListenerRegistry.this.map.delegate.setOnMarkerDragListener(new MarkerDragListenerWrapper(registry));
                    } catch (RemoteException e) {
                        throw new RuntimeRemoteException(e);
                    }
                    ListenerRegistry.this.map.setOnMarkerClickListener(registry);
                    ListenerRegistry.this.map.setOnInfoWindowClickListener(registry);
                    try {
                        ListenerRegistry.this.map.delegate.setInfoWindowAdapter(new InfoWindowAdapterWrapper(registry));
                    } catch (RemoteException e) {
                        throw new RuntimeRemoteException(e);
                    }
                }
            }
        });
    }

    public boolean unregister(O o) {
        boolean removed;
        C c = this.registrations.get(o);
        boolean result = false;
        // Returns false for an unknown key. It also returns false when the key's group no longer
        // lists it, and in that case the registrations entry is kept.
        if (c == null) {
            return false;
        }
        if (c.registeredKeys.remove(o)) {
            this.registrations.remove(o);
            Marker marker = (Marker) o;
            try {
                marker.delegate.remove();
            } catch (RemoteException e) {
                throw new RuntimeRemoteException(e);
            }
            removed = true;
        } else {
            removed = false;
        }
        if (removed) {
            result = true;
        }
        return result;
    }
}
