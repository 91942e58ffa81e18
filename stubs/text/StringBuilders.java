package text;

/**
 * Stand-in for the Kotlin compiler's string-template builder helpers under another name.
 */
public final class StringBuilders {

    private StringBuilders() {
    }

    /** A new StringBuilder holding the given start. */
    public static StringBuilder create(String start) {
        return new StringBuilder(start);
    }

    /** A new StringBuilder holding the given start. */
    public static StringBuilder startBuilder(String start) {
        return new StringBuilder(start);
    }
}
