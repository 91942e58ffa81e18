package io.fotoapparat.selector;

import io.fotoapparat.parameter.LensPosition;

import kotlin.jvm.functions.Function1;

/**
 * Stand-in for Fotoapparat's lens position selectors.
 */
public final class LensPositionSelectorsKt {

    private LensPositionSelectorsKt() {
    }

    public static Function1<Iterable<? extends LensPosition>, LensPosition> back() {
        return SelectorsKt.single(LensPosition.BACK);
    }
}
