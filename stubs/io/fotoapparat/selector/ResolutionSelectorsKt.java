package io.fotoapparat.selector;

import io.fotoapparat.parameter.Resolution;

import kotlin.jvm.functions.Function1;

/**
 * Stand-in for Fotoapparat's resolution selectors.
 */
public final class ResolutionSelectorsKt {

    private ResolutionSelectorsKt() {
    }

    public static Function1<Iterable<? extends Resolution>, Resolution> highestResolution() {
        return available -> {
            Resolution best = null;
            for (Resolution resolution : available) {
                if (best == null || resolution.getArea() > best.getArea()) {
                    best = resolution;
                }
            }
            return best;
        };
    }
}
