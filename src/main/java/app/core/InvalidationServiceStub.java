/*
 * Server side of the invalidation service: it decodes Binder transactions and routes them to the
 * service binder subclass. Clients register a callback with a name and get a client id back. They
 * unregister by callback and id, and they broadcast invalidated table names tagged with their id.
 */
package app.core;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;


public abstract class InvalidationServiceStub extends Binder implements IInterface {

  public InvalidationServiceStub() {
    attachInterface(this, "androidx.room.IMultiInstanceInvalidationService");
  }

  @Override
  public IBinder asBinder() {
    return this;
  }

  @Override
  public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
    switch (code) {
      case 1:
        {
          data.enforceInterface("androidx.room.IMultiInstanceInvalidationService");
          InvalidationCallback callback =
              InvalidationCallback.Stub.asInterface(data.readStrongBinder());
          String name = data.readString();
          // The cast requires this stub to be a MultiInstanceInvalidationService.ServiceBinder.
          // The id is written after writeNoException, so the client must read the exception marker
          // before the int.
          int clientId =
              ((MultiInstanceInvalidationService.ServiceBinder) this).registerCallback(callback, name);
          reply.writeNoException();
          reply.writeInt(clientId);
          return true;
        }
      case 2:
        {
          data.enforceInterface("androidx.room.IMultiInstanceInvalidationService");
          InvalidationCallback callback2 =
              InvalidationCallback.Stub.asInterface(data.readStrongBinder());
          int clientId2 = data.readInt();
          MultiInstanceInvalidationService.ServiceBinder binder =
              (MultiInstanceInvalidationService.ServiceBinder) this;
          // Callback removal and name removal happen under one lock on callbackList, so any block
          // synchronized on the same list sees both or neither.
          synchronized (binder.service.callbackList) {
            binder.service.callbackList.unregister(callback2);
            binder.service.clientNames.remove(Integer.valueOf(clientId2));
          }
          reply.writeNoException();
          return true;
        }
      case 3:
        {
          data.enforceInterface("androidx.room.IMultiInstanceInvalidationService");
          int clientId3 = data.readInt();
          String[] tables = data.createStringArray();
          ((MultiInstanceInvalidationService.ServiceBinder) this).broadcastInvalidation(clientId3, tables);
          // Broadcasts write nothing to the reply, not even the no-exception marker.
          return true;
        }
      case IBinder.INTERFACE_TRANSACTION:
        {
          reply.writeString("androidx.room.IMultiInstanceInvalidationService");
          return true;
        }
      default:
        return super.onTransact(code, data, reply, flags);
    }
  }
}
