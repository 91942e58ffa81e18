package entrypoint;

import dagger.hilt.EntryPoints;

/**
 * Hilt's EntryPoints under a made-up name.
 */
public final class Injector {
    private Injector() {
    }

    public static <T> T provide(Object component, Class<T> entryPoint) {
        return EntryPoints.get(component, entryPoint);
    }
}
