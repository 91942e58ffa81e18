/*
 * Runs one delivery attempt for a destination. It first runs a store cleanup inside the guard,
 * then checks connectivity: when connected it uploads right away, and otherwise it runs RetryTask
 * to schedule the next attempt. A GuardException raised anywhere in the try block schedules
 * attempt + 1 directly, and onFinish runs on every path, including exceptions that escape.
 */
package app.task;

import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import app.cleanup.StoreCleanup;
import app.delivery.Destination;
import app.guard.Guard;
import app.guard.GuardException;
import app.store.PendingEventStore;

/**
 * Cleans up the event store, then uploads when a network is connected or defers the retry otherwise.
 */
public final class NetworkCheckedRunnable implements Runnable {
    public final UploadRunner service;
    public final Destination session;
    public final int attempt;
    public final Runnable onFinish;

    public NetworkCheckedRunnable(UploadRunner service, Destination session,
                           int attempt, Runnable onFinish) {

        this.service = service;
        this.session = session;
        this.attempt = attempt;
        this.onFinish = onFinish;
    }

    @Override
    public final void run() {
        UploadRunner service = this.service;
        Destination session = this.session;
        int attempt = this.attempt;
        Runnable onFinish = this.onFinish;
        try {
            Guard guard = service.guard;
            PendingEventStore eventStore = service.eventStore;
            guard.runCritical(new StoreCleanup(eventStore));
            // "connectivity" is the ConnectivityManager service key; a null result means there is
            // no active network.
            NetworkInfo activeNetworkInfo = ((ConnectivityManager) service.context.getSystemService("connectivity"))
                    .getActiveNetworkInfo();
            if (activeNetworkInfo == null || !activeNetworkInfo.isConnected()) {
                service.guard.runCritical(new RetryTask(service, session, attempt));
            } else {
                service.upload(session, attempt);
            }
        } catch (GuardException e) {
            // This schedules the same next attempt number as RetryTask, so a guard failure counts
            // as one used attempt.
            service.scheduler.schedule(session, attempt + 1);
        } finally {
            // Runs even when another exception propagates, so the caller is always told the
            // attempt is over.
            onFinish.run();
        }
    }
}
