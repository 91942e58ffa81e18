package j1;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

/** MutableLiveData under the short name the code uses, with its short members. */
public class z_2<T> extends MutableLiveData<T> {

    public z_2() {
    }

    public z_2(T value) {
        super(value);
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
