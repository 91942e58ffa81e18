/*
 * Lets the user pick report recipients and sends a check's report to them. When the view is
 * created, the check's local id from the arguments is stored in the view model, the view model is
 * bound, and the recipient list adapter is attached. sendReport builds one Email per selected item
 * and runs a BackgroundTask on the report API's disk executor. A CallbackAdapter receives
 * completion, and it is called at once when there is no recipient list.
 */
package com.jaldevik.jcboperator.ui.asset;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;

import app.asset.checks.EmailReportFragmentArgs;
import app.asset.checks.HiltEmailReportFragment;
import app.checklist.EmailItem;
import app.checklist.EmailListAdapter;
import app.dashboard2.RepositoryParams;
import app.diagnostics.Logger2;
import app.emoji.BackgroundTask;
import app.listeners.EmailListener;
import app.listeners.EmailReportListener;
import app.task.CallbackAdapter;
import app.databinding.EmailReportBinding;

import com.jaldevik.jcboperator.R;
import com.jaldevik.jcboperator.data.entities.Email;
import com.jaldevik.jcboperator.viewmodel.EmailReportViewModel;

import java.util.ArrayList;
import java.util.List;

public class EmailReportFragment extends HiltEmailReportFragment implements
        EmailReportListener, EmailListener {

    public Logger2 appExecutors;

    public EmailReportViewModel viewModel;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_email_report, container, false);
        DataBindingUtil.bind(view);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        viewModel = new ViewModelProvider(this).get(EmailReportViewModel.class);
        Bundle bundle = getArguments();
        if (bundle != null) {
            // The field receives the check's local id; sendReport pairs it with each selected
            // address.
            viewModel.reportEmail = EmailReportFragmentArgs.fromBundle(bundle).getCheckLocalId();
        }
        EmailReportBinding binding = (EmailReportBinding) getBinding();
        if (binding != null) {
            binding.setLifecycleOwner(getViewLifecycleOwner());
            binding.setViewModel(viewModel);
            binding.setFragment(this);
            // The adapter reports recipient interactions back to this fragment as its
            // EmailListener.
            EmailListAdapter emailListAdapter = new EmailListAdapter(this);
            binding.recyclerView.setAdapter(emailListAdapter);
        }
    }

    @Override
    public void sendReport(@NonNull View view) {
        EmailReportViewModel viewModel = this.viewModel;
        // Created before the branch so that both paths finish through the same callback.
        CallbackAdapter callback = new CallbackAdapter(this, view);
        if (viewModel.mergedReports.getValue() != null) {
            RepositoryParams repository = viewModel.reportApi;
            List<EmailItem> items = viewModel.mergedReports.getValue();
            String reportEmail = viewModel.reportEmail;
            ArrayList<Email> emails = new ArrayList<>();
            // Only the selected recipients receive the report
            for (EmailItem emailItem : items) {
                if (emailItem.selected) {
                    emails.add(Email.newInstance(emailItem.email, reportEmail));
                }
            }
            repository.appExecutors.diskIO.execute(new BackgroundTask(repository, emails, callback));
        } else {
            // No recipient list means nothing is sent, and completion is signalled straight away.
            callback.onFinished();
        }
    }



}
