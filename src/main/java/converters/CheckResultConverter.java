package converters;

import com.jaldevik.jcboperator.data.entities.CheckItem.CheckItemResult;

/**
 * The text of a check item's result, as stored in the database and sent to the server: the
 * constant's name. Neither direction gives null, since the result column is bound unguarded.
 */
public final class CheckResultConverter {

    private CheckResultConverter() {
    }

    /** A null result is stored as NONE. */
    public static String resultToString(CheckItemResult result) {
        return (result == null ? CheckItemResult.NONE : result).name();
    }

    /** Null or unknown text reads back as NONE. */
    public static CheckItemResult toResult(String text) {
        if (text != null) {
            for (CheckItemResult result : CheckItemResult.values()) {
                if (result.name().equals(text)) {
                    return result;
                }
            }
        }
        return CheckItemResult.NONE;
    }
}
