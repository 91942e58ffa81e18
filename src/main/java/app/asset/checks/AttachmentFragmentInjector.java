/*
 * Declares the single injection entry point for an AttachmentDialogFragment.
 */
package app.asset.checks;

public interface AttachmentFragmentInjector {
    void inject(AttachmentDialogFragment fragment);
}
