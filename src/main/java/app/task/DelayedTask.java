/*
 * A Guard.Section handed to a guard; when run it reads the service clock once, writes one
 * next-call time for the destination and returns null.
 */
package app.task;

import app.delivery.Destination;
import app.guard.Guard;

/**
 * Records the next call time of a destination as now plus the given delay.
 */
public final class DelayedTask implements Guard.Section {
    public final UploadRunner service;
    public final Destination session;
    public final long delayMillis;

    public DelayedTask(UploadRunner service, Destination session, long delayInMs) {

        this.service = service;
        this.session = session;
        this.delayMillis = delayInMs;
    }

    @Override
    public final Object execute() {
        UploadRunner service = this.service;
        Destination session = this.session;
        long delayMillis = this.delayMillis;
        // With the clock at 10000 and a delay of 5000, the stored next call time is 15000.
        service.eventStore.setNextCallTime(session, service.clock.getTime() + delayMillis);
        return null;
    }
}
