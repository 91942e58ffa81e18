/*
 * Keeps fields as parallel tag and value arrays in arrival order and writes them back in protocol
 * buffer wire format. A tag packs the field number above three wire-type bits. storeField appends
 * an entry, getSerializedSize sums the encoded sizes once and caches the total, and writeTo sends
 * each entry through writeField. Group entries hold a nested set, so sizing and writing recurse
 * into it.
 */
package app.model;

import java.util.Arrays;
import java.util.Objects;

public final class UnknownFieldSet {
    /**
     * Built immutable, so storeField on this shared instance throws instead of changing it for
     * every user.
     */
    public static final UnknownFieldSet EMPTY = new UnknownFieldSet(0, new int[0], new Object[0], false);
    /**
     * -1 means not yet computed; after the first getSerializedSize the stored sum is returned
     * directly.
     */
    public int memoizedSerializedSize = -1;
    /**
     * Counts used slots only; equals, hashCode and writeTo ignore any spare capacity past it.
     */
    public int count;
    public int[] tags;
    /**
     * Parallel to tags: Long for wire types 0 and 1, ByteString for 2, a nested UnknownFieldSet
     * for 3, Integer for 5.
     */
    public Object[] objects;
    public boolean isMutable;

    public UnknownFieldSet() {
        this(0, new int[8], new Object[8], true);
    }

    /**
     * Checks neither the wire type nor the value's class, so a mismatch surfaces later as a
     * ClassCastException when sizing or writing.
     */
    public final void storeField(int i, Object obj) {
        if (!this.isMutable) {
            throw new UnsupportedOperationException();
        }
        if (this.count == this.tags.length) {
            // grow by 8 while small, otherwise by half
            int newLength = this.count + (this.count < 4 ? 8 : this.count >> 1);
            this.tags = Arrays.copyOf(this.tags, newLength);
            this.objects = Arrays.copyOf(this.objects, newLength);
        }
        this.tags[this.count] = i;
        this.objects[this.count] = obj;
        this.count = this.count + 1;
    }

    public final void writeTo(Writer writer) throws MetricsException.MetricsRemoteException {
        if (this.count == 0) {
            return;
        }
        // Reached only for a non-empty set, so an empty one accepts a null writer while a
        // non-empty one throws NullPointerException here.
        Objects.requireNonNull(writer);
        for (int i = 0; i < this.count; i++) {
            writeField(this.tags[i], this.objects[i], writer);
        }
    }

    public final int getSerializedSize() {
        int i = this.memoizedSerializedSize;
        if (i != -1) {
            return i;
        }
        int i2 = 0;
        for (int i3 = 0; i3 < this.count; i3++) {
            int tag = this.tags[i3];
            // Example: tag 26 gives field 26 >>> 3 = 3 and wire type 26 & 7 = 2, a ByteString
            // entry.
            int fieldNumber = tag >>> 3;
            switch (tag & 7) {
                case 0:
                    i2 += MetricsException.computeUInt64Size(fieldNumber, ((Long) this.objects[i3]).longValue());
                    break;
                // Fixed-width sizes ignore the value, yet the unboxing still throws if the entry
                // is not a Long.
                case 1:
                    ((Long) this.objects[i3]).longValue();
                    i2 += MetricsException.computeFixed64Size(fieldNumber);
                    break;
                case 2:
                    i2 += MetricsException.computeBytesSize(fieldNumber, (ByteString) this.objects[i3]);
                    break;
                case 3:
                    // A group counts its tag twice, once for the start marker and once for the end
                    // marker, plus the nested set's size.
                    i2 += (MetricsException.computeTagSize(fieldNumber) << 1) + ((UnknownFieldSet) this.objects[i3]).getSerializedSize();
                    break;
                case 5:
                    ((Integer) this.objects[i3]).intValue();
                    i2 += MetricsException.computeFixed32Size(fieldNumber);
                    break;
                // Wire types 4, 6 and 7 raise an IllegalStateException wrapping the protocol
                // error.
                default:
                    int i5 = ProtoRuntime.marker;
                    ProtocolMessageException exception = new ProtocolMessageException("Protocol message tag had invalid wire type.");
                    throw new IllegalStateException(exception);
            }
        }
        this.memoizedSerializedSize = i2;
        return i2;
    }

