package util;

import android.content.Context;

import dagger.hilt.EntryPoints;

/**
 * Small helpers for the device class and for Hilt entry points.
 */
public final class AppUtils {

    private AppUtils() {
    }

    /** True on devices whose smallest width is at least 600dp. */
    public static boolean isTablet(Context context) {
        return context.getResources().getConfiguration().smallestScreenWidthDp >= 600;
    }

    /** The entry point of the component that the given owner holds. */
    public static <T> T getEntryPoint(Object owner, Class<T> entryPoint) {
        return EntryPoints.get(owner, entryPoint);
    }
}
