/*
 * Global layout callback that, until the fragment is initialized, draws the reticle overlay over
 * the instruction text and then asks the fragment to remove its layout listener.
 */
package scanner.ui;

import android.view.ViewTreeObserver;

import com.jaldevik.jcboperator.ui.scanner.ScannerFragment;

import app.databinding.ScannerBinding2;

public final class ScannerLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final ScannerFragment fragment;
    public final ScannerBinding2 binding;

    public ScannerLayoutListener(ScannerFragment fragment, ScannerBinding2 binding) {
        this.fragment = fragment;
        this.binding = binding;
    }

    @Override
    public final void onGlobalLayout() {
        final ScannerFragment fragment = this.fragment;
        final ScannerBinding2 binding = this.binding;
        if (!fragment.initialized) {
            // The draw call's result sets the flag, so later passes skip this once it has returned
            // true.
            fragment.initialized = fragment.drawReticleOverlay(binding.instructionText);
            fragment.removeLayoutListener();
        }
    }
}
