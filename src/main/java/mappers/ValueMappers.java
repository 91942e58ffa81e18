package mappers;

import kotlin.jvm.functions.Function1;

/** Values the home screen shows. */
public final class ValueMappers {
    private ValueMappers() {
    }

    /** The number of assets found, as the home header prints it. */
    public static final Function1<Integer, String> ASSET_COUNT_TEXT = count ->
            count == null ? null : String.valueOf(count);
}
