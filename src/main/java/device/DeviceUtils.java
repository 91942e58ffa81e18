package device;

import android.content.Context;

import util.AppUtils;

/**
 * Tells phones from larger devices.
 */
public final class DeviceUtils {

    private DeviceUtils() {
    }

    /** True on phones, false on tablets. */
    public static boolean isMobile(Context context) {
        return !AppUtils.isTablet(context);
    }
}
