package app.util;

import androidx.lifecycle.MutableLiveData;

import app.holder.ValueHolder;

/**
 * Fires one-shot events.
 */
public final class EventHelpers {

    private EventHelpers() {
    }

    // Posts a fresh event, so it is delivered even when an equal one came before.
    public static <T> void signal(MutableLiveData<ValueHolder<T>> liveData, T value) {
        liveData.postValue(new ValueHolder<>(value));
    }
}
