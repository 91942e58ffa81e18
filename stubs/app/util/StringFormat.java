package app.util;

/** Kotlin's Intrinsics.stringPlus. */
public final class StringFormat {

    private StringFormat() {
    }

    public static String concat(String a, Object b) {
        return a + b;
    }
}
