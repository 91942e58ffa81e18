package io.fotoapparat.log;

/**
 * Stand-in for Fotoapparat's logger.
 */
public interface Logger {
    void log(String message);
}
