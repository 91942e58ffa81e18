/*
 * Shows an asset's daily check list and opens attachment dialogs for its items. When the
 * vinOrSerial argument is present, the fragment shows a shared LoadingDialog and loads the asset
 * on the disk executor, passing a TaskCallback the process flag and saved state. Without that
 * argument, it posts a DailyChecksRunnable after the long-animation delay and, on first creation
 * only, observes checkHours once. Unless an attachment dialog already exists, it also observes the
 * image-filtered check items once. hoursReady decides whether attachment dialogs are editable.
 */
package com.jaldevik.jcboperator.ui.asset;

import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Transformations;
import androidx.lifecycle.ViewModelProvider;

import app.asset.checks.AttachmentDialogFragment;
import app.asset.checks.DailyChecksFragmentArgs;
import app.asset.checks.DailyChecksObserver;
import app.asset.checks.DailyChecksRunnable;
import app.asset.checks.HiltDailyChecksFragment;
import app.checklist.DailyCheckListAdapter;
import app.databinding.DailyChecksBindingBase;
import app.diagnostics.Logger2;
import app.diagnostics.LiveDataUtilsKt;
import app.emoji.BackgroundTask;
import app.listeners.DailyCheckListener;
import app.mappers.ReportItemFilter;
import app.scheduling.TaskCallback;

import com.jaldevik.jcboperator.R;
import com.jaldevik.jcboperator.data.entities.CheckItemAndImage;
import com.jaldevik.jcboperator.ui.common.LoadingDialog;
import com.jaldevik.jcboperator.viewmodel.DailyChecksViewModel;

import java.util.concurrent.atomic.AtomicBoolean;

public class DailyChecksFragment extends HiltDailyChecksFragment implements DailyCheckListener {
    public static final int DEFAULT_FLAG = 0;

    public Logger2 appExecutors;

    public DailyChecksViewModel viewModel;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_daily_checks, container, false);
        DataBindingUtil.bind(view);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        viewModel = new ViewModelProvider(this).get(DailyChecksViewModel.class);
        // Set to true when the asset load starts, which suppresses the delayed runnable and the
        // checkHours observer below. The same instance is handed to TaskCallback.
        AtomicBoolean process = new AtomicBoolean(false);
        DailyChecksBindingBase binding = (DailyChecksBindingBase) getBinding();
        if (binding != null) {
            binding.setLifecycleOwner(getViewLifecycleOwner());
            binding.setViewModel(viewModel);
            binding.setFragment(this);
            DailyCheckListAdapter adapter = new DailyCheckListAdapter(viewModel, this);
            Bundle bundle = getArguments();
            if (bundle != null && DailyChecksFragmentArgs.fromBundle(bundle).isDisableEditing()) {
                // With editing disabled, hoursReady becomes false, and showAttachmentDialog later
                // reads that as the editable flag, so attachments open read-only.
                viewModel.hoursReady.setValue(false);
            }
            Bundle bundle1 = getArguments();
            if (bundle1 != null && DailyChecksFragmentArgs.fromBundle(bundle1).getVinOrSerial() != null) {
                process.set(true);
                getChildFragmentManager();
                FragmentManager fm = getParentFragmentManager();
                // Reuses a dialog already registered under this tag in the parent fragment manager
                // and shows it only if not yet added, so the screen never stacks two loading
                // dialogs.
                LoadingDialog loadingDialog = (LoadingDialog) fm.findFragmentByTag("LoadingDialog");
                if (loadingDialog == null) loadingDialog = new LoadingDialog();
                if (!loadingDialog.isAdded()) loadingDialog.show(getParentFragmentManager(), "LoadingDialog");
                String vinOrSerial = DailyChecksFragmentArgs.fromBundle(getArguments()).getVinOrSerial();
                TaskCallback callback = new TaskCallback(this, process, savedInstanceState);
                assetRepository.executors.diskIO.execute(new BackgroundTask(assetRepository, vinOrSerial, callback));
            }
            binding.checksList.setAdapter(adapter);
        }
        if (!process.get()) {
            // config_longAnimTime is a platform integer resource in milliseconds, so the runnable
            // waits out a long animation.
            new Handler().postDelayed(new DailyChecksRunnable(this, 0), getResources().getInteger(android.R.integer.config_longAnimTime));
            // savedInstanceState is null only on first creation, so a rebuilt fragment does not
            // re-run the one-shot checkHours observer.
            if (savedInstanceState == null) {
                LiveDataUtilsKt.observeOnce(viewModel.checkHours, getViewLifecycleOwner(), new DailyChecksObserver(this, 0));
            }
        }
        FragmentManager fm = getChildFragmentManager();
        // An attachment dialog already present in the child manager, for example one restored
        // after recreation, means the one-shot image observer is skipped.
        if (fm.findFragmentByTag("AttachmentDialogFragment") == null)
            LiveDataUtilsKt.observeOnce(Transformations.map(viewModel.checkAndItems, ReportItemFilter.IMAGE), getViewLifecycleOwner(), new DailyChecksObserver(this, 1));
    }

    public final void showAttachmentDialog(CheckItemAndImage checkItemAndImage) {
        // The child fragment manager cannot be used once the fragment is detached.
        if (!isAdded()) return;
        boolean edit = true;
        // Editable defaults to true while hoursReady has no value. After the disable-editing
        // argument sets it to false, the dialog opens read-only.
        if (viewModel.hoursReady.getValue() != null) {
            edit = viewModel.hoursReady.getValue();
        }
        // The tag check keeps at most one attachment dialog open.
        if (getChildFragmentManager().findFragmentByTag("AttachmentDialogFragment") == null) {
            String localId = checkItemAndImage.checkItem.getLocalId();
            AttachmentDialogFragment attachmentDialogFragment = new AttachmentDialogFragment();
            attachmentDialogFragment.localId = localId;
            attachmentDialogFragment.isEditable = edit;
            attachmentDialogFragment.show(getChildFragmentManager(), "AttachmentDialogFragment");
        }
    }
}
