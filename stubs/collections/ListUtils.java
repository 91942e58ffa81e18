package collections;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Stand-in for Kotlin's collection functions take and reversed under another name.
 */
public final class ListUtils {

    private ListUtils() {
    }

    /** The first n elements, or all of them when there are fewer. */
    public static <T> List<T> take(Iterable<T> items, int n) {
        List<T> result = new ArrayList<>();
        for (T item : items) {
            if (result.size() >= n) {
                break;
            }
            result.add(item);
        }
        return result;
    }

    /** A new list with the elements in reverse order. */
    public static <T> List<T> reversed(Iterable<T> items) {
        List<T> result = new ArrayList<>();
        for (T item : items) {
            result.add(item);
        }
        Collections.reverse(result);
        return result;
    }
}
