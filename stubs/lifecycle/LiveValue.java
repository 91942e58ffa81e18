package lifecycle;

import androidx.lifecycle.MutableLiveData;

/** androidx.lifecycle's MutableLiveData under a short member name. */
public class LiveValue<T> extends MutableLiveData<T> {

    /** postValue */
    public void post(T value) {
        postValue(value);
    }
}
