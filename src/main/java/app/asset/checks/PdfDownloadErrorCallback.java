/*
 * Handles a failed PDF download for a DocumentsFragment by dismissing its loading dialog and
 * showing a long toast in the stored context.
 */
package app.asset.checks;

import android.content.Context;
import android.widget.Toast;

import app.api.FileCallback;

import com.jaldevik.jcboperator.R;

/**
 * Dismisses the loading dialog and tells the user that the PDF could not be downloaded.
 */
public class PdfDownloadErrorCallback implements FileCallback {
    public final DocumentsFragment fragment;
    public final Context context;

    public PdfDownloadErrorCallback(DocumentsFragment fragment, Context context) {
        this.fragment = fragment;
        this.context = context;
    }

    @Override
    public void onDownloadFailed() {
        DocumentsFragment fragment = this.fragment;
        int requestCode = DocumentsFragment.DEFAULT_REQUEST_CODE;
        fragment.dismissLoadingDialog();
        // Uses the context captured at construction, not the fragment's current context.
        Toast.makeText(context, context.getString(R.string.cannot_download_pdf), Toast.LENGTH_LONG).show();
    }
}
