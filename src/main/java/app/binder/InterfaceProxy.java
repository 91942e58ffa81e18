package app.binder;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Base class for Android Binder service proxies.
 *
 * @see InterfaceStub
 */
public class InterfaceProxy implements IInterface {

    private final IBinder binder;
    private final String descriptor;

    public InterfaceProxy(final IBinder binder, final String descriptor) {
        this.binder = binder;
        this.descriptor = descriptor;
    }

    @Override
    public IBinder asBinder() {
        return binder;
    }

    /**
     * Obtains a parcel with the interface token already written.
     */
    public final Parcel newParcel() {
        final Parcel data;
        data = Parcel.obtain();
        // Must be written before any argument, because the stub's enforceInterface reads the token
        // first.
        data.writeInterfaceToken(descriptor);
        return data;
    }

    /**
     * Sends the call, rethrows an exception from the reply and recycles both parcels.
     */
    public final void transact(int what, Parcel data) throws RemoteException {
        final Parcel reply = Parcel.obtain();
        try {
            // Flags 0 makes a synchronous call that waits for the reply.
            binder.transact(what, data, reply, 0);
            // Rethrows any exception the remote side wrote into the reply.
            reply.readException();
        } finally {
            // Both parcels are recycled even on failure, so callers must not touch data after this
            // call.
            data.recycle();
            reply.recycle();
        }
    }
}
