package utils;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.Date;

/**
 * Number and time formatting shared by the entities.
 */
public final class FormatUtils {

    private FormatUtils() {
    }

    /** The current instant; a Date carries no zone, so it is UTC as stored and sent. */
    public static Date nowUtc() {
        return new Date();
    }

    /**
     * Rounds a decimal text half up to a whole number, as plain digits with no unit: "47.6" gives
     * "48" and "7.0" gives "7". Null or text that is not a number gives null.
     */
    public static String toZeroDecimalPlaces(String value) {
        if (value == null) {
            return null;
        }
        try {
            return new BigDecimal(value.trim()).setScale(0, RoundingMode.HALF_UP).toPlainString();
        } catch (NumberFormatException e) {
            return null;
        }
    }
}
