/*
 * Base for flag-provider binder stubs, whose asInterface turns a binder into a FlagProvider, or
 * null for a null binder.
 */
package app.flags;

import android.os.IBinder;
import android.os.IInterface;

import l4.a_2;

public abstract class FlagProviderStub extends a_2 implements FlagProvider {
    public FlagProviderStub() {
        super("com.google.android.gms.flags.IFlagProvider");
    }

    public static FlagProvider asInterface(IBinder iBinder) {
        if (iBinder == null) {
            return null;
        }
        IInterface queryLocalInterface = iBinder.queryLocalInterface("com.google.android.gms.flags.IFlagProvider");
        // A same-process object implementing FlagProvider is used directly; anything else,
        // including a remote binder, gets wrapped in FlagProviderProxy.
        return queryLocalInterface instanceof FlagProvider ? (FlagProvider) queryLocalInterface : new FlagProviderProxy(iBinder);
    }
}
