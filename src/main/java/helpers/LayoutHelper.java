package helpers;

import android.content.Context;

import util.AppUtils;

/**
 * Layout facts the Bluetooth screens ask about the device.
 */
public class LayoutHelper {
    public final Context context;

    public LayoutHelper(Context context) {
        this.context = context;
    }

    public boolean isTablet() {
        return AppUtils.isTablet(context);
    }
}
