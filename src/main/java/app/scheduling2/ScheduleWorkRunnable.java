/*
 * Runnable that, when run, logs its WorkSpec id under the tracker's tag and passes that WorkSpec
 * to the tracker's scheduler.
 */
package app.scheduling2;

import app.logging.Logger2;

import app.work.WorkSpec;

/**
 * Runnable for delaying {@link WorkSpec} scheduling by an {@link Scheduler}.
 */
public class ScheduleWorkRunnable implements Runnable {

    public final DelayedWorkTracker tracker;
    public final WorkSpec workSpec;

    public ScheduleWorkRunnable(DelayedWorkTracker tracker, WorkSpec workSpec) {
        this.tracker = tracker;
        this.workSpec = workSpec;
    }

    @Override
    public void run() {
        Logger2.get().debug(DelayedWorkTracker.tag, String.format("Scheduling work %s", workSpec.id));
        // Scheduling happens on whatever thread runs this object, not when it is built.
        tracker.scheduler.schedule(workSpec);
    }
}
