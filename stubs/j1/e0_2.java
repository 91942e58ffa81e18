package j1;

import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.Observer;

/** An observer that sets each value it gets on a mediator. */
public class e0_2<T> implements Observer<T> {

    private final MediatorLiveData<T> target;

    public e0_2(MediatorLiveData<T> target) {
        this.target = target;
    }

    @Override
    public void onChanged(T value) {
        target.setValue(value);
    }
}
