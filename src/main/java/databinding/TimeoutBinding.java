/*
 * Abstract data binding with one bound variable, handler; a concrete subclass implements
 * setHandler, and the constructor passes the root view and local-field count straight to
 * ViewDataBinding.
 */
package databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.jaldevik.jcboperator.ui.nexus.BluetoothSearchTimeoutFragment;

/**
 * Binding of fragment_bluetooth_search_timeout (a screen of another version of the app).
 */
public abstract class TimeoutBinding extends ViewDataBinding {
    public BluetoothSearchTimeoutFragment handler;

    protected TimeoutBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public abstract void setHandler(BluetoothSearchTimeoutFragment handler);
}
