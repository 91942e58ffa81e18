package mappers;

import kotlin.jvm.functions.Function2;

/** The daily-check hours field takes input while the hours are not yet confirmed (PASS) and the check is editable. */
public final class HoursInputEnabledCombiner implements Function2<Boolean, Boolean, Boolean> {
    public static final HoursInputEnabledCombiner INSTANCE = new HoursInputEnabledCombiner();

    @Override
    public Boolean invoke(Boolean hoursConfirmed, Boolean editable) {
        return !Boolean.TRUE.equals(hoursConfirmed) && Boolean.TRUE.equals(editable);
    }
}
