/*
 * Saves a check as soon as its view is created and reports the save status to the UI. The check's
 * local id is read through EmailReportFragmentArgs and stored as both pendingCheckId and resultId.
 * Status is set to LOADING, and a SchedulerTask carrying the id, the current date and a
 * SaveCheckSyncListener runs on the disk executor. test(activity) pops the navigation back stack
 * to the asset details screen.
 */
package com.jaldevik.jcboperator.ui.asset;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;

import app.asset.checks.EmailReportFragmentArgs;
import app.asset.checks.HiltFragmentBase;
import app.dashboard2.RepositoryParams;
import app.dashboard2.UiObserver;
import app.dashboard3.SaveCheckSyncListener;
import app.databinding.SaveCheckBindingBase;
import app.diagnostics.Logger2;
import app.listeners.SaveCheckListener;
import app.scheduling.SchedulerTask;
import app.ui.startup.ActivityFilter;
import app.util.DateUtils;

import com.jaldevik.jcboperator.R;
import com.jaldevik.jcboperator.data.Resource;
import com.jaldevik.jcboperator.viewmodel.SaveCheckViewModel;

import java.util.Date;

public class SaveCheckFragment extends HiltFragmentBase implements SaveCheckListener, ActivityFilter {
    public static final int DEFAULT_FLAG = 0;

    public Logger2 appExecutors;

    public SaveCheckViewModel viewModel;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_save_check, container, false);
        DataBindingUtil.bind(view);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        viewModel = new ViewModelProvider(this).get(SaveCheckViewModel.class);
        SaveCheckBindingBase binding = (SaveCheckBindingBase) getBinding();
        if (binding != null) {
            binding.setLifecycleOwner(getViewLifecycleOwner());
            binding.setViewModel(viewModel);
            binding.setListener(this);
        }
        Bundle args = getArguments();
        if (args != null) {
            String localId = EmailReportFragmentArgs.fromBundle(args).getCheckLocalId();
            // Registered on the view lifecycle before LOADING is set, so the UiObserver receives
            // that state once the view is active.
            viewModel.saveStatus.observe(getViewLifecycleOwner(), new UiObserver(this));
            SaveCheckViewModel viewModel = this.viewModel;
            viewModel.pendingCheckId = localId;
            viewModel.resultId.setValue(localId);
            // LiveData.setValue must run on the main thread, which holds here inside
            // onViewCreated.
            viewModel.saveStatus.setValue(Resource.Status.LOADING);
            RepositoryParams repository = viewModel.api;
            // The save time is taken when the view is created, not when the task later runs on the
            // disk executor.
            Date date = DateUtils.now();
            SaveCheckSyncListener listener = new SaveCheckSyncListener(viewModel, 0);
            repository.appExecutors.diskIO.execute(new SchedulerTask(repository, localId, date, listener));
        }
    }

    @Override
    public boolean test(@NonNull Activity activity) {
        // The NavController is looked up from the activity's nav host view, not from this
        // fragment's view.
        NavController controller = Navigation.findNavController(activity.findViewById(R.id.nav_host_fragment));
        // With inclusive=false, everything above assetDetailsFragment is popped and it becomes the
        // current screen. If it is not on the back stack, nothing is popped, and that result is
        // ignored because the method always returns true.
        controller.popBackStack(R.id.assetDetailsFragment, false);
        return true;
    }
}
