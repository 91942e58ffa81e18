package io.fotoapparat.parameter;

/**
 * Stand-in for Fotoapparat's Resolution: a size in pixels.
 */
public final class Resolution {
    public final int width;
    public final int height;

    public Resolution(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public int getArea() {
        return width * height;
    }
}
