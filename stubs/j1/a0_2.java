package j1;

import androidx.lifecycle.Observer;

/** Observer under the short name the code uses; a(v) is its onChanged(v). */
public interface a0_2<T> extends Observer<T> {

    void a(T value);

    @Override
    default void onChanged(T value) {
        a(value);
    }
}
