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
import androidx.databinding.DataBindingUtil;

import v0.ViewDataBinding;

import app.checklist.DocumentListAdapter;
import app.databinding.DocumentsBindingBase;
import app.diagnostics.Logger2;
import app.listeners.DocumentActionHandler;
import app.runnable.DismissLoadingRunnable;

import com.google.android.flexbox.FlexboxLayoutManager;
import com.google.android.flexbox.JustifyContent;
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
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        // Inflate the layout for this fragment (reading the static field initialises the binding class)
        int bindingStatic = DocumentsBindingBase.u;
        binding = (DocumentsBindingBase) ViewDataBinding.k(inflater, R.layout.fragment_documents, container, false,
                DataBindingUtil.getDefaultComponent());

        // Instantiate the view model and assign to binding
        viewModel = new androidx.lifecycle.ViewModelProvider(this).get(DocumentsViewModel.class);
        binding.setViewModel(viewModel);

        // Important! Set the LifeCycleOwner so that the binding can observe LiveData updates and handle Callbacks
        binding.v(getViewLifecycleOwner());

        // Initialise adapter and layout, and attach the layout manager
        DocumentListAdapter adapter = new DocumentListAdapter(this);
        binding.recyclerView.setAdapter(adapter);
        FlexboxLayoutManager layoutManager = new FlexboxLayoutManager(requireContext());
        // Centre the rows; the layout manager relayouts only when this changes
        layoutManager.setJustifyContent(JustifyContent.CENTER);
        binding.recyclerView.setLayoutManager(layoutManager);

        return binding.e;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // binding is null after onDestroyView(). Code that runs later must allow for that.
        binding = null;
    }

    // <editor-fold desc="-- Util --">

    public final void dismissLoadingDialog() {
        LoadingDialog dialog = loadingDialog;
        // A null dialog is ignored. If it is neither visible nor added, the reference is kept and
        // nothing is scheduled.
        if (dialog != null) {
            if (dialog.isVisible()) {
                loadingDialog.dismiss();
                // Cleared only after a dismiss, so later calls do nothing.
                loadingDialog = null;
            } else if (loadingDialog.isAdded()) {
                // Retry after a short delay
                new Handler().postDelayed(new DismissLoadingRunnable(this), 500L);
            }
        }
    }

    public final void openPdf(File file, Context context) {
        Intent target = new Intent(Intent.ACTION_VIEW);

        // Clear the activities above the viewer and grant it read access to the file
        target.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        Uri photoURI = FileProvider.getUriForFile(
                context, getString(R.string.app_storage_file_provider), file);

        target.setDataAndType(photoURI, "application/pdf");
        // With no app for application/pdf installed, the user gets a toast instead of an
        // ActivityNotFoundException.
        if (target.resolveActivity(context.getPackageManager()) != null) {
            startActivity(target);
        } else {
            Toast.makeText(context, context.getString(R.string.install_pdf_reader), Toast.LENGTH_SHORT).show();
        }
    }

    // </editor-fold>

}
