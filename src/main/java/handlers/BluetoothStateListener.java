package handlers;

import android.view.View;

/**
 * Handler of the Bluetooth-disabled layout's enable button.
 */
public interface BluetoothStateListener {
    void onEnableClick(View view);
}
