package q2;

/** The parts of a WorkSpec the code sets on a request builder: constraints (j), initial delay in ms (g). */
public final class o_2 {
    public androidx.work.Constraints j;
    public long g;
}
