/*
 * Declares a writable sink contract that extends w_2 and WritableByteChannel. Most of its methods
 * return an e_2, so calls can be chained.
 */
package nb;

import java.nio.channels.WritableByteChannel;

public interface e_2 extends w_2, WritableByteChannel {

    e_2 G();

    e_2 H(int value);

    e_2 P(int value);

    e_2 T0(g_2 data);

    e_2 a1(String text);

    e_2 b1(long value);

    d_2 d();

    e_2 e(byte[] source, int offset, int count);

    @Override
    void flush();

    e_2 g0(int value);

    long m0(x_2 source);

    e_2 q0(byte[] source);

    e_2 t(long value);

    e_2 y0();
}
