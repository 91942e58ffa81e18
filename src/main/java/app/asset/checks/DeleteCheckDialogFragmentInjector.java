package app.asset.checks;

/**
 * Injects the dependencies of a {@link DeleteCheckDialogFragment}.
 */
public interface DeleteCheckDialogFragmentInjector {
    void inject(DeleteCheckDialogFragment fragment);
}
