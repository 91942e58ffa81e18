package v0;

/** Stand-in: the string concatenation that the recovered mapper calls by a short name. */
public final class f_2 {
    private f_2() {
    }

    public static String a(String prefix, Object value) {
        return prefix + value;
    }
}
