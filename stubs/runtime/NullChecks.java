package runtime;

/**
 * Stand-in for the Kotlin runtime's null checks (kotlin.jvm.internal.Intrinsics) under another
 * name.
 */
public final class NullChecks {

    private NullChecks() {
    }

    /** Throws NullPointerException naming the parameter when value is null. */
    public static void checkParameter(Object value, String name) {
        if (value == null) {
            throw new NullPointerException("Parameter specified as non-null is null: " + name);
        }
    }

    /** Throws NullPointerException naming the expression when value is null. */
    public static void checkValue(Object value, String expression) {
        if (value == null) {
            throw new NullPointerException(expression + " must not be null");
        }
    }
}
