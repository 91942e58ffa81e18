/*
 * Binds one document row. Each setter stores its value, marks a dirty bit and calls b() and s();
 * e() later draws the icon, download marker and label from the document. The row's click listener
 * is a CheckClickListeners built with this binding as its callback, and _internalCallbackOnClick
 * holds the click logic. That logic either opens a web link in another app or opens the PDF stored
 * under the app's files directory. When no stored copy exists, it queues a download on the
 * repository's background executor.
 */
package app.databinding;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;

import callback.CheckClickListeners;
import app.asset.checks.DocumentsFragment;
import app.asset.checks.PdfDownloadErrorCallback;
import app.listeners.DocumentActionHandler;
import app.dashboard2.DocumentRepository;
import app.dashboard2.PendingTask;

import com.jaldevik.jcboperator.R;
import com.jaldevik.jcboperator.data.Resource;
import com.jaldevik.jcboperator.data.entities.Document;
import com.jaldevik.jcboperator.ui.common.LoadingDialog;
import com.jaldevik.jcboperator.viewmodel.DocumentsViewModel;

import java.io.File;

public class DocumentItemBindingImpl extends DocumentBinding implements CheckClickListeners.CheckClickCallback {
    /**
     * Row root from slot 0; it receives the click listener.
     */
    public final ConstraintLayout content;
    /**
     * Listener built with this binding as its callback and with source id 1.
     */
    public final View.OnClickListener mCallback2;
    /**
     * Bits: 1 presenter, 2 status, 4 document, 8 full rebind. Bits 16 to 512 are only ever added
     * to the local copy in e().
     */
    public long mDirtyFlags;

    public DocumentItemBindingImpl(v0.e_2 bindingComponent, View root) {
        // Four slots and no id map, so every view is reached through its slot position.
        this(bindingComponent, root, o(bindingComponent, root, 4, null, null));
    }

    private DocumentItemBindingImpl(v0.e_2 bindingComponent, View root, Object[] bindings) {
        // Passes zero observed local fields, which is why p() always returns false.
        super(bindingComponent, root, 0, (ImageView) bindings[2], (ImageView) bindings[1], (TextView) bindings[3]);
        this.mDirtyFlags = -1;
        this.downloadedIcon.setTag(null);
        this.icon.setTag(null);
        this.label.setTag(null);
        ConstraintLayout constraintLayout = (ConstraintLayout) bindings[0];
        this.content = constraintLayout;
        constraintLayout.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // Created after the views are assigned and before l(), so the full-rebind pass can attach
        // it.
        this.mCallback2 = new CheckClickListeners(this, 1);
        l();
    }

    @Override
    public boolean j() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    /**
     * Sets only bit 8. Since mask 12 includes 8, the next e() redraws the document views and also
     * attaches the click listener.
     */
    @Override
    public void l() {
        synchronized (this) {
            this.mDirtyFlags = 8;
        }
        s();
    }

    @Override
    public boolean p(int localFieldId, Object variable, int variableId) {
        return false;
    }

    /**
     * Bit 1 is in none of the masks in e(), so a new presenter affects only later clicks, not the
     * drawn views.
     */
    @Override
    public void setPresenter(DocumentActionHandler Presenter) {
        this.mPresenter = Presenter;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        b(10);
        super.s();
    }

    /**
     * Bit 4 is in mask 12, so the next e() redraws the icon, marker and label from this document.
     */
    @Override
    public void setDocument(Document Document) {
        this.mDocument = Document;
        synchronized (this) {
            this.mDirtyFlags |= 4;
        }
        b(7);
        super.s();
    }

    @Override
    public void setStatus(Resource.Status Status) {
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        b(19);
        super.s();
    }

