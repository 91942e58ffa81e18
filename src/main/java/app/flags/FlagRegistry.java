/*
 * Process-wide singleton, published under the class lock that FlagValue reads it under.
 */
package app.flags;

import m1.p_2;

public final class FlagRegistry {

    public static FlagRegistry instance;

    public final p_2 registry = new p_2(3);

    static {
        FlagRegistry flagRegistry = new FlagRegistry();
        synchronized (FlagRegistry.class) {
            instance = flagRegistry;
        }
    }
}
