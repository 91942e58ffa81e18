/*
 * Holds a Scheduler, a flag source and a map from string keys to runnables. ScheduleWorkRunnable
 * uses its scheduler and its log tag.
 */
package app.scheduling2;

import app.flags2.FlagSource;

import app.logging.Logger2;

import java.util.HashMap;
import java.util.Map;

public class DelayedWorkTracker {

    /**
     * One tag for the whole class, also used by ScheduleWorkRunnable when it logs.
     */
    public static final String tag = Logger2.tagWithPrefix("DelayedWorkTracker");

    public final Scheduler scheduler;
    public final FlagSource flagSource;
    public final Map<String, Runnable> runnables;

    public DelayedWorkTracker(Scheduler scheduler, FlagSource flagSource) {
        this.scheduler = scheduler;
        this.flagSource = flagSource;
        this.runnables = new HashMap<>();
    }
}
