/*
 * Forwards result callbacks that arrive over Binder to a local ResultReceiver. The constructor
 * registers this object under the IResultReceiver descriptor. onTransact checks that descriptor on
 * call transactions and answers interface queries. For transaction 1 it unpacks an int and an
 * optional Bundle before delegating to receiver.send.
 */
package app.ipc;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;
import android.support.v4.os.IResultReceiver;
import android.support.v4.os.ResultReceiver;

/**
 * Binder side of a result callback. Transaction 1 carries a result code and an optional Bundle,
 * and both are passed to receiver.send.
 */
public final class ResultReceiverStub extends Binder implements IInterface {

    public static final int STUB_ID = 0;

    public final ResultReceiver receiver;

    public ResultReceiverStub(ResultReceiver receiver) {
        this.receiver = receiver;
        // Attaching the interface makes a same-process queryLocalInterface for this descriptor
        // return this stub itself rather than a proxy.
        attachInterface(this, IResultReceiver.DESCRIPTOR);
    }

    @Override
    public final IBinder asBinder() {
        return this;
    }

    @Override
    public final boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        String descriptor = IResultReceiver.DESCRIPTOR;
        // Only codes in the call range have their interface token checked, so
        // INTERFACE_TRANSACTION and other system codes pass through unchecked.
        if (code >= FIRST_CALL_TRANSACTION && code <= LAST_CALL_TRANSACTION) {
            data.enforceInterface(descriptor);
        }

        if (code == INTERFACE_TRANSACTION) {
            reply.writeString(descriptor);
            return true;
        }

        switch (code) {
            case 1 -> {
                int resultCode = data.readInt();
                Bundle resultData = null;
                // A nonzero int marks that a Bundle follows in the parcel; zero leaves resultData
                // null, and send receives null.
                if (data.readInt() != 0) {
                    resultData = Bundle.CREATOR.createFromParcel(data);
                }
                receiver.send(resultCode, resultData);
                return true;
            }
            default -> {
                // Any other code gets Binder's default handling.
                return super.onTransact(code, data, reply, flags);
            }
        }
    }
}
