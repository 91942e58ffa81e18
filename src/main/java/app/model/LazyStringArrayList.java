/*
 * A mutable string list whose elements are stored as String, ByteString or byte[] and decoded to
 * String with UTF-8 when read. A read caches the decoded String back into its slot only when the
 * raw bytes pass the UTF-8 check, while getRaw and getUnmodifiableList expose the stored forms.
 * Mutators call ensureMutable first and then bump modCount.
 */
package app.model;

import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.Objects;
import java.util.RandomAccess;

public final class LazyStringArrayList extends AbstractMutableList implements LazyStringList, RandomAccess {

    /**
     * Each element is a String, ByteString or byte[]; any other type fails with ClassCastException
     * when decoded.
     */
    public final List<Object> list;

    static {
        new LazyStringArrayList(10).mutable = false;
    }

    public LazyStringArrayList(int capacity) {
        super();
        list = new ArrayList<>(capacity);
    }

    /**
     * An empty ByteString becomes "" without decoding; a byte[] is decoded as UTF-8 directly.
     */
    public static String asString(Object o) {
        if (o instanceof String) {
            return (String) o;
        }
        if (o instanceof ByteString) {
            ByteString byteString = (ByteString) o;
            Objects.requireNonNull(byteString);
            Charset charset = TextCodec.UTF_8;
            return byteString.size() == 0 ? "" : byteString.decodeString(charset);
        }
        byte[] bytes = (byte[]) o;
        return new String(bytes, TextCodec.UTF_8);
    }

    @Override
    public final List<?> getUnmodifiableList() {
        return Collections.unmodifiableList(list);
    }

    @Override
    public final void add(int index, Object element) {
        // The cast makes add reject non-String elements with ClassCastException; raw bytes go in
        // through addByteString.
        String value = (String) element;
        ensureMutable();
        list.add(index, value);
        modCount++;
    }

    @Override
    public final boolean addAll(Collection collection) {
        return addAll(size(), collection);
    }

    @Override
    public final LazyStringList getUnmodifiableView() {
        // A list already marked immutable is returned as is, since it needs no wrapper.
        return mutable ? new UnmodifiableStringList(this) : this;
    }

    @Override
    public final ProtobufList mutableCopyWithCapacity(int capacity) {
        // Asking for less capacity than the current size is rejected; the copy holds the same
        // stored element objects, not decoded strings.
        if (capacity < size()) {
            throw new IllegalArgumentException();
        }
        ArrayList<Object> result = new ArrayList<>(capacity);
        result.addAll(list);
        return new LazyStringArrayList(result);
    }

    @Override
    public final void clear() {
        ensureMutable();
        list.clear();
        modCount++;
    }

    @Override
    public final Object get(int index) {
        Object o = list.get(index);
        if (o instanceof String) {
            return (String) o;
        }
        if (o instanceof ByteString) {
            ByteString byteString = (ByteString) o;
            Objects.requireNonNull(byteString);
            Charset charset = TextCodec.UTF_8;
            String str = byteString.size() == 0 ? "" : byteString.decodeString(charset);
            // Only valid UTF-8 is cached as a String; invalid bytes would decode with replacement
            // characters, so keeping the raw element preserves it for getRaw.
            if (byteString.isValidUtf8()) {
                list.set(index, str);
            }
            return str;
        }
        byte[] bytes = (byte[]) o;
        String str = new String(bytes, TextCodec.UTF_8);
        // Byte arrays follow the same caching rule, which applies only when the check returns 0.
        if (Utf8.processor.partialIsValidUtf8(0, bytes, 0, bytes.length) == 0) {
            list.set(index, str);
        }
        return str;
    }

    @Override
    public final void addByteString(ByteString element) {
        ensureMutable();
        list.add(element);
        modCount++;
    }

    @Override
    public final Object getRaw(int index) {
        return list.get(index);
    }

    @Override
    public final Object remove(int index) {
        ensureMutable();
        Object old = list.remove(index);
        modCount++;
        // The removed element comes back as a decoded String, whatever form it was stored in.
        return asString(old);
    }

    @Override
    public final Object set(int index, Object element) {
        String value = (String) element;
        ensureMutable();
        // The previous element is returned decoded to a String.
        return asString(list.set(index, value));
    }

    @Override
    public final int size() {
        return list.size();
    }

    @Override
    public final boolean addAll(int index, Collection collection) {
        ensureMutable();
        // Copying another lazy list's stored elements keeps its ByteString and byte[] entries
        // undecoded instead of forcing each one through get.
        Collection<?> underlyingElements = collection instanceof LazyStringList
                ? ((LazyStringList) collection).getUnmodifiableList()
                : collection;
        boolean changed = list.addAll(index, underlyingElements);
        modCount++;
        return changed;
    }

    /**
     * Adopts the given ArrayList as backing storage without copying it, so later changes to that
     * list show through here.
     */
    public LazyStringArrayList(ArrayList<Object> list) {
        this.list = list;
    }
}
