/*
 * Adapts an Android Parcel to the VersionedParcel read and write calls, framing each field as a
 * size int, an id int, then its payload. On writing, startField leaves a zero placeholder and
 * records its offset in positions; the next startField or writeBlockSize call goes back and
 * patches that placeholder. On reading, skipToField jumps from frame to frame using those stored
 * sizes until it meets the requested id, leaving the parcel positioned at that field's payload.
 * Nested instances share the parcel and the three method caches but begin at the current data
 * position.
 */
package app.parcel.versioned;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;
import android.util.SparseIntArray;

import app.util.StringConcat;

import java.lang.reflect.Method;

public class ParcelVersionedParcel extends VersionedParcel {
    /**
     * Maps a field id to the parcel offset of that field's size placeholder; startField fills it
     * and writeBlockSize reads it back.
     */
    public final SparseIntArray positions = new SparseIntArray();
    public final Parcel parcel;
    public final int startPosition;
    /**
     * Upper bound for skipToField's scan; the one-argument constructor passes the parcel's
     * dataSize.
     */
    public final int size;
    public final String prefix;

    /**
     * Id of the field whose size is still unwritten; -1 means no field has been started, so
     * writeBlockSize does nothing.
     */
    public int pendingSizePosition = -1;
    /**
     * Offset of the next frame header to read; it starts at startPosition and grows by each
     * frame's stored size.
     */
    public int endPosition = 0;
    /**
     * Id from the last frame header read; -1 before any read, so any non-negative request keeps
     * the scan going.
     */
    public int currentFieldId = -1;

    public ParcelVersionedParcel(Parcel p) {
        this(p, p.dataPosition(), p.dataSize(), "",
                new androidx.collection.ArrayMap<>(), new androidx.collection.ArrayMap<>(), new androidx.collection.ArrayMap<>());
    }

    public ParcelVersionedParcel(Parcel p, int offset, int end, String prefix, androidx.collection.ArrayMap<String, Method> readCache, androidx.collection.ArrayMap<String, Method> writeCache, androidx.collection.ArrayMap<String, Class> parcelizerCache) {
        super(readCache, writeCache, parcelizerCache);
        parcel = p;
        startPosition = offset;
        size = end;
        endPosition = startPosition;
        this.prefix = prefix;
    }

    @Override
    public void writeBlockSize() {
        // The stored size is the distance from the placeholder to the current end, so it counts
        // the 8 header bytes too: placeholder at 100 and a 4-byte payload gives end 112 and size
        // 12, and skipToField then moves from 100 to 112.
        int pos = pendingSizePosition;
        if (pos >= 0) {
            int i = positions.get(pos);
            int j = parcel.dataPosition();
            parcel.setDataPosition(i);
            parcel.writeInt(j - i);
            // Returning to the end means later writes append after this payload instead of
            // overwriting it.
            parcel.setDataPosition(j);
        }
    }

    @Override
    public VersionedParcel createNested() {
        int endPos = endPosition;
        // If no frame has been read yet, the nested reader is bounded by this reader's own end;
        // otherwise by the end of the frame just read.
        if (endPos == startPosition) {
            endPos = size;
        }
        return new ParcelVersionedParcel(parcel, parcel.dataPosition(), endPos, StringConcat.concat(new StringBuilder(), prefix, "  "), readCache, writeCache, parcelizerCache);
    }

    @Override
    public boolean readBoolean() {
        return parcel.readInt() != 0;
    }

    @Override
    public byte[] readByteArray() {
        // A negative length means null, matching the -1 that writeByteArray writes.
        int length = parcel.readInt();
        if (length < 0) {
            return null;
        }
        byte[] bytes = new byte[length];
        parcel.readByteArray(bytes);
        return bytes;
    }

    @Override
    public CharSequence readCharSequence() {
        return TextUtils.CHAR_SEQUENCE_CREATOR.createFromParcel(parcel);
    }

    @Override
    public boolean skipToField(int fieldId) {
        // The current id is checked before the next header is read, so fields must be requested in
        // ascending id order: with frames 1 and 3, asking for 2 reads 1, then reads 3 and returns
        // false because 3 > 2.
        while (endPosition < size) {
            if (currentFieldId == fieldId) {
                // This parcelable has the required field
                return true;
            } else if (currentFieldId > fieldId) {
                // We've already passed the desired field, don't keep looking
                return false;
            }

            // Go to the next field
            parcel.setDataPosition(endPosition);

            // This local shadows the size field: it is the frame length, not the scan bound.
            int size = parcel.readInt();
            currentFieldId = parcel.readInt();

            // Move to the field *after* the one we've just read
            endPosition += size;
        }

        // Reached the end of the parcelable, field not found
        return currentFieldId == fieldId;
    }

    @Override
    public int readInt() {
        return parcel.readInt();
    }

    @Override
    public <T extends Parcelable> T readParcelable() {
        return parcel.readParcelable(ParcelVersionedParcel.class.getClassLoader());
    }

    @Override
    public String readString() {
        return parcel.readString();
    }

    @Override
    public void startField(int fieldId) {
        // The previous field's size is patched first, so sizes are filled in write order; the last
        // field stays at 0 until writeBlockSize is called on its own.
        writeBlockSize();
        pendingSizePosition = fieldId;
        positions.put(fieldId, parcel.dataPosition());
        parcel.writeInt(0);
        parcel.writeInt(fieldId);
    }

    @Override
    public void writeBoolean(boolean value) {
        parcel.writeInt(value ? 1 : 0);
    }

    @Override
    public void writeByteArray(byte[] bytes) {
        if (bytes != null) {
            parcel.writeInt(bytes.length);
            parcel.writeByteArray(bytes);
        } else {
            // -1 marks a null array; readByteArray turns any negative length back into null.
            parcel.writeInt(-1);
        }
    }

    @Override
    public void writeCharSequence(CharSequence s) {
        TextUtils.writeToParcel(s, parcel, 0);
    }

    @Override
    public void writeInt(int value) {
        parcel.writeInt(value);
    }

    @Override
    public void writeParcelable(Parcelable p) {
        parcel.writeParcelable(p, 0);
    }

    @Override
    public void writeString(String s) {
        parcel.writeString(s);
    }

}
