/*
 * ByteString backed by a whole byte array, starting at offset 0 with a size equal to the array
 * length. Hashing, equality, decoding, UTF-8 checks and writing all read the array in place, from
 * offset() for size() bytes. Equality with another ArrayByteString first rejects on differing
 * cached hashes, then compares byte by byte; other ByteString kinds decide through their own
 * equals.
 */
package app.serialization;

import app.dao.AssetMetricsDao;
import app.format.StringFormatter;
import app.model.MetricsException;

import java.nio.charset.Charset;

public class ArrayByteString extends ByteString {
    public final byte[] bytes;

    public ArrayByteString(byte[] bytes) {
        this.bytes = bytes;
    }

    @Override
    public byte asToolbar(int index) {
        // No offset is added here, which agrees with offset() being 0; an index outside the array
        // throws ArrayIndexOutOfBoundsException.
        return this.bytes[index];
    }

    @Override
    public int size() {
        return this.bytes.length;
    }

    public int offset() {
        return 0;
    }

    @Override
    public final int partialHash(int hash, int start, int length) {
        byte[] data = this.bytes;
        int offset = offset() + start;
        Charset charset = Internal.UTF_8;
        for (int i = offset; i < offset + length; i++) {
            // Java bytes are signed, so 0xFF adds -1. For example, with hash 1 and bytes {2, 3}:
            // 1*31+2 = 33, then 33*31+3 = 1026.
            hash = (hash * 31) + data[i];
        }
        return hash;
    }

    @Override
    public final boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (!(other instanceof ByteString)) {
            return false;
        }
        if (size() != ((ByteString) other).size()) {
            return false;
        }
        // Sizes already match here, so two empty strings fall through to true.
        if (size() != 0) {
            if (other instanceof ArrayByteString) {
                ArrayByteString otherString = (ArrayByteString) other;
                int hash = this.hash;
                int otherHash = otherString.hash;
                // Differing cached hashes mean differing contents.
                if (hash != 0 && otherHash != 0 && hash != otherHash) {
                    return false;
                }
                return equalsRange(otherString, size());
            }
            // Other ByteString kinds compare themselves against this one.
            return other.equals(this);
        }
        return true;
    }

    @Override
    public final String toStringWithCharset(Charset charset) {
        return new String(this.bytes, offset(), size(), charset);
    }

    @Override
    public final void writeTo(AssetMetricsDao assetMetricsDao) throws ServiceException.ServiceRemoteException, MetricsException.MetricsRemoteException {
        assetMetricsDao.loadMetricsBytes(this.bytes, offset(), size());
    }

    @Override
    public final boolean isValidUtf8() {
        int offset = offset();
        // Utf8.isValid takes an end index, hence size plus offset.
        return Utf8.isValid(this.bytes, offset, size() + offset);
    }

    /**
     * equals calls this with a length equal to both sizes, so the bounds checks pass and only the
     * byte loop decides.
     */
    private boolean equalsRange(ArrayByteString other, int length) {
        if (length > other.size()) {
            int size = size();
            StringBuilder sb = new StringBuilder(40);
            sb.append("Length too large: ");
            sb.append(length);
            sb.append(size);
            throw new IllegalArgumentException(sb.toString());
        }
        if (length > other.size()) {
            throw new IllegalArgumentException(StringFormatter.concat(59, "Ran off end of other: 0, ", length, ", ", other.size()));
        }
        byte[] thisBytes = this.bytes;
        byte[] otherBytes = other.bytes;
        int end = offset() + length;
        int index = offset();
        int otherIndex = other.offset();
        while (index < end) {
            if (thisBytes[index] != otherBytes[otherIndex]) {
                return false;
            }
            index++;
            otherIndex++;
        }
        return true;
    }
}
