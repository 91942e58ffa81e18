package sequences;

import java.util.Iterator;

/**
 * Stand-in for Kotlin's Iterator.asSequence under another name, as an Iterable over the iterator.
 */
public final class IteratorUtils {

    private IteratorUtils() {
    }

    public static <T> Iterable<T> asIterable(Iterator<T> iterator) {
        return () -> iterator;
    }
}
