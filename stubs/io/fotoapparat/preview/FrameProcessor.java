package io.fotoapparat.preview;

/**
 * Stand-in for Fotoapparat's FrameProcessor: receives each preview frame, off the main thread.
 */
public interface FrameProcessor {
    void process(Frame frame);
}
