package j1;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.Observer;

/** MediatorLiveData under the short name the code uses, with its short members. */
public class x_2<T> extends MediatorLiveData<T> {

    public x_2() {
    }

    public x_2(T value) {
        super(value);
    }

    public <S> void o(LiveData<S> source, Observer<? super S> observer) {
        addSource(source, observer);
    }

    public void n(T value) {
        setValue(value);
    }

    public void k(T value) {
        postValue(value);
    }

    public T e() {
        return getValue();
    }

    public void g(LifecycleOwner owner, Observer<? super T> observer) {
        observe(owner, observer);
    }
}
