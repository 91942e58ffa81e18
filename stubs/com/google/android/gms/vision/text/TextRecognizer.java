package com.google.android.gms.vision.text;

import android.content.Context;
import android.util.SparseArray;

import com.google.android.gms.vision.Frame;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.NotFoundException;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;

import java.nio.ByteBuffer;

/**
 * Stand-in for the Play-services text recognizer (a host part these machines lack). It reads
 * the text that a frame shows as a barcode or QR code, decoded from the frame's luminance with
 * zxing; a frame without one gives no text blocks.
 */
public class TextRecognizer {

    TextRecognizer() {
    }

    public boolean isOperational() {
        return true;
    }

    public SparseArray<TextBlock> detect(Frame frame) {
        SparseArray<TextBlock> blocks = new SparseArray<>();
        ByteBuffer buffer = frame.getGrayscaleImageData().duplicate();
        byte[] data = new byte[buffer.remaining()];
        buffer.get(data);
        int width = frame.getMetadata().getWidth();
        int height = frame.getMetadata().getHeight();
        PlanarYUVLuminanceSource source = new PlanarYUVLuminanceSource(data, width, height, 0, 0, width, height, false);
        try {
            Result result = new MultiFormatReader().decode(new BinaryBitmap(new HybridBinarizer(source)));
            blocks.put(0, new TextBlock(result.getText()));
        } catch (NotFoundException e) {
            // no code in this frame
        }
        return blocks;
    }

    public void release() {
    }

    /** Builds a recognizer. */
    public static class Builder {
        public Builder(Context context) {
        }

        public TextRecognizer build() {
            return new TextRecognizer();
        }
    }
}
