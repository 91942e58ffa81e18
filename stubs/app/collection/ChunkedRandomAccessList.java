package app.collection;

import java.util.Iterator;
import java.util.List;

import kotlin.collections.CollectionsKt;

/** Kotlin's chunked(size) over a random-access list. */
public final class ChunkedRandomAccessList<T> implements Iterable<List<T>> {
    private final List<T> list;
    private final int size;

    public ChunkedRandomAccessList(List<T> list, int size) {
        this.list = list;
        this.size = size;
    }

    @Override
    public Iterator<List<T>> iterator() {
        // A size below one throws here, at iteration, not at construction.
        return CollectionsKt.chunked(list, size).iterator();
    }
}
