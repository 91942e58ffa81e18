/*
 * Declares a readable source contract that extends x_2 and ReadableByteChannel. It covers reads of
 * fixed-width numbers, strings and byte arrays, plus skips, searches and stream views. Many of its
 * methods declare EOFException, which under the java.io contract means the data ran out before the
 * requested amount could be read.
 */
package nb;

import java.io.EOFException;
import java.io.InputStream;
import java.nio.channels.ReadableByteChannel;
import java.nio.charset.Charset;

public interface f_2 extends x_2, ReadableByteChannel {

    void B(long count);

    String E0(long count) throws EOFException;

    short H0() throws EOFException;

    boolean I(long count);

    int O() throws EOFException;

    f_2 P0();

    long Q0(w_2 sink);

    long U() throws EOFException;

    String X() throws EOFException;

    void Y0(long count) throws EOFException;

    byte[] Z();

    int c0() throws EOFException;

    /**
     * Marked deprecated; e0 also returns a d_2.
     */
    @Deprecated
    d_2 d();

    d_2 e0();

    boolean f0();

    long f1(byte value);

    long i1() throws EOFException;

    byte[] j0(long count) throws EOFException;

    String k1(Charset charset);

    InputStream l1();

    void m(d_2 sink, long count) throws EOFException;

    byte m1() throws EOFException;

    void q(byte[] sink) throws EOFException;

    g_2 v(long count) throws EOFException;

    short v0() throws EOFException;

    int w0(p_2 candidates);

    long z0() throws EOFException;
}
