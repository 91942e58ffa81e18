package h2;

import androidx.work.BackoffPolicy;

import java.util.LinkedHashSet;
import java.util.Set;
import java.util.concurrent.TimeUnit;

/** WorkRequest under the short name the code uses; a_2 is its builder. */
public abstract class n_2 {

    public abstract static class a_2 {
        /** The work spec: constraints and initial delay. */
        public final q2.o_2 c = new q2.o_2();
        /** The tags. */
        public final Set<String> d = new LinkedHashSet<>();
        BackoffPolicy backoffPolicy;
        long backoffDelayMillis;

        /** setBackoffCriteria(policy, delay, unit). */
        public a_2 b(BackoffPolicy policy, long delay, TimeUnit unit) {
            backoffPolicy = policy;
            backoffDelayMillis = unit.toMillis(delay);
            return this;
        }

        /** build(). */
        public abstract Object a();
    }
}
