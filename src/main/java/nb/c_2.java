/*
 * Presents a d_2 as an OutputStream by handing single bytes to its T method and byte ranges to its
 * S method. close and flush do nothing, so writes still reach m after close.
 */
package nb;

import java.io.OutputStream;

public class c_2 extends OutputStream {

    public final d_2 m;

    public c_2(d_2 buffer) {
        this.m = buffer;
    }

    @Override
    public String toString() {
        return m + ".outputStream()";
    }

    @Override
    public void close() {
    }

    @Override
    public void flush() {
    }

    @Override
    public void write(int b) {
        this.m.T((byte) b);
    }

    @Override
    public void write(byte[] data, int offset, int byteCount) {
        this.m.S(data, offset, byteCount);
    }
}
