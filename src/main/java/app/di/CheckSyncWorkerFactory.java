/*
 * Lets WorkManager, through Hilt's worker factory, build CheckSyncWorker with its dependencies.
 */
package app.di;

import android.content.Context;

import androidx.hilt.work.WorkerAssistedFactory;
import androidx.work.WorkerParameters;

import com.jaldevik.jcboperator.data.sync.CheckSyncWorker;

/** Builds CheckSyncWorker for WorkManager with its dependencies from AppComponent. */
public final class CheckSyncWorkerFactory implements WorkerAssistedFactory<CheckSyncWorker> {
    public final AppComponent appComponent;

    public CheckSyncWorkerFactory(AppComponent appComponent) {
        this.appComponent = appComponent;
    }

    @Override
    public CheckSyncWorker create(Context context, WorkerParameters parameters) {
        // Each worker gets a new sync process from createSyncProcess, while the logger config and
        // offline store come from providers read at create time.
        return new CheckSyncWorker(context, parameters, appComponent.loggerConfigProvider.get(),
                appComponent.createSyncProcess(), appComponent.offlineStoreProvider.get());
    }
}
