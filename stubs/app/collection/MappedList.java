package app.collection;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function1;

/** Kotlin's map {} over any iterable. */
public final class MappedList<A, B> extends ArrayList<B> {

    public MappedList(Iterable<A> items, Function1<? super A, ? extends B> transform) {
        for (A item : items) {
            add(transform.invoke(item));
        }
    }
}
