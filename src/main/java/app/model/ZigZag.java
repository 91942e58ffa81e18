package app.model;

// ZigZag decoding of signed values
public final class ZigZag {

    public static long decodeLong(long n) {
        // Maps 0, 1, 2, 3 back to 0, -1, 1, -2, so 3 gives -2.
        return -(n & 1L) ^ (n >>> 1);
    }

    public static int decodeInt(int n) {
        return -(n & 1) ^ (n >>> 1);
    }
}
