package text;

import java.util.List;

/**
 * Joins name parts.
 */
public final class JoinHelper {

    private JoinHelper() {
    }

    /** The parts in order with the separator between them; an empty list gives "". */
    public static String join(List<String> parts, String separator) {
        return String.join(separator, parts);
    }
}
