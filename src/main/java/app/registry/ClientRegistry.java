package app.registry;

import j6.a_2;
import l6.h_2;

/**
 * Map callbacks are routed to the listeners of the group that owns the clicked marker.
 */
public class ClientRegistry extends ListenerRegistry<h_2, ClientRegistry.CallbackSet> implements a_2.c_2, a_2.e_2, a_2.f_2, a_2.a_3, a_2.d_2 {

    public class CallbackSet extends RegistrationGroup {

        public a_2.c_2 infoWindowClickListener;

        public a_2.d_2 infoWindowLongClickListener;

        public a_2.e_2 markerClickListener;

        public a_2.a_3 infoWindowAdapter;

        /** Removes this group's markers from the map. */
        public void clear() {
            unregisterAll();
        }

        public CallbackSet() {
            super();
        }
    }

    public ClientRegistry(a_2 googleMap) {
        super(googleMap);
    }

    @Override
    public void a(h_2 marker) {
        a_2.d_2 listener;
        // Markers this registry does not own, or groups without this listener, are ignored.
        CallbackSet callbackSet = this.registrations.get(marker);
        if (!(callbackSet == null || (listener = callbackSet.infoWindowLongClickListener) == null)) {
            listener.a(marker);
        }
    }

    @Override
    public void b(h_2 marker) {
        a_2.c_2 listener;
        CallbackSet callbackSet = this.registrations.get(marker);
        if (!(callbackSet == null || (listener = callbackSet.infoWindowClickListener) == null)) {
            listener.b(marker);
        }
    }

    /**
     * These callbacks look up the group but do nothing with it.
     */
    @Override
    public void d(h_2 marker) {
        CallbackSet callbackSet = this.registrations.get(marker);
    }

    @Override
    public boolean e(h_2 marker) {
        a_2.e_2 listener;
        CallbackSet callbackSet = this.registrations.get(marker);
        if (callbackSet == null || (listener = callbackSet.markerClickListener) == null) {
            return false;
        }
        return listener.e(marker);
    }

    @Override
    public void c(h_2 marker) {
        CallbackSet callbackSet = this.registrations.get(marker);
    }

    @Override
    public void f(h_2 marker) {
        CallbackSet callbackSet = this.registrations.get(marker);
    }
}
