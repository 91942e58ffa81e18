package ca;

import net.openid.appauth.Preconditions;

/**
 * AppAuth's Preconditions under made-up member names.
 */
public final class c_2 {
    private c_2() {
    }

    public static <T> T f(T reference, Object errorMessage) {
        return Preconditions.checkNotNull(reference, errorMessage);
    }

    public static void d(boolean expression, Object errorMessage) {
        Preconditions.checkArgument(expression, errorMessage);
    }
}
