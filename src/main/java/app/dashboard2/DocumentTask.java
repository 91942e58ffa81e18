/*
 * Performs one of two small actions, chosen by kind. Kind 0 writes a document's flag to the
 * database by its local id. Any other kind shows the payload string as a short Toast when flag is
 * false, then dismisses the fragment's loading dialog.
 */
package app.dashboard2;

import android.widget.Toast;

import com.jaldevik.jcboperator.data.entities.Document;
import com.jaldevik.jcboperator.ui.asset.AssetDetailsFragment;

public final class DocumentTask implements Runnable {

    public final int kind;
    public final Object target;
    public final boolean flag;
    public final Object payload;

    @Override
    public final void run() {
        switch (kind) {
            case 0: {
                DocumentRepository repository = (DocumentRepository) target;
                boolean flag = this.flag;
                Document document = (Document) payload;
                // The row is matched by local id, so the Document must already have one.
                repository.database.getProductGroupDao().updateDocumentFlag(flag, document.getLocalId());
                break;
            }
            default: {
                AssetDetailsFragment fragment = (AssetDetailsFragment) target;
                boolean flag = this.flag;
                String key = (String) payload;
                int DEFAULT_FLAG_TEMP = AssetDetailsFragment.DEFAULT_FLAG;
                // Only a false flag shows the text; the loading dialog below is dismissed in both
                // cases.
                if (!flag) {
                    // The payload string is shown as-is as the toast text.
                    Toast.makeText(fragment.getContext(), key, Toast.LENGTH_SHORT).show();
                }
                fragment.dismissLoadingDialog();
                break;
            }
        }
    }

    public DocumentTask(
            DocumentRepository repository2,
            boolean flag,
            Document document) {
        this.kind = 0; // Set the task kind
        this.target = repository2;
        this.flag = flag;
        this.payload = document;
    }

    public DocumentTask(
            AssetDetailsFragment fragment,
            boolean flag,
            String key) {
        this.kind = 1; // Set the task kind
        this.target = fragment;
        this.flag = flag;
        this.payload = key;

    }
}
