package mapping;

import kotlin.jvm.functions.Function1;

/**
 * Tests on the daily check's texts.
 */
public final class TextMappers {

    private TextMappers() {
    }

    /** True once some hours are entered. */
    public static final Function1<String, Boolean> HAS_HOURS = text -> text != null && !text.isEmpty();
}
