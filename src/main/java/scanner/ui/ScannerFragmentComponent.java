/*
 * Injection target HiltScannerFragment casts its component to for a ScannerFragment.
 */
package scanner.ui;

import com.jaldevik.jcboperator.ui.scanner.ScannerFragment;

public interface ScannerFragmentComponent {
    void inject(ScannerFragment fragment);
}
