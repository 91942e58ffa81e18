package collections;

import java.util.Collection;

/**
 * Stand-in for Kotlin's collectionSizeOrDefault under another name.
 */
public final class CollectionUtils {

    private CollectionUtils() {
    }

    /** The size of a collection, else the default. */
    public static int collectionSizeOrDefault(Iterable<?> items, int defaultSize) {
        return items instanceof Collection ? ((Collection<?>) items).size() : defaultSize;
    }
}
