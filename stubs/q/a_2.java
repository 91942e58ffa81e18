package q;

import androidx.arch.core.util.Function;

import kotlin.jvm.functions.Function1;

/** A mapping function under the short name the code uses; invoke hands on to apply. */
public interface a_2<I, O> extends Function<I, O>, Function1<I, O> {

    @Override
    default O invoke(I input) {
        return apply(input);
    }
}
