/*
 * Holds a message as serialized bytes, a parsed MessageLite or both, in volatile fields. getBytes
 * serializes the value when first needed and caches it under the object's lock, and setIfAbsent
 * installs a value once. Equality compares parsed values when both sides have one and serialized
 * bytes otherwise.
 */
package app.serialization;

public class LazyField {
    public volatile ByteString bytes;
    public volatile MessageLite value;

    static {
        ExtensionRegistry.getEmptyRegistry();
    }

    /**
     * Prefers the cached bytes' size, then the value's serialized size, and gives 0 when neither
     * is set.
     */
    public final int getSerializedSize() {
        if (this.bytes != null) {
            return this.bytes.size();
        }
        if (this.value != null) {
            return this.value.getSerializedSize();
        }
        return 0;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof LazyField)) {
            return false;
        }
        LazyField lazyField = (LazyField) obj;
        MessageLiteOrBuilder thisValue = this.value;
        MessageLiteOrBuilder otherValue = lazyField.value;
        if (thisValue == null && otherValue == null) {
            return getBytes().equals(lazyField.getBytes());
        }
        if (thisValue != null && otherValue != null) {
            return thisValue.equals(otherValue);
        }
        // When only one side is parsed, the serialized bytes of both sides are compared.
        return getBytes().equals(lazyField.getBytes());
    }

    @Override
    public int hashCode() {
        // A constant keeps hashCode consistent with equals whichever representation is populated,
        // at the cost of every instance sharing one hash.
        return 1;
    }

    /**
     * Only the first call that finds value null stores its argument; later calls ignore theirs and
     * return the stored one.
     */
    public final MessageLite setIfAbsent(MessageLite messageLite) {
        if (this.value == null) {
            synchronized (this) {
                if (this.value == null) {
                    try {
                        if (false) {
                            throw (InvalidMessageException) null;
                        }
                        this.value = messageLite;
                        this.bytes = ByteString.EMPTY;
                    } catch (InvalidMessageException unused) {
                        this.value = messageLite;
                        this.bytes = ByteString.EMPTY;
                    }
                }
            }
        }
        return this.value;
    }

    public final ByteString getBytes() {
        if (this.bytes != null) {
            return this.bytes;
        }
        synchronized (this) {
            if (this.bytes != null) {
                return this.bytes;
            }
            // The second check under the lock keeps two threads from both serializing; a null
            // value caches ByteString.EMPTY.
            this.bytes = this.value == null ? ByteString.EMPTY : this.value.toByteString();
            return this.bytes;
        }
    }
}
