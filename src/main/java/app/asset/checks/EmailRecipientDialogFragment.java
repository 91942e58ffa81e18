/*
 * Dialog that takes one email address and adds it to the recipient list held in an
 * EmailReportViewModel. onViewCreated gets that view model in the parent fragment's scope, so the
 * parent and the dialog share the same reportsSource and loading values, and connects the binding
 * to this fragment as its settings handler. onAddEmailClicked checks the typed text, appends the
 * address unless it is already in the list, and dismisses the dialog. It depends on onViewCreated
 * having set viewModel first.
 */
package app.asset.checks;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Patterns;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import app.checklist.EmailItem;
import app.databinding.EmailReportBinding3;
import app.diagnostics.Logger2;
import email.EmailSettings;

import com.jaldevik.jcboperator.R;
import com.jaldevik.jcboperator.viewmodel.EmailReportViewModel;

import androidx.lifecycle.ViewModelProvider;

import java.util.ArrayList;
import java.util.List;

public class EmailRecipientDialogFragment extends EmailRecipientDialogBase implements EmailSettings {

    public Logger2 dialogBinding;
    public EmailReportViewModel viewModel;

    public void onAddEmailClicked(View view) {
        //save input and pass value back...
        EmailReportBinding3 settings = (EmailReportBinding3) getBinding();
        if (settings != null) {
            String value = settings.emailInput.getText().toString();
            // Empty text fails before the pattern is tried; Patterns.EMAIL_ADDRESS checks only the
            // form of the address.
            boolean valid = !TextUtils.isEmpty(value) && Patterns.EMAIL_ADDRESS.matcher(value).matches();
            if (valid) {
                EmailItem item = new EmailItem(value);
                List<EmailItem> recipients = viewModel.reportsSource.getValue();
                if (recipients != null) {
                    // An address already in the list is not added twice
                    boolean known = false;
                    for (EmailItem recipient : recipients) {
                        if (recipient.email.equals(item.email)) {
                            known = true;
                            break;
                        }
                    }
                    if (!known) {
                        // The list is changed in place and then set again so that LiveData
                        // observers are told about the new entry.
                        recipients.add(item);
                        viewModel.reportsSource.setValue(recipients);
                    }
                } else {
                    // When the source holds no list yet, a new one-item list is started.
                    List<EmailItem> created = new ArrayList<>();
                    created.add(item);
                    viewModel.reportsSource.setValue(created);
                }
                dismiss();
            } else {
                // An invalid entry leaves the dialog open and only sets loading to true.
                viewModel.loading.setValue(true);
            }
        }
    }
    @Override
    public void onCancel(DialogInterface dialog) {
        // Cancelling the dialog sets loading back to false.
        viewModel.loading.setValue(false);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        final Dialog dialog = super.onCreateDialog(savedInstanceState);
        if (dialog.getWindow() != null) {
            // Window features have to be requested before content is attached to the window, which
            // is why the title is removed here, when the dialog is created.
            dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        }
        return dialog;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                                    Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_add_email_recipient, container, false);
        androidx.databinding.DataBindingUtil.bind(view);
        return view;
    }

    /**
     * requireParentFragment() throws IllegalStateException when the dialog is not hosted inside a
     * fragment, so it has to be shown from a fragment.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // Instantiate view model for the dialog
        viewModel = new ViewModelProvider(requireParentFragment()).get(EmailReportViewModel.class);
        EmailReportBinding3 settings = (EmailReportBinding3) getBinding();
        if (settings != null) {
            settings.v(getViewLifecycleOwner());
            // Binding view model with data binding class
            settings.setViewModel(viewModel);
            // Binding implemented listener
            settings.setSettings(this);
        }
    }


}
