package component;

/**
 * Entry point to the application's component, looked up once at start.
 */
public interface AppDependencies {
}
