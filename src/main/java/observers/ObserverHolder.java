package observers;

import androidx.lifecycle.Observer;

import app.holder.ValueHolder;

/**
 * Observes one-time events: each held value reaches the listener once, however often the
 * LiveData is observed again.
 */
public final class ObserverHolder<T> implements Observer<ValueHolder<T>> {
    public final Observer<? super T> listener;

    public ObserverHolder(Observer<? super T> listener) {
        this.listener = listener;
    }

    @Override
    public void onChanged(ValueHolder<T> holder) {
        if (holder != null && holder.getInitialized().compareAndSet(false, true)) {
            listener.onChanged(holder.getValue());
        }
    }
}
