/*
 * Wraps a map entry whose value is a LazyFieldHolder; keys pass straight through, and setValue
 * swaps in a new message.
 */
package app.model;

import app.util.Registry;

import java.util.Map;

public final class LazyFieldEntry<K> implements Map.Entry<K, Object> {

    public Map.Entry<K, LazyFieldHolder> entry;

    public LazyFieldEntry(Map.Entry entry, Registry registry) {
        this.entry = entry;
    }

    @Override
    public final K getKey() {
        return entry.getKey();
    }

    @Override
    public final Object getValue() {
        LazyFieldHolder field = entry.getValue();
        if (field != null) {
            // Reading a present lazy value is not supported here
            int state = LazyFieldHolder.state;
            throw new NoSuchMethodError();
        }
        // A missing holder reads as null.
        return null;
    }

    @Override
    public final Object setValue(Object value) {
        // Only Message values are accepted; anything else, null included, throws
        // IllegalArgumentException before the holder is touched.
        if (!(value instanceof Message)) {
            throw new IllegalArgumentException("LazyField now only used for MessageSet, and the value of MessageSet must be an instance of MessageLite");
        }
        LazyFieldHolder field = entry.getValue();
        Message message = (Message) value;
        Message previous = field.value;
        // Bytes are cleared before the new message is stored, so the old serialized form cannot
        // stand for the new value; the replaced message, which may be null, is returned.
        field.bytes = null;
        field.value = message;
        return previous;
    }
}
