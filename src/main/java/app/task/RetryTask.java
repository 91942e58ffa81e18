/*
 * A Guard.Section that NetworkCheckedRunnable runs when no network is connected; it asks the
 * scheduler for the next attempt and returns null.
 */
package app.task;

import app.delivery.Destination;
import app.guard.Guard;

/**
 * Schedules the next upload attempt for a destination.
 */
public final class RetryTask implements Guard.Section {
    public final UploadRunner service;
    public final Destination session;
    public final int attempt;

    public RetryTask(UploadRunner service, Destination session, int attempt) {

        this.service = service;
        this.session = session;
        this.attempt = attempt;
    }

    @Override
    public final Object execute() {
        UploadRunner service = this.service;
        Destination session = this.session;
        int attempt = this.attempt;
        // The attempt number grows by one: a failed attempt 2 schedules attempt 3.
        service.scheduler.schedule(session, attempt + 1);
        return null;
    }
}
