/*
 * Links sync events to a SaveCheckViewModel. onFinished queues a SaveCheckTask on the database
 * executor instead of running it on the calling thread. onComplete posts a sync result's status to
 * saveStatus.
 */
package app.dashboard3;

import com.jaldevik.jcboperator.data.Resource;
import com.jaldevik.jcboperator.data.sync.SyncProcess;
import com.jaldevik.jcboperator.viewmodel.SaveCheckViewModel;

import app.dashboard2.CompletionListener;
import app.tasks.SaveCheckTask;

public final class SaveCheckSyncListener
        implements CompletionListener, SyncProcess.ResultCallback {

    public final SaveCheckViewModel viewModel;

    /**
     * The int argument is not stored and has no effect.
     */
    public SaveCheckSyncListener(SaveCheckViewModel viewModel, int dummy) {
        this.viewModel = viewModel;
    }

    @Override
    public void onFinished() {
        SaveCheckViewModel vm = viewModel;
        vm.database.executor.execute(new SaveCheckTask(vm));
    }

    @Override
    public void onComplete(Resource resource) {
        SaveCheckViewModel vm = viewModel;
        // resource must be non-null, because its status is read directly.
        Resource.Status status = resource.status;
        vm.saveStatus.postValue(status);
    }
}
