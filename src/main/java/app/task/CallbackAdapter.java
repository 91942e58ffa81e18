/*
 * Routes results from syncing, navigation and data loading to the object that acts on them.
 * onComplete collects per-check upload results in the SyncProcess and reports once to a
 * sync.ResultCallback, and onResult(boolean, String) turns such a report into a work result for
 * CheckSyncWorker. onChanged, onFinished and onResult(Object) pass their work on to navigation,
 * the UI thread or a background executor. The upload state in SyncProcess (uploadInProgress,
 * pendingCheckIds, uploadResults) is shared with that class and is cleared here whenever a batch
 * ends.
 */
package app.task;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.concurrent.futures.CallbackToFutureAdapter.Completer;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.Observer;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;
import androidx.work.ListenableWorker;

import app.dashboard2.CompletionListener;
import app.data.convert.ResultCallback;
import app.databinding.HomeBinding2;
import app.diagnostics.PreferenceStore;
import app.emoji.BackgroundTask;
import app.report.OpenSaveCheckTask;
import app.ui.startup.StartupFragment;

import com.google.android.gms.tasks.OnFailureListener;
import com.jaldevik.jcboperator.R;
import com.jaldevik.jcboperator.data.Resource;
import com.jaldevik.jcboperator.data.authentication.Authenticator;
import com.jaldevik.jcboperator.data.entities.TemplateAndItems;
import com.jaldevik.jcboperator.data.entities.User;
import com.jaldevik.jcboperator.data.sync.CheckSyncWorker;
import com.jaldevik.jcboperator.data.sync.SyncProcess;
import com.jaldevik.jcboperator.ui.asset.EmailReportFragment;
import com.jaldevik.jcboperator.ui.home.HomeFragment;
import com.jaldevik.jcboperator.viewmodel.DailyChecksViewModel;

import java.util.List;

/**
 * Shared implementation of several callbacks; {@code kind} tells which constructor built it.
 */
