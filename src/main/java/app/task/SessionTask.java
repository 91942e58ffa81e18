/*
 * Serves two unrelated uses through the same four Object fields. The first constructor builds a
 * guarded section that marks events as sent and sets the destination's next call time. The second
 * builds a deferred handler that forwards session details to Crashlytics once a provider arrives.
 * execute and handle each cast the fields to the types of just one constructor, so an instance
 * must be used only through the interface that matches how it was built.
 */
package app.task;

import app.delivery.Destination;
import app.guard.Guard;

import com.google.firebase.crashlytics.internal.CrashlyticsNativeComponentDeferredProxy;
import com.google.firebase.crashlytics.internal.model.StaticSessionData;
import com.google.firebase.inject.Deferred;
import com.google.firebase.inject.Provider;

/**
 * Either records sent events and the next call time, or hands session data to
 * {@link CrashlyticsNativeComponentDeferredProxy} once a provider is available.
 */
public final class SessionTask implements Guard.Section, Deferred.DeferredHandler {
    public final Object service;
    public final Object items;
    public final Object session;
    public final long timestamp;

    @Override
    public Object execute() {
        UploadRunner service = (UploadRunner) this.service;
        Iterable items = (Iterable) this.items;
        Destination session = (Destination) this.session;
        long timestamp = this.timestamp;
        service.eventStore.recordSent(items);
        // Here timestamp is a delay added to the clock: clock 1000 plus 30000 stores 31000.
        service.eventStore.setNextCallTime(session, service.clock.getTime() + timestamp);
        return null;
    }

    public SessionTask(UploadRunner service, Iterable items, Destination session, long timestamp) {
        this.service = service;
        this.items = items;
        this.session = session;
        this.timestamp = timestamp;
    }

    /**
     * In this form service holds the session id, items the generator, session the session data and
     * timestamp the start time.
     */
    public SessionTask(String sessionId, String generator, long startedAt, StaticSessionData sessionData) {
        this.service = sessionId;
        this.items = generator;
        this.timestamp = startedAt;
        this.session = sessionData;
    }

    @Override
    public void handle(Provider p) {
        // The casts match the second constructor only; an instance built with the first would
        // throw ClassCastException here.
        CrashlyticsNativeComponentDeferredProxy.c((String) service, (String) items, timestamp, (StaticSessionData) session, p);
    }
}
