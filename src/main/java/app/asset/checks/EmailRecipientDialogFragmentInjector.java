package app.asset.checks;

/**
 * Injects the dependencies of an {@link EmailRecipientDialogFragment}.
 */
public interface EmailRecipientDialogFragmentInjector {
    void inject(EmailRecipientDialogFragment fragment);
}
