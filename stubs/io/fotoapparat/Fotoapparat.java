package io.fotoapparat;

import android.content.Context;

import io.fotoapparat.parameter.Flash;
import io.fotoapparat.parameter.FocusMode;
import io.fotoapparat.parameter.LensPosition;
import io.fotoapparat.parameter.Resolution;
import io.fotoapparat.preview.Frame;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.util.Arrays;
import java.util.Collections;

import javax.imageio.ImageIO;

/**
 * Stand-in for the Fotoapparat camera (the library is not served, and these machines have no
 * camera). Its back camera films a still image: the file named by the system property
 * "fotoapparat.image". While started, the frame processor gets that image as an NV21 preview
 * frame five times a second, on a background thread. Without the property no frames come.
 */
public final class Fotoapparat {
    public static final String IMAGE_PROPERTY = "fotoapparat.image";

    private final FotoapparatBuilder config;
    private Thread previewThread;

    Fotoapparat(FotoapparatBuilder config) {
        this.config = config;
    }

    public static FotoapparatBuilder with(Context context) {
        return new FotoapparatBuilder(context);
    }

    public synchronized void start() {
        if (previewThread != null) {
            return;
        }
        // The lens, focus and flash selectors are offered only these fixed choices, and their
        // picks are only logged, unlike the library, which sets up the camera with them.
        LensPosition lens = config.lensPosition == null ? LensPosition.BACK : config.lensPosition.invoke(Collections.singletonList(LensPosition.BACK));
        FocusMode focus = config.focusMode == null ? null : config.focusMode.invoke(Arrays.asList(FocusMode.FIXED, FocusMode.AUTO, FocusMode.CONTINUOUS_FOCUS_PICTURE));
        Flash flash = config.flash == null ? null : config.flash.invoke(Arrays.asList(Flash.OFF, Flash.AUTO, Flash.TORCH));
        config.logger.log("Camera started: lens " + lens + ", focus " + focus + ", flash " + flash + ", scale " + config.scaleType);
        previewThread = new Thread(this::deliverFrames, "Fotoapparat preview");
        previewThread.setDaemon(true);
        previewThread.start();
    }

    public synchronized void stop() {
        if (previewThread != null) {
            previewThread.interrupt();
            previewThread = null;
            config.logger.log("Camera stopped");
        }
    }

    private void deliverFrames() {
        String path = System.getProperty(IMAGE_PROPERTY);
        Frame frame = path == null ? null : readFrame(new File(path));
        while (!Thread.currentThread().isInterrupted()) {
            if (frame != null && config.frameProcessor != null) {
                config.frameProcessor.process(frame);
            }
            try {
                Thread.sleep(200);
            } catch (InterruptedException e) {
                return;
            }
        }
    }

    /** The image as an NV21 frame: its luminance, with neutral colour planes. */
    private Frame readFrame(File file) {
        try {
            BufferedImage image = ImageIO.read(file);
            if (image == null) {
                config.logger.log("Unreadable camera image " + file);
                return null;
            }
            int width = image.getWidth() & ~1;
            int height = image.getHeight() & ~1;
            byte[] nv21 = new byte[width * height * 3 / 2];
            for (int y = 0; y < height; y++) {
                for (int x = 0; x < width; x++) {
                    int rgb = image.getRGB(x, y);
                    int luma = (299 * ((rgb >> 16) & 0xff) + 587 * ((rgb >> 8) & 0xff) + 114 * (rgb & 0xff)) / 1000;
                    nv21[y * width + x] = (byte) luma;
                }
            }
            Arrays.fill(nv21, width * height, nv21.length, (byte) 128);
            // The rotation is always 0, whatever way the device is held, while the library reports
            // the camera's actual rotation.
            return new Frame(new Resolution(width, height), nv21, 0);
        } catch (IOException e) {
            config.logger.log("Cannot read camera image " + file + ": " + e);
            return null;
        }
    }
}
