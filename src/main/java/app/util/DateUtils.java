package app.util;

import java.util.Date;

/**
 * Date helpers.
 */
public final class DateUtils {
    private DateUtils() {
    }

    /**
     * The current date and time.
     */
    public static Date now() {
        return new Date();
    }
}
