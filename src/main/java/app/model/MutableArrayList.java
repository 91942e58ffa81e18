/*
 * An array-backed list that grows by about half when full and tracks elementCount separately from
 * the array length, so slots past elementCount are spare capacity. Every mutator calls
 * ensureMutable and bumps modCount, and the shared EMPTY instance has mutable cleared.
 */
package app.model;

import app.parcel.StringFormatter;
import app.serialization.GrowthPolicy;

import java.util.Arrays;
import java.util.RandomAccess;

public final class MutableArrayList<E> extends AbstractMutableList<E> implements RandomAccess {

    public static final MutableArrayList<Object> EMPTY;
    static {
        MutableArrayList<Object> emptyList = new MutableArrayList<>(new Object[0], 0);
        emptyList.mutable = false;
        EMPTY = emptyList;
    }

    /**
     * Only indices below elementCount hold list elements; data.length is the capacity.
     */
    public E[] data;
    public int elementCount;

    public MutableArrayList(E[] data, int elementCount) {
        this.data = data;
        this.elementCount = elementCount;
    }

    @Override
    public final boolean add(E element) {
        ensureMutable();
        int count = elementCount;
        E[] current = data;
        if (count == current.length) {
            // Grows to count*3/2+1, so a full array of 0 slots becomes 1 and one of 4 becomes 7;
            // the +1 lets an empty array grow.
            data = Arrays.copyOf(current, count * 3 / 2 + 1);
        }
        data[elementCount++] = element;
        modCount++;
        return true;
    }

    @Override
    public final ProtobufList<E> mutableCopyWithCapacity(int capacity) {
        if (capacity < elementCount) {
            throw new IllegalArgumentException();
        }
        // The new array is padded with nulls up to capacity, and its elements are the same objects
        // as this list's.
        E[] newData = Arrays.copyOf(data, capacity);
        return new MutableArrayList<>(newData, elementCount);
    }

    public final void ensureIndexInRange(int index) {
        // Checks against elementCount, not data.length, so spare slots are never readable.
        if (index < 0 || index >= elementCount) {
            throw new IndexOutOfBoundsException(outOfBoundsMessage(index));
        }
    }

    public final String outOfBoundsMessage(int index) {
        int count = elementCount;
        int bufferSize = 35;
        return StringFormatter.concat(bufferSize, "Index:", index, ", Size:", count);
    }

    @Override
    public final E get(int index) {
        ensureIndexInRange(index);
        return data[index];
    }

    @Override
    public final E remove(int index) {
        ensureMutable();
        ensureIndexInRange(index);
        E[] current = data;
        E result = current[index];
        int count = elementCount;
        // Removing the last element needs no shift; otherwise later elements move left by one, so
        // removing index 1 of 4 moves 2 elements.
        if (index < count - 1) {
            int numMoved = count - index - 1;
            System.arraycopy(current, index + 1, current, index, numMoved);
        }
        elementCount--;
        modCount++;
        return result;
    }

    @Override
    public final E set(int index, E element) {
        ensureMutable();
        ensureIndexInRange(index);
        E[] current = data;
        E old = current[index];
        current[index] = element;
        modCount++;
        return old;
    }

    @Override
    public final int size() {
        return elementCount;
    }

    @Override
    public final void add(int index, E element) {
        ensureMutable();
        // index may equal elementCount to append; negative or larger indices fall through to the
        // exception.
        if (index >= 0) {
            int count = elementCount;
            if (index <= count) {
                E[] current = data;
                if (count < current.length) {
                    // With spare room, the elements from index onward shift right by one in place.
                    System.arraycopy(current, index, current, index + 1, count - index);
                } else {
                    int capacity = GrowthPolicy.newCapacity(count, 3, 2, 1);
                    Object[] newData = new Object[capacity];
                    // When the array is full, the prefix and suffix are copied into the new array
                    // around a gap at index.
                    System.arraycopy(current, 0, newData, 0, index);
                    System.arraycopy(data, index, newData, index + 1, elementCount - index);
                    data = (E[]) newData;
                }
                data[index] = element;
                elementCount++;
                modCount++;
                return;
            }
        }
        throw new IndexOutOfBoundsException(outOfBoundsMessage(index));
    }
}
