package app.task;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.work.ListenableWorker;

import app.action.DeferredAction;
import app.async.CompletionSource;
import app.async.FailureListener;
import app.dashboard2.DataObserver;
import app.data.convert.ResultCallback;
import app.data.load.LoadCallback;
import app.databinding.HomeBinding2;
import app.diagnostics.PreferenceStore;
import app.future.Completer;
import app.guard.Guard;
import app.holder.ActionHolder;
import app.navigation.NavControllerFinder;
import app.navigation.NavigationController;
import app.report.DeleteCheckTask;
import app.schedule.ScheduleCallback;
import app.ui.startup.StartupFragment;

import com.google.firebase.components.OptionalProvider;
import com.google.firebase.crashlytics.internal.common.CrashlyticsReportWithSessionId;
import com.google.firebase.crashlytics.internal.send.DataTransportCrashlyticsReportSender;
import com.google.firebase.inject.Deferred;
import com.google.firebase.inject.Provider;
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
public final class CallbackAdapter implements Guard.Section, Deferred.DeferredHandler, ScheduleCallback,
        Authenticator.LoginCallback, ResultCallback, SyncProcess.UploadCallback, LoadCallback, DataObserver,
        ActionHolder.Listener, FailureListener {
    /**
     * Set only by the constructors. Every method casts target and argument to the types of one
     * constructor and throws ClassCastException for any other kind; only onLoaded branches on
     * kind.
     */
    public final int kind;
    public final Object target;
    public final Object argument;

    public CallbackAdapter(UploadRunner service, Iterable iter) {
        this.kind = 0;
        this.target = service;
        this.argument = iter;
    }

    public CallbackAdapter(Deferred.DeferredHandler dh1, Deferred.DeferredHandler dh2) {
        this.kind = 1;
        this.target = dh1;
        this.argument = dh2;
    }

    public CallbackAdapter(CompletionSource completionSource, CrashlyticsReportWithSessionId crashlyticsReportWithSessionId) {
        this.kind = 2;
        this.target = completionSource;
        this.argument = crashlyticsReportWithSessionId;
    }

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

    public CallbackAdapter(SyncProcess syncProcess, ResultCallback resultCallback) {
        this.kind = 5;
        this.target = syncProcess;
        this.argument = resultCallback;
    }

    public CallbackAdapter(StartupFragment f, NavigationController onResult) {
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
    public void handle(Provider p1) {
        // Needs kind 1: both fields are DeferredHandler instances.
        OptionalProvider.c((Deferred.DeferredHandler) this.target, (Deferred.DeferredHandler) this.argument, p1);
    }

    @Override
    public void onFailure(Exception e) {
        // Nothing to do when this step fails.
    }

    @Override
    public void onScheduled(Exception it) {
        // Needs kind 2.
        CompletionSource completionSource = (CompletionSource) this.target;
        CrashlyticsReportWithSessionId crashlyticsReportWithSessionId = (CrashlyticsReportWithSessionId) this.argument;
        DataTransportCrashlyticsReportSender.b(completionSource, crashlyticsReportWithSessionId, it);
    }

    @Override
    public void onFinished() {
        // Needs kind 7.
        EmailReportFragment fragment = (EmailReportFragment) this.target;
        View it = (View) this.argument;
        int classInit = EmailReportFragment.CLASS_INIT;
        // Goes through runOnUiThread, so DeleteCheckTask runs on the main thread whichever thread
        // calls onFinished.
        fragment.r().runOnUiThread(new DeleteCheckTask(fragment, it));
    }

    @Override
    public void onChanged(Object o) {
        // Needs kind 8. The value must be a List.
        HomeFragment fragment = (HomeFragment) this.target;
        ViewDataBinding binding = (HomeBinding2) this.argument;
        final List<?> invitations = (List<?>) o;
        int i = HomeFragment.DEFAULT_INDEX;
        // Navigates only when y0() is true and the list has at least one entry. The list is not
        // inspected otherwise.
        if (fragment.y0() && !invitations.isEmpty()) {
            NavigationController navController = NavControllerFinder.find(binding.e);
            navController.navigate(R.id.action_home_to_invitations, null, null);
        }
    }

    @Override
    public void onResource(Resource resource) {
        // Needs kind 5.
        SyncProcess syncProcess = (SyncProcess) this.target;
        ResultCallback cb = (ResultCallback) this.argument;
        Resource.Status status = resource.status;
        String data = (String) resource.data;
        // An error with no data aborts the whole sync: it reports failure once and clears the
        // state so another sync can start.
        if (status == Resource.Status.ERROR && data == null) {
            cb.onResult(false, "Upload process was aborted due to an error");
            syncProcess.isRunning = false;
            syncProcess.pendingChecks = null;
            syncProcess.results = null;
        } else if (status != Resource.Status.LOADING && data != null) {
            syncProcess.results.add(resource);
            // Report once every pending check has produced a result
            if (syncProcess.results.size() == syncProcess.pendingChecks.size()) {
                StringBuilder builder = new StringBuilder();
                for (Resource result : syncProcess.results) {
                    // Joins the messages of every ERROR result, each followed by a newline. With
                    // three pending checks and one error "x", the callback gets false and "x\n".
                    if (result.status == Resource.Status.ERROR) {
                        builder.append(result.message);
                        builder.append("\n");
                    }
                }
                if (builder.toString().length() > 0) {
                    cb.onResult(false, builder.toString());
                } else {
                    cb.onResult(true, null);
                }
                // Clears the running state only after all results are in.
                syncProcess.isRunning = false;
                syncProcess.pendingChecks = null;
                syncProcess.results = null;
            }
        }
    }

    @Override
    public Object execute() {
        // Needs kind 0.
        UploadRunner service = (UploadRunner) this.target;
        Iterable items = (Iterable) this.argument;
        service.eventStore.recordFailed(items);
        return null;
    }

    @Override
    public void onLoaded(Object result) {
        switch (kind) {
            // Kind 6 comes from the StartupFragment constructor. Everything else is treated as
            // kind 10.
            case 6: {
                StartupFragment f = (StartupFragment) this.target;
                NavigationController navController = (NavigationController) this.argument;
                Boolean hasCheckList = (Boolean) result;
                int zero = StartupFragment.ZERO;
                // The follow-up work runs on the background executor, not on the caller's thread.
                f.mAppExecutors.backgroundExecutor.execute(new DeferredAction(hasCheckList, f, navController));
            }
            break;
            default: {
                DailyChecksViewModel dailyChecksViewModel = (DailyChecksViewModel) this.target;
                User user = (User) this.argument;
                TemplateAndItems latestTemplateAndItems = (TemplateAndItems) result;
                // A null template schedules nothing, and the callback ends silently.
                if (latestTemplateAndItems != null) {
                    dailyChecksViewModel.appExecutors.backgroundExecutor.execute(
                            new DeferredAction(dailyChecksViewModel, latestTemplateAndItems, user));
                }
            }
        }
    }

    @Override
    public void onResult(boolean success, String userFeedbackMessage) {
        // Needs kind 4. The completer gets a different result object for success and for failure.
        CheckSyncWorker checkSyncWorker = (CheckSyncWorker) this.target;
        Completer c = (Completer) this.argument;
        checkSyncWorker.logger.debug("CheckSyncWorker", "Sync process completed. success = " + success
                + ", userFeedbackMessage = " + userFeedbackMessage);
        if (success) {
            c.set(new ListenableWorker.a_2.c_2());
        } else {
            c.set(new ListenableWorker.a_2.b_2());
        }
    }

}
