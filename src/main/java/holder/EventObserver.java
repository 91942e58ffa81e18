package holder;

import androidx.lifecycle.Observer;

import app.holder.ValueHolder;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Observes one-time events and hands each event's content, once, to the given function.
 */
public final class EventObserver<T> implements Observer<ValueHolder<T>> {
    public final Function1<T, Unit> onEvent;

    public EventObserver(Function1<T, Unit> onEvent) {
        this.onEvent = onEvent;
    }

    @Override
    public void onChanged(ValueHolder<T> holder) {
        if (holder != null && holder.getInitialized().compareAndSet(false, true)) {
            onEvent.invoke(holder.getValue());
        }
    }
}
