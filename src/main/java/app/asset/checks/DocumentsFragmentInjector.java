package app.asset.checks;

/**
 * Injects the dependencies of a {@link DocumentsFragment}.
 */
public interface DocumentsFragmentInjector {
    void inject(DocumentsFragment fragment);
}
