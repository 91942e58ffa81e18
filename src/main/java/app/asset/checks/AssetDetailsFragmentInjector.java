/*
 * Declares the single injection entry point for an AssetDetailsFragment.
 */
package app.asset.checks;

import com.jaldevik.jcboperator.ui.asset.AssetDetailsFragment;

public interface AssetDetailsFragmentInjector {
    void inject(AssetDetailsFragment fragment);
}
