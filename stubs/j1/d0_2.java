package j1;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Transformations;

import kotlin.jvm.functions.Function1;

/** Transformations under the short name the code uses: a is map, b is switchMap. */
public final class d0_2 {

    private d0_2() {
    }

    public static <X, Y> LiveData<Y> a(LiveData<X> source, Function1<? super X, ? extends Y> mapper) {
        return Transformations.map(source, value -> mapper.invoke(value));
    }

    public static <X, Y> LiveData<Y> b(LiveData<X> source, Function1<? super X, ? extends LiveData<Y>> mapper) {
        return Transformations.switchMap(source, value -> mapper.invoke(value));
    }
}
