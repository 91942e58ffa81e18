package mappers;

import kotlin.jvm.functions.Function3;

/** A daily check can be saved once every item is answered, the check is open and the hours are confirmed. */
public final class SaveEnabledCombiner implements Function3<Boolean, Boolean, Boolean, Boolean> {
    public static final SaveEnabledCombiner INSTANCE = new SaveEnabledCombiner();

    @Override
    public Boolean invoke(Boolean allAnswered, Boolean checkOpen, Boolean hoursConfirmed) {
        return Boolean.TRUE.equals(allAnswered) && Boolean.TRUE.equals(checkOpen)
                && Boolean.TRUE.equals(hoursConfirmed);
    }
}
