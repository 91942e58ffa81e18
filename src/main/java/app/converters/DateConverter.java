package app.converters;

import java.time.Instant;

/**
 * Room type converter between Instant and its epoch milliseconds, as the asset and alert tables
 * store them. Null stays null.
 */
public class DateConverter {

    public DateConverter(int unused) {
    }

    public Long fromInstant(Instant instant) {
        return instant == null ? null : instant.toEpochMilli();
    }

    public Instant toInstant(Long millis) {
        return millis == null ? null : Instant.ofEpochMilli(millis);
    }

    public Long toTimestamp(Instant instant) {
        return fromInstant(instant);
    }

    public Instant fromTimestamp(Long millis) {
        return toInstant(millis);
    }

    public Instant toDate(Long millis) {
        return toInstant(millis);
    }
}
