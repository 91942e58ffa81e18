/*
 * Accepts scheduling requests and runs each one asynchronously. schedule wraps the scheduler
 * itself, the transport context, the callback and the event in a SchedulerTask, hands it to the
 * injected executor and returns at once. The constructor sets the registry, work scheduler, event
 * store and sync guard once, in public final fields.
 */
package app.scheduling;

import backends.BackendRegistry;
import persistence.EventStore;
import synchronization.SyncGuard;
import transport.EventInternal;
import transport.TransportContext;
import transport.TransportRuntime;
import transportapi.ScheduleCallback;
import work.WorkScheduler;

import java.util.concurrent.Executor;
import java.util.logging.Logger;

public class DefaultScheduler implements Scheduler {

    public static final Logger LOGGER = Logger.getLogger(TransportRuntime.class.getName());
    public final SyncGuard synchronizer;
    public final WorkScheduler workScheduler;
    public final Executor executor;
    /**
     * Holds the BackendRegistry passed in, despite the field name; metadataStore holds the
     * EventStore.
     */
    public final BackendRegistry eventStore;
    public final EventStore metadataStore;

    public DefaultScheduler(Executor executor, BackendRegistry backendRegistry, WorkScheduler workScheduler, EventStore store, SyncGuard syncGuard) {
        this.executor = executor;
        this.eventStore = backendRegistry;
        this.workScheduler = workScheduler;
        this.metadataStore = store;
        this.synchronizer = syncGuard;
    }

    @Override
    public void schedule(TransportContext transportContext, EventInternal eventInternal, ScheduleCallback scheduleCallback) {
        this.executor.execute(new SchedulerTask(this, transportContext, scheduleCallback, eventInternal));
    }
}
