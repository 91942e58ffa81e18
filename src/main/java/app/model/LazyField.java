/*
 * Holds a message as a parsed Message, as serialized ByteString bytes, or both, and fills in the
 * missing form on demand while locking the instance. The fields are volatile and rechecked inside
 * the lock, so readers skip the lock once a form is set.
 */
package app.model;

public class LazyField {

    public volatile Message value;
    public volatile ByteString bytes;

    static {
        com.google.android.gms.internal.vision.a0_2.a();
    }

    /**
     * Prefers the byte form's size, falls back to the message's size, and reports 0 when neither
     * is set.
     */
    public final int getSerializedSize() {
        if (bytes != null) {
            return bytes.size();
        }
        return value != null ? value.getSerializedSize() : 0;
    }

    /**
     * Checks value again inside the lock so that two racing threads assign it only once; a missing
     * value becomes defaultInstance with empty bytes, and the stored value is returned.
     */
    public final Message ensureValue(Message defaultInstance) {
        if (value == null) {
            synchronized (this) {
                if (value == null) {
                    try {
                        if (false) {
                            throw (InvalidMessageException) null;
                        }
                        value = defaultInstance;
                        bytes = ByteString.EMPTY;
                    } catch (InvalidMessageException e) {
                        value = defaultInstance;
                        bytes = ByteString.EMPTY;
                    }
                }
            }
        }
        return value;
    }

    public final ByteString getBytes() {
        if (bytes != null) {
            return bytes;
        }
        synchronized (this) {
            if (bytes != null) {
                return bytes;
            }
            // A missing message serializes as ByteString.EMPTY, and later calls return the cached
            // bytes.
            bytes = value == null ? ByteString.EMPTY : value.toByteString();
            return bytes;
        }
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof LazyField)) {
            return false;
        }
        LazyField other = (LazyField) obj;
        MessageLite selfValue = value;
        MessageLite otherValue = other.value;
        // With no parsed message on either side, equality compares serialized bytes, filling them
        // in first.
        if (selfValue == null && otherValue == null) {
            return getBytes().equals(other.getBytes());
        }
        if (selfValue != null && otherValue != null) {
            return selfValue.equals(otherValue);
        }
        // When only one side is parsed, the other side's value is filled in from the parsed side's
        // default instance before comparing, which changes that other field.
        if (selfValue != null) {
            return selfValue.equals(other.ensureValue(selfValue.getDefaultInstanceForType()));
        }
        return ensureValue(otherValue.getDefaultInstanceForType()).equals(otherValue);
    }

    @Override
    public int hashCode() {
        // A constant hash stays consistent with equals, since two equal fields can hold different
        // forms.
        return 1;
    }
}
