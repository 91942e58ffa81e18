package app.collection;

import java.util.Iterator;
import java.util.List;

import kotlin.collections.CollectionsKt;

/** Kotlin's chunked(size) over any iterable. */
public final class ChunkedListFactory<T> implements Iterable<List<T>> {
    private final Iterable<T> items;
    private final int size;

    public ChunkedListFactory(Iterable<T> items, int size) {
        this.items = items;
        this.size = size;
    }

    @Override
    public Iterator<List<T>> iterator() {
        // A size below one throws here, at iteration, not at construction.
        return CollectionsKt.chunked(items, size).iterator();
    }
}
