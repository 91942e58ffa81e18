package app.asset.checks;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.core.content.FileProvider;
import androidx.databinding.ViewDataBinding;

import app.checklist.DocumentListAdapter;
import app.databinding.DocumentsBindingBase;
import app.diagnostics.Logger2;
import app.presenter.DocumentActionHandler;
import app.runnable.DismissLoadingRunnable;

import com.google.android.flexbox.FlexboxLayoutManager;
import com.jaldevik.jcboperator.R;
import com.jaldevik.jcboperator.ui.common.LoadingDialog;
import com.jaldevik.jcboperator.viewmodel.DocumentsViewModel;

import java.io.File;

/**
 * Document list screen. openPdf hands a file to an external PDF viewer, and dismissLoadingDialog
 * closes the progress dialog.
 */
public class DocumentsFragment extends HiltCallbackFragment implements DocumentActionHandler {

    public static final int DEFAULT_REQUEST_CODE = 0;

    public DocumentsViewModel viewModel;
    public DocumentsBindingBase binding;
    public LoadingDialog loadingDialog;

    public Logger2 errorLogger;

    @Override
    public void O(Bundle savedInstanceState) {
        super.O(savedInstanceState);
    }

    @Override
    public View Q(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        // Inflate the layout for this fragment (reading the static field initialises the binding class)
        int bindingStatic = DocumentsBindingBase.u;
        binding = (DocumentsBindingBase) ViewDataBinding.k(inflater, R.layout.fragment_documents, container, false,
                v0.g_2.b);

        // Instantiate the view model and assign to binding
        viewModel = new j1.h0_2(this).a(DocumentsViewModel.class);
        binding.setViewModel(viewModel);

        // Important! Set the LifeCycleOwner so that the binding can observe LiveData updates and handle Callbacks
        binding.v(E());

        // Initialise adapter and layout, and attach the layout manager
        DocumentListAdapter adapter = new DocumentListAdapter(this);
        binding.recyclerView.setAdapter(adapter);
        FlexboxLayoutManager layoutManager = new FlexboxLayoutManager(k0());
        // Switch the layout manager to mode 2 and relayout only when it changes
        if (layoutManager.r != 2) {
            layoutManager.r = 2;
            layoutManager.E0();
        }
        binding.recyclerView.setLayoutManager(layoutManager);

        return binding.e;
    }

    @Override
    public void S() {
        Q = true;
        // binding is null after S(). Code that runs later must allow for that.
        binding = null;
    }

    // <editor-fold desc="-- Util --">

    public final void dismissLoadingDialog() {
        androidx.fragment.app.l_2 dialog = loadingDialog;
        // A null dialog is ignored. If neither J() nor G() holds, the reference is kept and
        // nothing is scheduled.
        if (dialog != null) {
            if (dialog.J()) {
                loadingDialog.u0(false, false);
                // Cleared only after a dismiss, so later calls do nothing.
                loadingDialog = null;
            } else if (loadingDialog.G()) {
                // Retry after a short delay
                new Handler().postDelayed(new DismissLoadingRunnable(this), 500L);
            }
        }
    }

    public final void openPdf(File file, Context context) {
        Intent target = new Intent(Intent.ACTION_VIEW);

        // Clear the activities above the viewer and grant it read access to the file
        target.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        Uri photoURI = FileProvider.a(
                context, D(R.string.app_storage_file_provider)
        ).b(file);

        target.setDataAndType(photoURI, "application/pdf");
        // With no app for application/pdf installed, the user gets a toast instead of an
        // ActivityNotFoundException.
        if (target.resolveActivity(context.getPackageManager()) != null) {
            t0(target);
        } else {
            Toast.makeText(context, context.getString(R.string.install_pdf_reader), Toast.LENGTH_SHORT).show();
        }
    }

    // </editor-fold>

}
