package buffer;

import java.util.Date;

/**
 * Room type converter between Date and its epoch milliseconds, as the check and email tables store
 * them. Null stays null.
 */
public class DateConverter {

    public DateConverter(int unused) {
    }

    public Long dateToTimestamp(Date date) {
        return date == null ? null : date.getTime();
    }

    public Date fromTimestamp(Long millis) {
        return millis == null ? null : new Date(millis);
    }

    public Long toTimestamp(Date date) {
        return dateToTimestamp(date);
    }

    public Date toDate(Long millis) {
        return fromTimestamp(millis);
    }
}
