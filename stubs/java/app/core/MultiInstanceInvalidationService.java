// Stand-in for Room's MultiInstanceInvalidationService as InvalidationServiceStub reads it (the
// served class's binder is an unnamed class): a service that keeps invalidation callbacks by client
// id and database name, and tells the other clients of the same database which tables changed.
package app.core;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.os.RemoteCallbackList;
import android.os.RemoteException;
import android.util.Log;

import java.util.HashMap;
import java.util.Map;

public class MultiInstanceInvalidationService extends Service {
    public int maxClientId = 0;
    public final Map<Integer, String> clientNames = new HashMap<>();
    public final RemoteCallbackList<InvalidationCallback> callbackList =
            new RemoteCallbackList<InvalidationCallback>() {
                @Override
                public void onCallbackDied(InvalidationCallback callback, Object cookie) {
                    clientNames.remove((Integer) cookie);
                }
            };
    private final ServiceBinder binder = new ServiceBinder(this);

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }

    public static class ServiceBinder extends InvalidationServiceStub {
        public final MultiInstanceInvalidationService service;

        public ServiceBinder(MultiInstanceInvalidationService service) {
            this.service = service;
        }

        /** Registers the callback for the database name; 0 when it could not be registered. */
        public int registerCallback(InvalidationCallback callback, String name) {
            if (name == null) {
                return 0;
            }
            synchronized (service.callbackList) {
                int clientId = ++service.maxClientId;
                if (service.callbackList.register(callback, clientId)) {
                    service.clientNames.put(clientId, name);
                    return clientId;
                }
                service.maxClientId--;
                return 0;
            }
        }

        /** Tells every other client of the same database that the tables changed. */
        public void broadcastInvalidation(int clientId, String[] tables) {
            synchronized (service.callbackList) {
                String name = service.clientNames.get(clientId);
                if (name == null) {
                    Log.w("ROOM", "Remote invalidation client ID not registered");
                    return;
                }
                int count = service.callbackList.beginBroadcast();
                try {
                    for (int i = 0; i < count; i++) {
                        int targetId = (Integer) service.callbackList.getBroadcastCookie(i);
                        if (clientId == targetId || !name.equals(service.clientNames.get(targetId))) {
                            continue;
                        }
                        try {
                            service.callbackList.getBroadcastItem(i).onInvalidation(tables);
                        } catch (RemoteException e) {
                            Log.w("ROOM", "Error invoking a remote callback", e);
                        }
                    }
                } finally {
                    service.callbackList.finishBroadcast();
                }
            }
        }
    }
}
