package qa;

import kotlin.jvm.functions.Function2;

/** Function2 under the short name the code uses; invoke hands on to h. */
public interface p_2<A, B, R> extends Function2<A, B, R> {

    R h(A a, B b);

    @Override
    default R invoke(A a, B b) {
        return h(a, b);
    }
}
