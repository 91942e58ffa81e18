package io.fotoapparat.selector;

import kotlin.jvm.functions.Function1;

/**
 * Stand-in for Fotoapparat's selector combinators. A selector picks one of the values a camera
 * offers, or null.
 */
public final class SelectorsKt {

    private SelectorsKt() {
    }

    /** The first selector that finds a value wins. */
    @SafeVarargs
    public static <T> Function1<Iterable<? extends T>, T> firstAvailable(Function1<Iterable<? extends T>, T>... selectors) {
        return available -> {
            for (Function1<Iterable<? extends T>, T> selector : selectors) {
                T value = selector.invoke(available);
                if (value != null) {
                    return value;
                }
            }
            return null;
        };
    }

    /** Selects the given value when the camera offers it. */
    public static <T> Function1<Iterable<? extends T>, T> single(T wanted) {
        return available -> {
            for (T value : available) {
                if (value.equals(wanted)) {
                    return value;
                }
            }
            return null;
        };
    }
}
