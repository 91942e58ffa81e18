/*
 * A ListenableFuture that hands every query, wait and listener call to an inner
 * AbstractResolvableFuture. It holds its Completer only weakly. When the Completer is collected,
 * its finalize fails this future instead of leaving it pending. Cancelling also clears the
 * Completer's references.
 */
package app.future;

import java.lang.ref.WeakReference;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

import k6.ListenableFuture;

public final class d_2<T> implements ListenableFuture<T> {
    /**
     * Delegate whose pending description carries the completer's tag.
     */
    public final AbstractResolvableFuture<T> n = new AbstractResolvableFuture<T>() {
        @Override
        public String pendingToString() {
            // A null here means the Completer has been collected, so its finalize is about to fail
            // the future.
            Completer<T> completer = d_2.this.m.get();
            if (completer == null) {
                return "Completer object has been garbage collected, future will fail soon";
            }
            return "tag=[" + completer.tag + "]";
        }
    };
    /**
     * Weak so that the future alone does not keep the Completer reachable.
     */
    public final WeakReference<Completer<T>> m;

    public d_2(Completer<T> completer) {
        this.m = new WeakReference<Completer<T>>(completer);
    }

    @Override
    public boolean cancel(boolean mayInterruptIfRunning) {
        Completer<T> completer = m.get();
        boolean cancelled = n.cancel(mayInterruptIfRunning);
        // The Completer is cleared only when this call actually cancelled. An already finished
        // future returns false and leaves it untouched.
        if (cancelled && (completer != null)) {
            completer.tag = null;
            completer.b_4 = null;
            completer.c.set(null);
        }
        return cancelled;
    }

    @Override
    public void addListener(Runnable listener, Executor executor) {
        n.addListener(listener, executor);
    }

    @Override
    public T get() throws InterruptedException, ExecutionException {
        return n.get();
    }

    @Override
    public T get(long timeout, TimeUnit unit) throws InterruptedException, ExecutionException, TimeoutException {
        return n.get(timeout, unit);
    }

    @Override
    public boolean isCancelled() {
        // Reads the inner state directly: a stored Cancellation marker means cancelled.
        return n.value instanceof AbstractResolvableFuture.Cancellation;
    }

    @Override
    public boolean isDone() {
        return n.isDone();
    }

    @Override
    public String toString() {
        return n.toString();
    }
}
