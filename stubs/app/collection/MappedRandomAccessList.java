package app.collection;

import java.util.AbstractList;
import java.util.List;
import java.util.RandomAccess;

import kotlin.jvm.functions.Function1;

/** Kotlin's map {} over a random-access list, as a read-only view. */
public final class MappedRandomAccessList<A, B> extends AbstractList<B> implements RandomAccess {
    private final List<A> list;
    private final Function1<? super A, ? extends B> transform;

    public MappedRandomAccessList(List<A> list, Function1<? super A, ? extends B> transform) {
        this.list = list;
        this.transform = transform;
    }

    @Override
    public B get(int index) {
        // Transforms on every get, while Kotlin's map transforms each element once, eagerly.
        return transform.invoke(list.get(index));
    }

    @Override
    public int size() {
        return list.size();
    }
}
