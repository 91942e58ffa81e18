package app.function;

/** A Kotlin-internal static that the code reads and never uses. */
public final class ArrayUtils {
    public static int marker;

    private ArrayUtils() {
    }
}
