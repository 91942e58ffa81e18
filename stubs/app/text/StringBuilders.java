package app.text;

/**
 * Library helper under a made-up name: starts a StringBuilder with a text.
 */
public final class StringBuilders {
    private StringBuilders() {
    }

    public static StringBuilder startBuilder(String text) {
        return new StringBuilder(text);
    }
}
