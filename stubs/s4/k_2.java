package s4;

import dagger.hilt.internal.Preconditions;

/** Hilt's Preconditions under the name the Hilt bases use. */
public final class k_2 {
    private k_2() {}

    public static void a(boolean expression, String message) {
        Preconditions.checkState(expression, message);
    }
}
