/*
 * Runs one of two startup steps for a DailyChecksFragment, chosen by kind. Kind 0 copies the check
 * id from the fragment's arguments into the view model. If there is no id, it starts a repository
 * task on the background executor instead. Any other kind observes the view model's checkHours
 * through observeOnce with a kind-2 DailyChecksObserver, whose default branch passes the hours to
 * setHours.
 */
package app.asset.checks;

import android.os.Bundle;

import bridge.BridgeDispatcher;
import app.diagnostics.LiveDataUtilsKt;
import app.dashboard2.UserRepository;
import app.dashboard2.UserRepositoryTask;

import com.jaldevik.jcboperator.ui.asset.DailyChecksFragment;
import com.jaldevik.jcboperator.viewmodel.DailyChecksViewModel;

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

                Bundle arguments = fragment.getArguments();
                // Both missing arguments and a null checkLocalId take the repository path below.
                if (arguments != null && DailyChecksFragmentArgs.fromBundle(arguments).getCheckLocalId() != null) {
                    DailyChecksViewModel viewModel = fragment.viewModel;
                    // The arguments are parsed a second time here, giving the same value that was
                    // just tested.
                    String checkLocalId = DailyChecksFragmentArgs.fromBundle(fragment.getArguments()).getCheckLocalId();
                    viewModel.checkLocalId.setValue(checkLocalId);
                } else {
                    // No check id was passed, so let the repository run its task on its executor
                    DailyChecksViewModel viewModel = fragment.viewModel;
                    UserRepository repository = viewModel.checkSync;
                    BridgeDispatcher callback = new BridgeDispatcher(viewModel);
                    // Runs on the background executor. The view model gets the result through
                    // BridgeDispatcher, not from this call.
                    repository.appExecutors.background.execute(new UserRepositoryTask(repository, callback, 1));
                }

                return;
            }
            default: {
                DailyChecksFragment fragment = this.fragment;
                // Kind 2 selects the observer's default branch. getViewLifecycleOwner throws when
                // no view exists, so this kind must run after the view is created.
                LiveDataUtilsKt.observeOnce(fragment.viewModel.checkHours, fragment.getViewLifecycleOwner(), new DailyChecksObserver(fragment, 2));
                return;
            }
        }
    }
}
