package io.fotoapparat.selector;

import io.fotoapparat.parameter.Flash;

import kotlin.jvm.functions.Function1;

/**
 * Stand-in for Fotoapparat's flash selectors.
 */
public final class FlashSelectorsKt {

    private FlashSelectorsKt() {
    }

    public static Function1<Iterable<? extends Flash>, Flash> autoRedEye() {
        return SelectorsKt.single(Flash.AUTO_RED_EYE);
    }

    public static Function1<Iterable<? extends Flash>, Flash> autoFlash() {
        return SelectorsKt.single(Flash.AUTO);
    }

    public static Function1<Iterable<? extends Flash>, Flash> torch() {
        return SelectorsKt.single(Flash.TORCH);
    }

    public static Function1<Iterable<? extends Flash>, Flash> off() {
        return SelectorsKt.single(Flash.OFF);
    }
}
