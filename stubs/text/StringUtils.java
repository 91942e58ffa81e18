package text;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for Kotlin's CharSequence.split(vararg delimiters, ignoreCase, limit) under another
 * name. The last argument is the compiled default-argument mask and changes nothing here.
 */
public final class StringUtils {

    private StringUtils() {
    }

    /** Splits at each delimiter; empty parts are kept, and limit 0 means no limit. */
    public static List<String> split(CharSequence text, String[] delimiters, boolean ignoreCase, int limit, int mask) {
        String input = text.toString();
        List<String> parts = new ArrayList<>();
        int start = 0;
        while (limit == 0 || parts.size() < limit - 1) {
            int at = -1;
            int length = 0;
            for (String delimiter : delimiters) {
                int found = ignoreCase ? input.toLowerCase().indexOf(delimiter.toLowerCase(), start)
                        : input.indexOf(delimiter, start);
                if (found >= 0 && (at < 0 || found < at)) {
                    at = found;
                    length = delimiter.length();
                }
            }
            if (at < 0 || length == 0) {
                break;
            }
            parts.add(input.substring(start, at));
            start = at + length;
        }
        parts.add(input.substring(start));
        return parts;
    }
}
