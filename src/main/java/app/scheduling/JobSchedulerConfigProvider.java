/*
 * On each get call, builds a per-priority configuration map and returns it, together with a clock
 * from the injected provider, wrapped in a new a_2. DEFAULT, HIGHEST and VERY_LOW each get an
 * entry built from a fresh builder, and only VERY_LOW also carries a flag set. Construction fails
 * if the map covers fewer priorities than Priority declares.
 */
package app.scheduling;

import clock.Clock;
import inject.Provider;
import transportapi.Priority;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Objects;
import java.util.Set;

public final class JobSchedulerConfigProvider implements Provider {

    public final Provider<Clock> clockProvider;

    public JobSchedulerConfigProvider(Provider<Clock> clockProvider) {
        this.clockProvider = clockProvider;
    }

    @Override
    public final Object get() {
        Clock clock = this.clockProvider.get();
        HashMap<Priority, com.google.android.datatransport.runtime.scheduling.jobscheduling.c_2.a_2> hashMap = new HashMap<>();
        Priority defaultPriority = Priority.DEFAULT;
        com.google.android.datatransport.runtime.scheduling.jobscheduling.c_2.a_2.a_3 defaultBuilder = com.google.android.datatransport.runtime.scheduling.jobscheduling.c_2.a_2.a();
        // DEFAULT receives 30000 through b, and all three entries receive 86400000 through c.
        defaultBuilder.b(30000L);
        defaultBuilder.c(86400000L);
        hashMap.put(defaultPriority, defaultBuilder.a());
        Priority highestPriority = Priority.HIGHEST;
        com.google.android.datatransport.runtime.scheduling.jobscheduling.c_2.a_2.a_3 highestBuilder = com.google.android.datatransport.runtime.scheduling.jobscheduling.c_2.a_2.a();
        // HIGHEST gets the smallest b value, 1000, against 30000 for DEFAULT and 86400000 for
        // VERY_LOW.
        highestBuilder.b(1000L);
        highestBuilder.c(86400000L);
        hashMap.put(highestPriority, highestBuilder.a());
        Priority veryLowPriority = Priority.VERY_LOW;
        com.google.android.datatransport.runtime.scheduling.jobscheduling.c_2.a_2.a_3 veryLowBuilder = com.google.android.datatransport.runtime.scheduling.jobscheduling.c_2.a_2.a();
        veryLowBuilder.b(86400000L);
        veryLowBuilder.c(86400000L);
        com.google.android.datatransport.runtime.scheduling.jobscheduling.c_2.b_2[] flags = {com.google.android.datatransport.runtime.scheduling.jobscheduling.c_2.b_2.NETWORK_UNMETERED,
                com.google.android.datatransport.runtime.scheduling.jobscheduling.c_2.b_2.DEVICE_IDLE};
        Set set = Collections.unmodifiableSet(new HashSet<>(Arrays.asList(flags)));
        // This cast lets the flag set be written straight into the builder's c field. VERY_LOW's
        // entry carries NETWORK_UNMETERED and DEVICE_IDLE as an unmodifiable set; the other two
        // entries get no flag set here.
        com.google.android.datatransport.runtime.scheduling.jobscheduling.b_2.b_3 flagBuilder = (com.google.android.datatransport.runtime.scheduling.jobscheduling.b_2.b_3) veryLowBuilder;
        Objects.requireNonNull(set, "Null flags");
        flagBuilder.c = set;
        hashMap.put(veryLowPriority, flagBuilder.a());
        Objects.requireNonNull(clock, "missing required property: clock");
        // Three keys are put above, so this throws whenever Priority declares more than three
        // constants. A new constant therefore needs its own entry here.
        if (hashMap.keySet().size() < Priority.values().length) {
            throw new IllegalStateException("Not all priorities have been configured");
        }
        new HashMap<>();
        return new com.google.android.datatransport.runtime.scheduling.jobscheduling.a_2(clock, hashMap);
    }
}
