package io.fotoapparat.parameter;

/**
 * Stand-in for Fotoapparat's preview scale types.
 */
public enum ScaleType {
    CenterCrop,
    CenterInside
}
