/*
 * Locates a metadata block inside a table directory held in a ByteBuffer and loads it. It scans
 * the big-endian directory for the tag checked below, moves to that table, scans the table's
 * sub-table list for either of two tags, and loads a little-endian Metadata from the match. It
 * works on a duplicate, so the caller's buffer keeps its position and order. If either search
 * fails, it throws IOException.
 */
package app.emoji;

import flatbuffer.Metadata;

import java.io.IOException;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public class MetadataReader {
    public static Metadata read(ByteBuffer buffer)
            throws IOException {
        buffer = buffer.duplicate();
        buffer.order(ByteOrder.BIG_ENDIAN);
        // Skip the first uint32
        ((Buffer) buffer).position(buffer.position() + 4);
        // Read the short that tells us the number of tables.
        int tableCount = buffer.getShort() & 65535;
        // A count above 100 is rejected as unreadable before any scanning.
        if (tableCount > 100) {
            throw new IOException("Cannot read metadata.");
        }

        int tableOffset;
        long metadataOffset;

        ((Buffer) buffer).position(buffer.position() + 6);
        tableOffset = 0;
        // Each record is 16 bytes: a tag, 4 skipped bytes, an offset, and 4 more skipped bytes. If
        // no record matches, metadataOffset stays -1.
        for (;;) {
            if (tableOffset >= tableCount) {
                metadataOffset = -1L;
                break;
            }
            // Read the uint32 table tag
            int tagOfTable = buffer.getInt();
            // Move 4 bytes forward and read an uint.
            ((Buffer) buffer).position(buffer.position() + 4);
            metadataOffset = (long) buffer.getInt() & 4294967295L;
            ((Buffer) buffer).position(buffer.position() + 4);

            // Check whether the tag is 'meta';
            // if so, exit the loop.
            if (1835365473 == tagOfTable) {
                break;
            }
            tableOffset++;
        }
        if (metadataOffset != -1L) {
            ((Buffer) buffer).position(buffer.position() + (int) (metadataOffset - buffer.position()));
            ((Buffer) buffer).position(buffer.position() + 12);

            long metadataTables = (long) buffer.getInt() & 4294967295L;
            // Each sub-record is 12 bytes: a tag, an offset relative to the table start, and an
            // ignored int.
            for (int i = 0; i < metadataTables; i++) {
                int tag = buffer.getInt();
                long offset =  (long) buffer.getInt() & 4294967295L;
                buffer.getInt();
                if (1164798569 == tag || 1701669481 == tag) {
                    ((Buffer) buffer).position((int) ( offset + metadataOffset));
                    Metadata metadata = new Metadata();
                    // The loaded data is little-endian. The first int at the current position is a
                    // relative offset to its root, and it is added to that position.
                    buffer.order(ByteOrder.LITTLE_ENDIAN);
                    int firstOffset = buffer.getInt(buffer.position());
                    metadata.load(buffer.position() + firstOffset, buffer);
                    return metadata;
                }
            }
        }
        throw new IOException("Cannot read metadata.");
    }
}
