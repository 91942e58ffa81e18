/*
 * Sizes an emoji drawn as a replacement span. getSize scales a width field from the emoji's
 * metadata table by the ratio of the paint's font height to the emoji's height, stores the result
 * and returns it. It also copies the paint's font metrics into any metrics the caller passes in.
 */
package app.emoji;

import android.annotation.SuppressLint;
import android.graphics.Paint;
import android.text.style.ReplacementSpan;

import app.util.Preconditions;
import flatbuffer.MetadataTable;

public abstract class EmojiSpan extends ReplacementSpan {
    public final Paint.FontMetricsInt fontMetrics = new Paint.FontMetricsInt();

    public final EmojiMetadata metadata;
    /**
     * Holds -1 until getSize first runs; after that it holds the last computed size.
     */
    public short lastSize = -1;
    public float scale;

    public EmojiSpan(EmojiMetadata rasterizable) {
        scale = 1.0f;
        Preconditions.checkNotNull(
                rasterizable,
                "metadata cannot be null");
        metadata = rasterizable;
    }

    @Override
    public int getSize(Paint paint,
                       @SuppressLint("UnknownNullness") CharSequence charSequence, int start, int end,
                       Paint.FontMetricsInt fontMetricsInt) {
        paint.getFontMetricsInt(fontMetrics);
        Paint.FontMetricsInt paintMetrics = fontMetrics;
        // For example, an ascent of -24 and a descent of 8 give a font height of 32. With an emoji
        // height of 64, scale is 0.5.
        scale = (
                Math.abs(paintMetrics.descent - paintMetrics.ascent) * 1.0f)
                / metadata.getHeight();
        metadata.getHeight();
        MetadataTable metadataTable = metadata.getMetadataTable();
        int offset = metadataTable.offset(12);
        // An offset of 0 means the field is absent from the table, and the width is then taken as
        // 0.
        int fw = offset != 0 ? metadataTable.buffer.getShort(offset + metadataTable.position) : 0;

        // The stored value is scaled by the ratio of the paint's font height to the emoji height.
        lastSize = (short) (int) (fw * scale);

        // The caller may pass null. When metrics are given, their ascent, descent, top and bottom
        // are set to the paint's own values.
        if (fontMetricsInt != null) {
            fontMetricsInt.ascent = fontMetrics.ascent;
            fontMetricsInt.descent = fontMetrics.descent;
            fontMetricsInt.top = fontMetrics.top;
            fontMetricsInt.bottom = fontMetrics.bottom;
        }
        return lastSize;
    }
}
