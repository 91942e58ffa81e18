package io.fotoapparat.parameter;

/**
 * Stand-in for Fotoapparat's flash modes.
 */
public enum Flash {
    OFF,
    ON,
    AUTO,
    AUTO_RED_EYE,
    TORCH
}
