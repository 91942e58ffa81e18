package h2;

import androidx.work.ListenableWorker;
import androidx.work.OneTimeWorkRequest;

import java.util.concurrent.TimeUnit;

/** OneTimeWorkRequest under the short name the code uses; a_2 is its builder. */
public final class j_2 {

    public final OneTimeWorkRequest request;

    public j_2(OneTimeWorkRequest request) {
        this.request = request;
    }

    public static final class a_2 extends n_2.a_2 {
        private final Class<? extends ListenableWorker> workerClass;

        public a_2(Class<? extends ListenableWorker> workerClass) {
            this.workerClass = workerClass;
        }

        @Override
        public j_2 a() {
            // Only constraints, initial delay, backoff and tags are carried over, while
            // WorkManager's builder passes on its whole work spec.
            OneTimeWorkRequest.Builder builder = new OneTimeWorkRequest.Builder(workerClass);
            if (c.j != null) {
                builder.setConstraints(c.j);
            }
            builder.setInitialDelay(c.g, TimeUnit.MILLISECONDS);
            if (backoffPolicy != null) {
                builder.setBackoffCriteria(backoffPolicy, backoffDelayMillis, TimeUnit.MILLISECONDS);
            }
            for (String tag : d) {
                builder.addTag(tag);
            }
            return new j_2(builder.build());
        }
    }
}
