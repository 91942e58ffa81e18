package scan;

import android.content.Context;
import android.content.Intent;
import android.graphics.ImageFormat;
import android.util.SparseArray;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.google.android.gms.vision.text.TextBlock;
import com.google.android.gms.vision.text.TextRecognizer;

import java.nio.ByteBuffer;
import java.util.Arrays;

import app.diagnostics.Logger2;

import io.fotoapparat.preview.Frame;

/**
 * Reads the text inside the scanner's reticle. top, left, height and width place the reticle as
 * fractions of the preview; each frame is cut to that area, its text recognized, and the text
 * sent as the local broadcast "Scanner.INTENT_ACTION_SCAN_RESULT" with extra "scannedString".
 */
public class ScanListener {
    public final Context context;
    public final Logger2 logger;
    public float top = 0f;
    public float left = 0f;
    public float height = 1f;
    public float width = 1f;
    public TextRecognizer recognizer;

    public ScanListener(Context context, Logger2 logger) {
        this.context = context;
        this.logger = logger;
    }

    public void onFrame(Frame frame) {
        if (recognizer == null) {
            recognizer = new TextRecognizer.Builder(context).build();
        }
        int frameWidth = frame.size.width;
        int frameHeight = frame.size.height;
        // The reticle in frame pixels, kept inside the frame and even-sized for NV21
        int x = clamp(Math.round(left * frameWidth), frameWidth - 2) & ~1;
        int y = clamp(Math.round(top * frameHeight), frameHeight - 2) & ~1;
        int cropWidth = clamp(Math.round(width * frameWidth), frameWidth - x) & ~1;
        int cropHeight = clamp(Math.round(height * frameHeight), frameHeight - y) & ~1;
        if (cropWidth < 2 || cropHeight < 2) {
            return;
        }
        byte[] crop = new byte[cropWidth * cropHeight * 3 / 2];
        for (int row = 0; row < cropHeight; row++) {
            System.arraycopy(frame.image, (y + row) * frameWidth + x, crop, row * cropWidth, cropWidth);
        }
        Arrays.fill(crop, cropWidth * cropHeight, crop.length, (byte) 128);
        com.google.android.gms.vision.Frame visionFrame = new com.google.android.gms.vision.Frame.Builder()
                .setImageData(ByteBuffer.wrap(crop), cropWidth, cropHeight, ImageFormat.NV21).build();
        SparseArray<TextBlock> blocks = recognizer.detect(visionFrame);
        for (int i = 0; i < blocks.size(); i++) {
            String text = blocks.valueAt(i).getValue();
            if (text != null && !text.trim().isEmpty()) {
                Intent intent = new Intent("Scanner.INTENT_ACTION_SCAN_RESULT");
                intent.putExtra("scannedString", text);
                LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
                return;
            }
        }
    }

    private static int clamp(int value, int max) {
        return Math.max(0, Math.min(value, max));
    }
}
