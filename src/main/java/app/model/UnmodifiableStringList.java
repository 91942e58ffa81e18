/*
 * Read-only list view over a ByteStringList. size, get and the raw accessors forward to the
 * delegate, while addByteString throws and AbstractList's own add, set and remove stay
 * unsupported.
 */
package app.model;

import java.util.AbstractList;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.RandomAccess;

public final class UnmodifiableStringList extends AbstractList implements ByteStringList, RandomAccess {
    /**
     * Backing list; changes made through it show up in this view.
     */
    public final ByteStringList delegate;

    public UnmodifiableStringList(ByteStringList delegate) {
        this.delegate = delegate;
    }

    @Override
    public final void addByteString(ByteString s) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final Object getByteString(int i) {
        return this.delegate.getByteString(i);
    }

    @Override
    public final List<?> getUnderlyingList() {
        return this.delegate.getUnderlyingList();
    }

    @Override
    public final ListIterator<String> listIterator(int i) {
        return new com.google.android.gms.internal.clearcut.m_2(this, i);
    }

    @Override
    public final ByteStringList asUnmodifiableView() {
        // Already read-only, so the view returns itself rather than wrapping again.
        return this;
    }

    @Override // java.util.AbstractList, java.util.AbstractCollection, java.util.List, java.util.Collection, java.lang.Iterable
    public final Iterator<String> iterator() {
        return new com.google.android.gms.internal.clearcut.n_2(this);
    }

    @Override
    public final int size() {
        return this.delegate.size();
    }

    @Override // java.util.AbstractList, java.util.AbstractCollection, java.util.List, java.util.Collection
    public final Object get(int i) {
        // Casts each element to String, so a delegate holding another type at that index throws
        // ClassCastException.
        return (String) this.delegate.get(i);
    }
}
