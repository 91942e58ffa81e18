package buffer;

/** The repositories' module; it holds no state, AppComponent builds each repository itself. */
public final class RepositoryModule {
}
