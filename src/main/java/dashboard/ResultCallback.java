/*
 * Handles the results of both of the Bluetooth-disabled fragment's launchers in one class, told
 * apart by code. For code 0 the result is a map of permission grants. Any grant that is not TRUE
 * ends handling; otherwise the search opens at once if Bluetooth is already on, or else the enable
 * request is launched, and its result comes back as code 1. Any other code reads the result as an
 * ActivityResult and opens the search only on RESULT_OK.
 */
package dashboard;

import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.content.Intent;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.jaldevik.jcboperator.ui.dashboard.BluetoothDisabledFragment;

import java.util.Map;

/**
 * Results of the Bluetooth-disabled screen's launchers: code 0 the permission request, code 1 the
 * request to turn Bluetooth on. Once both are granted the search opens.
 */
@SuppressWarnings("rawtypes")
public final class ResultCallback implements ActivityResultCallback {
    public final BluetoothDisabledFragment fragment;
    public final int code;

    public ResultCallback(BluetoothDisabledFragment fragment, int code) {
        this.fragment = fragment;
        this.code = code;
    }

    @Override
    public void onActivityResult(Object result) {
        if (code == 0) {
            for (Object granted : ((Map) result).values()) {
                // Boolean.TRUE.equals also treats a null entry as refused.
                if (!Boolean.TRUE.equals(granted)) {
                    return;
                }
            }
            if (fragment.bluetoothStateChecker.isBluetoothEnabled()) {
                fragment.navigateToBluetoothSearch();
            } else {
                fragment.enableBluetoothLauncher.launch(new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE));
            }
        } else if (((ActivityResult) result).getResultCode() == Activity.RESULT_OK) {
            fragment.navigateToBluetoothSearch();
        }
    }
}
