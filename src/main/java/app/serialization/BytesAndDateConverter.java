/*
 * Copies byte ranges out of an array through two interfaces and converts a LocalDate to its
 * epoch-day count; the int constructor argument is ignored.
 */
package app.serialization;

import app.model.ByteTransformer;

import java.time.LocalDate;

import java.util.Arrays;

public class BytesAndDateConverter implements ByteCopier, ByteTransformer {
    public BytesAndDateConverter(int unused) {
    }

    private byte[] copyBytes(byte[] source, int offset, int length) {
        byte[] copy = new byte[length];
        System.arraycopy(source, offset, copy, 0, length);
        return copy;
    }

    @Override
    public byte[] transform(byte[] source, int offset, int length) {
        // copyOfRange zero-pads when offset+length runs past the array end, whereas copyBytes
        // throws IndexOutOfBoundsException for the same range.
        return Arrays.copyOfRange(source, offset, length + offset);
    }

    @Override
    public byte[] toTransform(byte[] source, int offset, int length) {
        return copyBytes(source, offset, length);
    }

    public Long dateToEpochDay(LocalDate date) {
        if (date == null) {
            return null;
        }
        // Dates before the epoch give negative counts.
        return date.toEpochDay();
    }
}
