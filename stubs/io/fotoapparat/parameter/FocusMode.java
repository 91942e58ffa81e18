package io.fotoapparat.parameter;

/**
 * Stand-in for Fotoapparat's focus modes.
 */
public enum FocusMode {
    FIXED,
    INFINITY,
    MACRO,
    AUTO,
    CONTINUOUS_FOCUS_PICTURE,
    CONTINUOUS_FOCUS_VIDEO,
    EDOF
}
