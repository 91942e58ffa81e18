package converters;

/**
 * Stand-in for the Kotlin runtime's parameter null check (kotlin.jvm.internal.Intrinsics) under
 * another name.
 */
public final class DateConverter {

    private DateConverter() {
    }

    /** Throws NullPointerException naming the parameter when value is null. */
    public static void checkNotNullParameter(Object value, String name) {
        if (value == null) {
            throw new NullPointerException("Parameter specified as non-null is null: " + name);
        }
    }
}
