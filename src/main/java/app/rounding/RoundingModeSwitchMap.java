/*
 * Builds a table once, at class load, indexed by RoundingMode ordinal, that gives each mode a case
 * number from 1 to 8 so a switch can branch on that number.
 */
package app.rounding;

import java.math.RoundingMode;

/**
 * Maps {@link RoundingMode} constants to switch case indices.
 */
public class RoundingModeSwitchMap {
    public static final int[] $SwitchMap$java$math$RoundingMode;

    static {
        // Sized by values().length, so every ordinal has a slot; for example, UNNECESSARY at
        // ordinal 7 gets 1.
        int[] switchMap = new int[RoundingMode.values().length];
        $SwitchMap$java$math$RoundingMode = switchMap;
        try {
            // Each assignment has its own try. A constant missing at run time throws
            // NoSuchFieldError, which is caught, leaving that slot at 0, a number no case uses,
            // while the other modes still get their numbers.
            switchMap[RoundingMode.UNNECESSARY.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            $SwitchMap$java$math$RoundingMode[RoundingMode.DOWN.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            $SwitchMap$java$math$RoundingMode[RoundingMode.FLOOR.ordinal()] = 3;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            $SwitchMap$java$math$RoundingMode[RoundingMode.UP.ordinal()] = 4;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            $SwitchMap$java$math$RoundingMode[RoundingMode.CEILING.ordinal()] = 5;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            $SwitchMap$java$math$RoundingMode[RoundingMode.HALF_DOWN.ordinal()] = 6;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            $SwitchMap$java$math$RoundingMode[RoundingMode.HALF_UP.ordinal()] = 7;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            $SwitchMap$java$math$RoundingMode[RoundingMode.HALF_EVEN.ordinal()] = 8;
        } catch (NoSuchFieldError ignored) {
        }
    }
}
