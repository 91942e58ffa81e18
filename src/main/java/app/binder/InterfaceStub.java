/*
 * Binder subclass that registers itself under an interface descriptor and routes each incoming
 * call. System codes above LAST_CALL_TRANSACTION go to Binder's own handling first. User codes are
 * checked against the descriptor token that InterfaceProxy writes. Any call not already handled
 * reaches dispatchTransaction, which subclasses override.
 */
package app.binder;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Base class for Android Binder service stubs.
 *
 * @see InterfaceProxy
 */
public class InterfaceStub extends Binder implements IInterface {

    private static ServiceFactory factory;

    public InterfaceStub(final String descriptor) {
        attachInterface(this, descriptor);
    }

    @Override
    public boolean onTransact(final int code, final Parcel data, final Parcel reply, final int flags) throws RemoteException {
        final boolean block;
        if (code > LAST_CALL_TRANSACTION) {
            block = super.onTransact(code, data, reply, flags);
        } else {
            // enforceInterface throws SecurityException when the caller's token differs from this
            // descriptor, so such a call never reaches dispatchTransaction.
            data.enforceInterface(getInterfaceDescriptor());
            block = false;
        }
        if (block) {
            return true;
        } else {
            return dispatchTransaction(code, data, reply, flags);
        }
    }

    @Override
    public IBinder asBinder() {
        return this;
    }

    // Throws a NullPointerException unless overridden.
    public boolean dispatchTransaction(final int code, final Parcel data, final Parcel reply, final int flags) {
        throw null;
    }
}
