package app.common;

import net.openid.appauth.Preconditions;

/**
 * AppAuth's Preconditions under made-up member names.
 */
public final class Checks {
    private Checks() {
    }

    public static <T> T requireNotNull(T reference, Object errorMessage) {
        return Preconditions.checkNotNull(reference, errorMessage);
    }
}
