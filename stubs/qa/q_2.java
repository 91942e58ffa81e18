package qa;

import kotlin.jvm.functions.Function3;

/** Function3 under the short name the code uses; invoke hands on to g. */
public interface q_2<A, B, C, R> extends Function3<A, B, C, R> {

    R g(A a, B b, C c);

    @Override
    default R invoke(A a, B b, C c) {
        return g(a, b, c);
    }
}
