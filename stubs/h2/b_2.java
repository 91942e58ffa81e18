package h2;

import androidx.work.Constraints;
import androidx.work.NetworkType;

/** WorkManager's Constraints under the short name the code uses; a_2 is its builder. */
public final class b_2 {

    public final Constraints constraints;

    public b_2(a_2 builder) {
        constraints = new Constraints.Builder().setRequiredNetworkType(builder.a).build();
    }

    public static final class a_2 {
        /** The network type the work requires. */
        public NetworkType a = NetworkType.NOT_REQUIRED;
    }
}