    /**
     * Needs the same count, the same tags and equal values, all in the same order.
     */
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj != null) {
            if (!(obj instanceof UnknownFieldSet)) {
                return false;
            }
            UnknownFieldSet unknownFieldSet = (UnknownFieldSet) obj;
            int i = this.count;
            if (i == unknownFieldSet.count) {
                int[] thisTags = this.tags;
                int[] otherTags = unknownFieldSet.tags;
                int i2 = 0;
                boolean tagsEqual;
                while (true) {
                    if (i2 >= i) {
                        tagsEqual = true;
                        break;
                    } else if (thisTags[i2] != otherTags[i2]) {
                        tagsEqual = false;
                        break;
                    } else {
                        i2++;
                    }
                }
                if (tagsEqual) {
                    Object[] thisObjects = this.objects;
                    Object[] otherObjects = unknownFieldSet.objects;
                    int i3 = this.count;
                    int i4 = 0;
                    boolean objectsEqual;
                    while (true) {
                        if (i4 >= i3) {
                            objectsEqual = true;
                            break;
                        } else if (!thisObjects[i4].equals(otherObjects[i4])) {
                            objectsEqual = false;
                            break;
                        } else {
                            i4++;
                        }
                    }
                    if (objectsEqual) {
                        return true;
                    }
                }
            }
            return false;
        }
        return false;
    }

    /**
     * Reads used slots only, matching equals. Example for an empty set: ((0 + 527) * 31 + 17) * 31
     * = 506974, plus 17 gives 506991.
     */
    public final int hashCode() {
        int[] tags = this.tags;
        int tagsHash = 17;
        for (int i4 = 0; i4 < this.count; i4++) {
            tagsHash = (tagsHash * 31) + tags[i4];
        }
        int i = (((this.count + 527) * 31) + tagsHash) * 31;
        Object[] objects = this.objects;
        int i2 = this.count;
        int i3 = 17;
        for (int i4 = 0; i4 < i2; i4++) {
            i3 = (i3 * 31) + objects[i4].hashCode();
        }
        return i + i3;
    }

    /**
     * Keeps the given arrays themselves; count must not exceed their length, and storeField grows
     * them only once count reaches it.
     */
    public UnknownFieldSet(int i, int[] tags, Object[] objects, boolean z) {
        this.count = i;
        this.tags = tags;
        this.objects = objects;
        this.isMutable = z;
    }

    public static UnknownFieldSet newInstance() {
        return new UnknownFieldSet(0, new int[8], new Object[8], true);
    }

    /**
     * Dispatches on wire type through the writer's output; a writer that is not an OutputWriter
     * fails the cast.
     */
    public static void writeField(int i, Object obj, Writer writer) throws MetricsException.MetricsRemoteException {
        int fieldNumber = i >>> 3;
        int i2 = i & 7;
        if (i2 == 0) {
            ((OutputWriter) writer).output.writeUInt64(fieldNumber, ((Long) obj).longValue());
        } else if (i2 == 1) {
            ((OutputWriter) writer).output.writeFixed64(fieldNumber, ((Long) obj).longValue());
        } else if (i2 == 2) {
            ((OutputWriter) writer).output.writeBytes(fieldNumber, (ByteString) obj);
        } else if (i2 == 3) {
            // Frames a group with a start tag of wire type 3 and an end tag of wire type 4 around
            // the nested entries.
            OutputWriter outputWriter = (OutputWriter) writer;
            outputWriter.output.writeTag(fieldNumber, 3);
            ((UnknownFieldSet) obj).writeTo(writer);
            outputWriter.output.writeTag(fieldNumber, 4);
        } else if (i2 == 5) {
            ((OutputWriter) writer).output.writeFixed32(fieldNumber, ((Integer) obj).intValue());
        } else {
            int i3 = ProtoRuntime.marker;
            // Here an invalid wire type surfaces as a plain RuntimeException, unlike in
            // getSerializedSize.
            ProtocolMessageException exception = new ProtocolMessageException("Protocol message tag had invalid wire type.");
            throw new RuntimeException(exception);
        }
    }
}
