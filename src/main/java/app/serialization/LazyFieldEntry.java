/*
 * Map entry view over an entry holding a LazyMessageField. Keys pass straight through, setValue
 * swaps in a new MessageLite, and getValue supports only an absent field. The RuntimeUtils
 * argument is not stored.
 */
package app.serialization;

import app.util.RuntimeUtils;

import java.util.Map;

public final class LazyFieldEntry<K> implements Map.Entry<K, Object> {
    public Map.Entry<K, LazyMessageField> entry;

    public LazyFieldEntry(Map.Entry<K, LazyMessageField> entry, RuntimeUtils runtimeUtils) {
        this.entry = entry;
    }

    @Override
    public final K getKey() {
        return this.entry.getKey();
    }

    @Override
    public final Object getValue() {
        if (((LazyMessageField) this.entry.getValue()) == null) {
            return null;
        }
        // Reading a present lazy value is not supported.
        int version = LazyMessageField.VERSION;
        throw new NoSuchMethodError();
    }

    @Override
    public final Object setValue(Object obj) {
        if (obj instanceof MessageLite) {
            LazyField lazyField = (LazyMessageField) this.entry.getValue();
            MessageLite messageLite = (MessageLite) obj;
            MessageLite previous = lazyField.value;
            // Clearing bytes makes getBytes reserialize from the new value instead of returning
            // the old serialization. The entry must already hold a field, and the previous parsed
            // value is returned, null if only bytes were held.
            lazyField.bytes = null;
            lazyField.value = messageLite;
            return previous;
        }
        throw new IllegalArgumentException("LazyField now only used for MessageSet, and the value of MessageSet must be an instance of MessageLite");
    }
}
