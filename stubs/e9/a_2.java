package e9;

import dagger.internal.DoubleCheck;

import javax.inject.Provider;

/** Dagger's DoubleCheck (a caching provider) under the name AppComponent uses. */
public final class a_2<T> implements Provider<T> {
    private final Provider<T> delegate;

    public a_2(Provider<T> source) {
        delegate = DoubleCheck.provider(source);
    }

    @Override
    public T get() {
        return delegate.get();
    }
}
