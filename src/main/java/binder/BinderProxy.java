/*
 * Wraps an IBinder so it serves as both a RemoteService and an IInterface, handing back that
 * binder from asBinder.
 */
package binder;

import android.os.IBinder;
import android.os.IInterface;

public final class BinderProxy implements RemoteService, IInterface {

    public final IBinder binder;

    public BinderProxy(IBinder binder) {
        this.binder = binder;
    }

    @Override
    public IBinder asBinder() {
        return this.binder;
    }
}
