package q2;

/** The parts of a WorkSpec the code sets on a request builder: constraints (j), initial delay in ms (g). */
public final class o_2 {
    public h2.b_2 j;
    public long g;
}
