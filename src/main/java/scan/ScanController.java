package scan;

import app.diagnostics.Logger2;

import io.fotoapparat.preview.Frame;
import io.fotoapparat.preview.FrameProcessor;

/**
 * The scanner's frame processor: once started, it hands every camera frame to its listener.
 */
public class ScanController implements FrameProcessor {
    public final Logger2 logger;
    public ScanListener listener;
    public boolean started = false;

    public ScanController(Logger2 logger) {
        this.logger = logger;
    }

    @Override
    public void process(Frame frame) {
        ScanListener listener = this.listener;
        if (started && listener != null) {
            listener.onFrame(frame);
        }
    }
}
