package v8;

import java.util.List;

import kotlin.collections.CollectionsKt;

/** Kotlin's listOf under the short name the code uses. */
public final class j0_2 {

    private j0_2() {
    }

    @SafeVarargs
    public static <T> List<T> m(T... elements) {
        return CollectionsKt.listOf(elements);
    }
}
