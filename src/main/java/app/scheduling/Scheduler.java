/*
 * Contract for scheduling an event within a transport context, with a callback passed along for
 * the result.
 */
package app.scheduling;

import transport.EventInternal;
import transport.TransportContext;
import transportapi.ScheduleCallback;

public interface Scheduler {
    void schedule(TransportContext transportContext, EventInternal eventInternal, ScheduleCallback scheduleCallback);
}