    /**
     * Reads the document once before the checks. With a null document the row shows the cloud
     * drawable, a visible icon, an invisible downloaded marker and a null label.
     */
    @Override
    public void e() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        Document document = this.mDocument;
        String title = null;
        Drawable iconDrawable = null;
        int downloadedVisibility = 0;
        int cloudVisibility = 0;
        if ((dirtyFlags & 12) != 0) {
            boolean externalLink = false;
            boolean isDownloaded = false;
            if (document != null) {
                externalLink = document.isWebPage();
                isDownloaded = document.hasPdfDownloaded();
                title = document.getTitle();
            }
            // Bits 256/512 and 16 to 128 only record which branch was chosen; no later test in e()
            // reads them.
            dirtyFlags |= externalLink ? 512 : 256;
            if ((dirtyFlags & 12) != 0) {
                if (isDownloaded) {
                    dirtyFlags |= 32 | 128;
                } else {
                    dirtyFlags |= 16 | 64;
                }
            }
            // Web pages get the link drawable, and all other documents get the cloud drawable.
            iconDrawable = androidx.appcompat.content.res.AppCompatResources.getDrawable(this.icon.getContext(),
                    externalLink ? R.drawable.ic_icon_document_link : R.drawable.ic_icon_document_cloud);
            // The downloaded marker and the cloud icon are shown alternately
            downloadedVisibility = isDownloaded ? 0 : 4;
            cloudVisibility = isDownloaded ? 4 : 0;
        }
        if ((dirtyFlags & 12) != 0) {
            this.downloadedIcon.setVisibility(downloadedVisibility);
            this.icon.setImageDrawable(iconDrawable);
            this.icon.setVisibility(cloudVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.label, title);
        }
        // Only bit 8 attaches the listener, so it is set once after l() rather than on each
        // document change.
        if ((dirtyFlags & 8) != 0) {
            this.content.setOnClickListener(this.mCallback2);
        }
    }

    /**
     * Does nothing without a presenter. Otherwise the presenter must be a DocumentsFragment and a
     * document must be set, because both are used without further checks.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg0) {
        Document vm = this.mDocument;
        DocumentActionHandler p = this.mPresenter;
        boolean hasClickListeners = false;
        if (p != null) {
            hasClickListeners = true;
        }
        if (hasClickListeners) {
            DocumentsFragment fragment = (DocumentsFragment) p;
            String url = vm.getUrl();
            Context context = callbackArg0.getContext();
            if (vm.isWebPage()) {
                // Checks resolveActivity first because startActivity throws when no app can handle
                // the intent. In that case a short toast (duration 0) asks the user to install a
                // browser.
                Intent intentExternalLink = new Intent("android.intent.action.VIEW");
                intentExternalLink.setData(Uri.parse(url));
                if (intentExternalLink.resolveActivity(context.getPackageManager()) != null) {
                    fragment.startActivity(intentExternalLink);
                } else {
                    Toast.makeText(context, context.getString(R.string.install_browser), 0).show();
                }
            } else {
                // Open the stored PDF if there is one, otherwise download it first
                Boolean docFound = Boolean.FALSE;
                // The stored copy lives at <files dir>/pdf_documents/<localId>.pdf; for example,
                // local id abc gives pdf_documents/abc.pdf.
                File filesDir = context.getFilesDir();
                File dir = new File(filesDir, "/pdf_documents");
                if (dir.exists()) {
                    docFound = new File(dir, vm.getLocalId().concat(".pdf")).exists();
                }
                if (docFound.booleanValue()) {
                    File filesDir2 = context.getFilesDir();
                    File dir2 = new File(filesDir2, "/pdf_documents");
                    // The directory is checked again. If it is gone by now, a long toast (duration
                    // 1) reports an error instead of opening a missing path.
                    if (!dir2.exists()) {
                        dir2 = null;
                    } else {
                        dir2 = new File(dir2, vm.getLocalId().concat(".pdf"));
                    }
                    if (dir2 == null) {
                        Toast.makeText(context, context.getString(R.string.error_occurred), 1).show();
                        return;
                    } else {
                        fragment.openPdf(dir2, context);
                        return;
                    }
                }
                // The loading dialog is shown only while the fragment has an activity. The
                // fragment keeps a single dialog instance, created on first use.
                androidx.fragment.app.FragmentActivity activity = fragment.getActivity();
                if (activity != null) {
                    if (fragment.loadingDialog == null) {
                        fragment.loadingDialog = new LoadingDialog();
                    }
                    fragment.loadingDialog.show(activity.getSupportFragmentManager(), "LoadingDialog");
                }
                DocumentsViewModel documentsViewModel = fragment.viewModel;
                PdfDownloadErrorCallback downloadCallback = new PdfDownloadErrorCallback(fragment, context);
                DocumentRepository documentSource = documentsViewModel.documentSource;
                String assetId = vm.getAssetId();
                String id = vm.getId();
                File filesDir3 = context.getFilesDir();
                File pdfDir = new File(filesDir3, "/pdf_documents");
                // Creates the directory before the task is queued, so the task receives a
                // directory that exists.
                if (!pdfDir.exists()) {
                    pdfDir.mkdir();
                }
                // The download task runs on the repository's background executor and carries the
                // callback built from the fragment and context.
                documentSource.appExecutors.background.execute(
                        new PendingTask(documentSource, assetId, id, pdfDir, vm, downloadCallback));
            }
        }
    }
}
