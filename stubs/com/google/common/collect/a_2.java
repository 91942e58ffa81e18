package com.google.common.collect;

/** Guava's ImmutableMap under the name AppComponent uses. */
public final class a_2 {
    private a_2() {}

    /** ImmutableMap.Builder; a(key, value) is put. */
    public static final class a_3<K, V> extends ImmutableMap.Builder<K, V> {
        public a_3(int expectedSize) {
            super(expectedSize);
        }

        public a_3<K, V> a(K key, V value) {
            put(key, value);
            return this;
        }
    }
}
