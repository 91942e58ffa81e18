package io.fotoapparat.selector;

import io.fotoapparat.parameter.FocusMode;

import kotlin.jvm.functions.Function1;

/**
 * Stand-in for Fotoapparat's focus mode selectors.
 */
public final class FocusModeSelectorsKt {

    private FocusModeSelectorsKt() {
    }

    public static Function1<Iterable<? extends FocusMode>, FocusMode> continuousFocusPicture() {
        return SelectorsKt.single(FocusMode.CONTINUOUS_FOCUS_PICTURE);
    }

    public static Function1<Iterable<? extends FocusMode>, FocusMode> autoFocus() {
        return SelectorsKt.single(FocusMode.AUTO);
    }

    public static Function1<Iterable<? extends FocusMode>, FocusMode> fixed() {
        return SelectorsKt.single(FocusMode.FIXED);
    }
}
