/*
 * Cross-process callback through which a service pushes the names of invalidated tables. Stub
 * receives Binder transactions and calls onInvalidation. Proxy turns a local onInvalidation call
 * into a one-way transaction with the same descriptor. asInterface chooses between the two.
 */
package app.core;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface InvalidationCallback extends IInterface {

  void onInvalidation(String[] tables) throws RemoteException;

  abstract class Stub extends Binder implements InvalidationCallback {

    public static final int TRANSACTION_UNHANDLED;

    static {
      TRANSACTION_UNHANDLED = 0;
    }

    public Stub() {
      // Registering the descriptor lets asInterface find this object through queryLocalInterface
      // when caller and stub share a process.
      attachInterface(this, "androidx.room.IMultiInstanceInvalidationCallback");
    }

    @Override
    public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
      switch (code) {
        case 1:
          {
            // Code 1 is the one-way invalidation the Proxy sends; no reply is written.
            data.enforceInterface("androidx.room.IMultiInstanceInvalidationCallback");
            onInvalidation(data.createStringArray());
            return true;
          }
        case IBinder.INTERFACE_TRANSACTION:
          {
            // Answers the descriptor query Binder uses to identify the interface.
            reply.writeString("androidx.room.IMultiInstanceInvalidationCallback");
            return true;
          }
        default:
          return super.onTransact(code, data, reply, flags);
      }
    }

    /**
     * Null in gives null out. A same-process binder returns the stub itself, so calls skip
     * parceling; any other binder is wrapped in a Proxy.
     */
    public static InvalidationCallback asInterface(IBinder binder) {
      if (binder == null) {
        return null;
      }
      IInterface localInterface =
          binder.queryLocalInterface("androidx.room.IMultiInstanceInvalidationCallback");
      if (localInterface != null && localInterface instanceof InvalidationCallback) {
        return (InvalidationCallback) localInterface;
      }
      return new Proxy(binder);
    }

    public static class Proxy implements InvalidationCallback {

      public IBinder remote;

      public Proxy(IBinder remote) {
        this.remote = remote;
      }

      @Override
      public void onInvalidation(String[] tables) throws RemoteException {
        Parcel data = Parcel.obtain();
        try {
          data.writeInterfaceToken("androidx.room.IMultiInstanceInvalidationCallback");
          data.writeStringArray(tables);
          // FLAG_ONEWAY returns without waiting for the receiver, so no reply parcel is passed and
          // exceptions thrown on the receiving side do not reach this caller.
          if (!remote.transact(1, data, null, IBinder.FLAG_ONEWAY)) {
            int unhandled = InvalidationCallback.Stub.TRANSACTION_UNHANDLED;
          }
        } finally {
          data.recycle();
        }
      }

      @Override
      public IBinder asBinder() {
        return remote;
      }
    }
  }
}