public final class CallbackAdapter implements
        Authenticator.LoginCallback, ResultCallback, SyncProcess.ResultCallback, sync.ResultCallback, Observer,
        CompletionListener, OnFailureListener {
    /**
     * Set only by the constructors. Every method casts target and argument to the types of one
     * constructor and throws ClassCastException for any other kind; only onResult(Object) branches on
     * kind.
     */
    public final int kind;
    /**
     * target holds the first constructor argument and argument the second; both are cast back only
     * in the method that serves that pairing.
     */
    public final Object target;
    public final Object argument;

    /**
     * Kinds run from 3 to 10 in constructor order; onResult(Object) treats 6 as the startup case
     * and every other kind as the DailyChecksViewModel case built with kind 10.
     */
    public CallbackAdapter(Authenticator authenticator, Activity a) {
        this.kind = 3;
        this.target = authenticator;
        this.argument = a;
    }

    public CallbackAdapter(CheckSyncWorker checkSyncWorker, Completer c) {
        this.kind = 4;
        this.target = checkSyncWorker;
        this.argument = c;
    }

    public CallbackAdapter(SyncProcess syncProcess, sync.ResultCallback resultCallback) {
        this.kind = 5;
        this.target = syncProcess;
        this.argument = resultCallback;
    }

    public CallbackAdapter(StartupFragment f, NavController onResult) {
        this.kind = 6;
        this.target = f;
        this.argument = onResult;
    }

    public CallbackAdapter(EmailReportFragment f, View v) {
        this.kind = 7;
        this.target = f;
        this.argument = v;
    }

    public CallbackAdapter(HomeFragment f, HomeBinding2 binding) {
        this.kind = 8;
        this.target = f;
        this.argument = binding;
    }

    public CallbackAdapter(PreferenceStore.PreferenceListener pref, Intent intent) {
        this.kind = 9;
        this.target = pref;
        this.argument = intent;
    }

    public CallbackAdapter(DailyChecksViewModel dailyChecksViewModel, User user) {
        this.kind = 10;
        this.target = dailyChecksViewModel;
        this.argument = user;
    }

    @Override
    public void onFailure(Exception e) {
        // Nothing to do when this step fails.
    }

    @Override
    public void onFinished() {
        EmailReportFragment fragment = (EmailReportFragment) this.target;
        View it = (View) this.argument;
        // Goes through runOnUiThread, so OpenSaveCheckTask runs on the main thread whichever thread
        // calls onFinished.
        fragment.getActivity().runOnUiThread(new OpenSaveCheckTask(fragment, it));
    }

    @Override
    public void onChanged(Object o) {
        HomeFragment fragment = (HomeFragment) this.target;
        ViewDataBinding binding = (HomeBinding2) this.argument;
        final List<?> invitations = (List<?>) o;
        // Navigation happens only while the fragment is on its home destination and at least one
        // invitation exists; an empty list does nothing.
        if (fragment.isOnHomeDestination() && !invitations.isEmpty()) {
            NavController navController = Navigation.findNavController(binding.getRoot());
            navController.navigate(R.id.action_home_to_invitations, null, null);
        }
    }

    @Override
    public void onComplete(Resource resource) {
        SyncProcess syncProcess = (SyncProcess) this.target;
        sync.ResultCallback cb = (sync.ResultCallback) this.argument;
        Resource.Status status = resource.status;
        String data = (String) resource.data;
        // An ERROR with no data aborts the whole batch: the failure is reported with a fixed
        // message and the shared state is cleared.
        if (status == Resource.Status.ERROR && data == null) {
            cb.onResult(false, "Upload process was aborted due to an error");
            syncProcess.uploadInProgress = false;
            syncProcess.pendingCheckIds = null;
            syncProcess.uploadResults = null;
        } else if (status != Resource.Status.LOADING && data != null && syncProcess.uploadResults != null) {
            syncProcess.uploadResults.add(resource);
            // Report once every pending check has produced a result
            if (syncProcess.uploadResults.size() == syncProcess.pendingCheckIds.size()) {
                StringBuilder builder = new StringBuilder();
                for (Resource result : syncProcess.uploadResults) {
                    if (result.status == Resource.Status.ERROR) {
                        builder.append(result.message);
                        builder.append("\n");
                    }
                }
                // Any error message makes the batch a failure; if every result succeeded the
                // callback gets (true, null).
                if (builder.toString().length() > 0) {
                    cb.onResult(false, builder.toString());
                } else {
                    cb.onResult(true, null);
                }
                // Clearing the state ends the batch, so a later onComplete for it reaches neither
                // branch's reporting step.
                syncProcess.uploadInProgress = false;
                syncProcess.pendingCheckIds = null;
                syncProcess.uploadResults = null;
            }
        }
    }

    @Override
    public void onResult(Object result) {
        switch (kind) {
            case 6: {
                StartupFragment f = (StartupFragment) this.target;
                NavController navController = (NavController) this.argument;
                Boolean hasCheckList = (Boolean) result;
                int zero = StartupFragment.ZERO;
                // The follow-up work navigates, so it runs on the main thread.
                f.assetDownloadManager.mainThread.execute(new BackgroundTask(hasCheckList, f, navController));
            }
            break;
            default: {
                DailyChecksViewModel dailyChecksViewModel = (DailyChecksViewModel) this.target;
                User user = (User) this.argument;
                TemplateAndItems latestTemplateAndItems = (TemplateAndItems) result;
                // A null template means nothing is scheduled and the call ends silently.
                if (latestTemplateAndItems != null) {
                    dailyChecksViewModel.database.backgroundExecutor.execute(
                            new BackgroundTask(dailyChecksViewModel, latestTemplateAndItems, user));
                }
            }
        }
    }

    @Override
    public void onResult(boolean success, String userFeedbackMessage) {
        CheckSyncWorker checkSyncWorker = (CheckSyncWorker) this.target;
        Completer c = (Completer) this.argument;
        checkSyncWorker.logger.logDebug("CheckSyncWorker", "Sync process completed. success = " + success
                + ", userFeedbackMessage = " + userFeedbackMessage);
        // Success finishes the work; failure returns retry so WorkManager runs the worker again
        // later.
        if (success) {
            c.set(ListenableWorker.Result.success());
        } else {
            c.set(ListenableWorker.Result.retry());
        }
    }

}
