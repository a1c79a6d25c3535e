/*
 * Receives Binder transactions for a sign-in callback interface and decodes each one by its
 * transaction code. onTransact checks the interface token and reads the nullable parcelables that
 * each code carries. For code 8 it posts a SignInResponseTask to the session's handler. Every
 * recognized code ends with a reply that holds only the no-exception header, and unrecognized
 * codes return false.
 */
package app.service;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.Status;

import callbacks.AccountResult;
import callbacks.CompletionResult;
import callbacks.SignInCallbacks;
import callbacks.SignInResponse;
import common.ConnectionOutcome;
import session.SignInSession;
import tasks.SignInResponseTask;

public class ClientServiceStub extends Binder implements IInterface {
    /**
     * Registers this object under the descriptor, so a local lookup of that descriptor returns
     * this instance directly.
     */
    public ClientServiceStub(String serviceDescriptor) {
        attachInterface(this, serviceDescriptor);
    }

    @Override
    public final IBinder asBinder() {
        return this;
    }

    @Override
    public final boolean onTransact(int i, Parcel parcel, Parcel parcel2, int i2)
            throws RemoteException {
        // Codes above the last call transaction go to Binder's own handling first.
        if (i > 16777215) {
            if (super.onTransact(i, parcel, parcel2, i2))
                return true;
        } else {
            // Throws SecurityException unless the parcel starts with this interface's token, so a
            // mismatched caller fails before any argument is read.
            parcel.enforceInterface(getInterfaceDescriptor());
        }
        // This cast needs the concrete subclass to implement SignInCallbacks; otherwise every
        // transaction that reaches this line throws ClassCastException.
        SignInCallbacks interfaceDesc = (SignInCallbacks) this;

        switch (i) {
            case 3: {
                ConnectionOutcome connectionResult =
                        ParcelUtils.readNullable(parcel, ConnectionOutcome.CREATOR);

                AccountResult accountResult =
                        ParcelUtils.readNullable(parcel, AccountResult.CREATOR);
            }
            break;

            case 4: {
                Status status = ParcelUtils.readNullable(parcel, Status.CREATOR);
            }
            break;

            case 6: {
                Status status = ParcelUtils.readNullable(parcel, Status.CREATOR);
            }
            break;

            case 7: {
                Status status = ParcelUtils.readNullable(parcel, Status.CREATOR);
                GoogleSignInAccount account = ParcelUtils.readNullable(parcel, GoogleSignInAccount.CREATOR);
            }
            break;

            case 8: {
                SignInResponse response = ParcelUtils.readNullable(parcel, SignInResponse.CREATOR);

                // Posting lets the transaction return without running SignInResponseTask itself.
                SignInSession session = (SignInSession) interfaceDesc;
                session.handler.post(new SignInResponseTask(session, response));
            }
            break;

            case 9: {
                CompletionResult result = ParcelUtils.readNullable(parcel, CompletionResult.CREATOR);
            }
            break;

            default: {
                return false;
            }
        }

        // The calling side reads this no-exception header first from the reply.
        parcel2.writeNoException();
        return true;
    }
}
