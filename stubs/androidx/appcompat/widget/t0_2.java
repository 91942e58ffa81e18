package androidx.appcompat.widget;

/**
 * Stand-in for a shortened helper of the compiled library: starts a StringBuilder with a string,
 * an int and a string.
 */
public final class t0_2 {

    private t0_2() {
    }

    public static StringBuilder a(String first, int value, String second) {
        return new StringBuilder(first).append(value).append(second);
    }
}
