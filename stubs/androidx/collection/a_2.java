package androidx.collection;

/** androidx.collection's ArrayMap under short member names. */
public class a_2<K, V> extends ArrayMap<K, V> {

    public a_2() {
    }

    public a_2(int capacity) {
        super(capacity);
    }

    /** putAll, chosen over ArrayMap's two equal overloads */
    public void putAll(a_2<? extends K, ? extends V> map) {
        super.putAll((java.util.Map<? extends K, ? extends V>) map);
    }

    /** keyAt */
    public K h(int index) {
        return keyAt(index);
    }

    /** valueAt */
    public V k(int index) {
        return valueAt(index);
    }
}
