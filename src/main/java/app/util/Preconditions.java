package app.util;

import androidx.lifecycle.MutableLiveData;

import java.util.List;

import app.holder.ValueHolder;

/**
 * Posts a downloaded list to a screen as a one-shot event.
 */
public final class Preconditions {

    private Preconditions() {
    }

    public static <T> void update(MutableLiveData<ValueHolder<List<T>>> liveData, List<T> value) {
        liveData.postValue(new ValueHolder<>(value));
    }
}
