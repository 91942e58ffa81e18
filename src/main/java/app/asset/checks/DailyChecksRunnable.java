package app.asset.checks;

import android.os.Bundle;

import app.callback.ResultHandler;
import app.diagnostics.LiveDataUtilsKt;
import app.repository.CheckRepository;
import app.repository.RepositoryTask;

import com.jaldevik.jcboperator.ui.asset.DailyChecksFragment;
import com.jaldevik.jcboperator.viewmodel.DailyChecksViewModel;

/**
 * Deferred work for DailyChecksFragment, chosen by kind. Kind 0 sets up the check id; any other
 * kind reads checkHours once.
 */
public final class DailyChecksRunnable implements Runnable {
    public final int kind;
    public final DailyChecksFragment fragment;

    public DailyChecksRunnable(DailyChecksFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0: {
                DailyChecksFragment fragment = this.fragment;
                int flag = DailyChecksFragment.DEFAULT_FLAG;

                Bundle arguments = fragment.r;
                // With a checkLocalId argument, the view model gets it directly. With no bundle or
                // a null id, the repository task runs instead.
                if (arguments != null && DailyChecksFragmentArgs.fromBundle(arguments).getCheckLocalId() != null) {
                    DailyChecksViewModel viewModel = fragment.viewModel;
                    String checkLocalId = DailyChecksFragmentArgs.fromBundle(fragment.r).getCheckLocalId();
                    viewModel.checkLocalId.n(checkLocalId);
                } else {
                    // No check id was passed, so let the repository run its task on its executor
                    DailyChecksViewModel viewModel = fragment.viewModel;
                    CheckRepository repository = viewModel.repository;
                    ResultHandler callback = new ResultHandler(viewModel);
                    // Runs on the background executor. The view model gets the result through
                    // ResultHandler, not from this call.
                    repository.executors.background.execute(new RepositoryTask(repository, callback, 1));
                }

                return;
            }
            default: {
                DailyChecksFragment fragment = this.fragment;
                // Kind 2 lands in the default branch of DailyChecksObserver, which passes the
                // hours string to setHours.
                LiveDataUtilsKt.observeOnce(fragment.viewModel.checkHours, fragment.E(), new DailyChecksObserver(fragment, 2));
                return;
            }
        }
    }
}
