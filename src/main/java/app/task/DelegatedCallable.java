/*
 * A Guard.Section whose return value the guard passes back to the caller; kind picks one of two
 * event-store queries for a single destination.
 */
package app.task;

import app.delivery.Destination;
import app.guard.Guard;

/**
 * Queries the event store for a destination: kind 0 checks for pending events, any other kind loads them.
 */
public final class DelegatedCallable implements Guard.Section {
    public final UploadRunner service;
    public final Destination session;
    public final int kind;

    public DelegatedCallable(UploadRunner service, Destination session, int kind) {
        this.kind = kind;
        this.service = service;
        this.session = session;
    }

    @Override
    public final Object execute() {
        // Only 0 selects the pending check; 1, -1 or any other value loads the events.
        switch (kind) {
            case 0: {
                UploadRunner service = this.service;
                Destination session = this.session;
                // The boolean result is boxed to fit the Object return of execute.
                return service.eventStore.hasPendingEvents(session);
            }
            default: {
                UploadRunner service = this.service;
                Destination session = this.session;
                return service.eventStore.loadEvents(session);
            }
        }
    }
}
