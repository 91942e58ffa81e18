package z5;

import kotlin.jvm.internal.Intrinsics;

/** Kotlin's Intrinsics under the short name the code uses. */
public final class e_2 {

    private e_2() {
    }

    public static void f(Object value, String name) {
        Intrinsics.checkNotNullParameter(value, name);
    }

    public static void e(Object value, String expression) {
        Intrinsics.checkNotNullExpressionValue(value, expression);
    }

    public static void r(String propertyName) {
        Intrinsics.throwUninitializedPropertyAccessException(propertyName);
    }
}
