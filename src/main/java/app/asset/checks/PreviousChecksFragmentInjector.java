/*
 * Declares the single injection entry point for a PreviousChecksFragment.
 */
package app.asset.checks;

public interface PreviousChecksFragmentInjector {
    void inject(PreviousChecksFragment fragment);
}
