package locator;

import component.AppDependencies;

/**
 * Holds the application's entry point, set when the application starts.
 */
public final class ServiceLocator {
    public static AppDependencies dependencies;

    private ServiceLocator() {
    }
}
