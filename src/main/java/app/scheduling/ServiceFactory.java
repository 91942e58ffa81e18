/*
 * Builds one of three objects per get call, selected by kind, and pulls a fresh value from each
 * provider it uses every time. The providers are untyped at construction, and their meaning
 * changes with kind. Kind 0 uses them as context, event store and scheduler config for a
 * JobServiceScheduler. Kind 1 casts them to an executor, event store, work scheduler and sync
 * guard for an EventUploader. Any other kind reads two clocks, a store config and a database open
 * helper for ApiCallbacks.
 */
package app.scheduling;

import android.content.Context;

import clock.Clock;
import inject.Provider;
import persistence.ApiCallbacks;
import persistence.DatabaseOpenHelper;
import persistence.EventStore;
import persistence.StoreConfig;
import synchronization.SyncGuard;
import work.EventUploader;
import work.JobServiceScheduler;
import work.WorkScheduler;

import java.util.concurrent.Executor;

public final class ServiceFactory implements Provider {
    /**
     * Fixed at construction. The field names and generic types match only kind 0, so the other
     * kinds rely on the casts in get.
     */
    public final int kind;
    public final Provider<Context> contextProvider;
    public final Provider<EventStore> databaseProvider;
    public final Provider<com.google.android.datatransport.runtime.scheduling.jobscheduling.c_2> schedulerProvider;
    public final Provider<Clock> clockSourceProvider;

    public ServiceFactory(Provider contextProvider, Provider databaseProvider, Provider schedulerProvider, Provider clockSourceProvider, int kind) {
        this.kind = kind;
        this.contextProvider = contextProvider;
        this.databaseProvider = databaseProvider;
        this.schedulerProvider = schedulerProvider;
        this.clockSourceProvider = clockSourceProvider;
    }

    @Override
    public final Object get() {
        switch (this.kind) {
            case 0: {
                Context context = this.contextProvider.get();
                EventStore eventStore = this.databaseProvider.get();
                com.google.android.datatransport.runtime.scheduling.jobscheduling.c_2 schedulerConfig = this.schedulerProvider.get();
                Clock clock = this.clockSourceProvider.get();
                return new JobServiceScheduler(context, eventStore, schedulerConfig);
            }
            case 1:
                return new EventUploader((Executor) this.contextProvider.get(), (EventStore) this.databaseProvider.get(), (WorkScheduler) this.schedulerProvider.get(), (SyncGuard) this.clockSourceProvider.get());
            default: {
                Clock wallClock = (Clock) this.contextProvider.get();
                Clock monotonicClock = (Clock) this.databaseProvider.get();
                Object storeConfig = this.schedulerProvider.get();
                Object openHelper = this.clockSourceProvider.get();
                return new ApiCallbacks(wallClock, monotonicClock, (StoreConfig) storeConfig, (DatabaseOpenHelper) openHelper);
            }
        }
    }
}
