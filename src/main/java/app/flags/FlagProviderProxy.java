/*
 * Holds a remote binder for the flag-provider interface and hands it back from asBinder.
 */
package app.flags;

import android.os.IBinder;
import android.os.IInterface;

public final class FlagProviderProxy implements FlagProvider, IInterface {
    public final IBinder remote;

    public FlagProviderProxy(IBinder remote) {
        this.remote = remote;
    }

    @Override
    public IBinder asBinder() {
        return this.remote;
    }
}
