/*
 * Reports a CloudEvent by serializing it to JSON, URL-encoding the result and saving it as a
 * segment tied to the active session and the configured server id. An event is dropped without
 * error when it is null, when capture is off, or when its JSON is too long.
 */
package com.dynatrace.android.internal.api.cloudevents.v1;

import com.dynatrace.android.agent.AdkSettings;
import com.dynatrace.android.agent.CloudEventSegment;
import com.dynatrace.android.agent.Core;
import com.dynatrace.android.agent.Dynatrace;
import com.dynatrace.android.agent.Global;
import com.dynatrace.android.agent.data.Session;
import com.dynatrace.android.agent.util.Utility;
import com.dynatrace.android.cloudevents.v1.CloudEventSerializer;

public final class CloudEventApi {

    private static final String LOGTAG = Global.LOG_PREFIX + "CloudEventApi";

    public static void reportCloudEvent(CloudEvent cloudEvent) {

        // When capture is off, nothing is serialized or saved.
        if(cloudEvent == null || !Dynatrace.getCaptureStatus()) {
            return;
        }

        Session session = Session.determineActiveSessionForInternalEvent();
        int serverId = AdkSettings.getInstance().serverId;

        CloudEventSerializer cloudEventSerializer = new CloudEventSerializer(cloudEvent);
        String json = cloudEventSerializer.serialize();

        // The limit is checked on the raw JSON before encoding, so 65535 characters is saved while
        // 65536 is only logged in debug builds and dropped.
        if(json.length() < 65536) {
            String encoded = Utility.urlEncode(json);
            Core.saveSegment(new CloudEventSegment(session, serverId, encoded));
        } else {
            if(Global.DEBUG) Utility.zlogD(LOGTAG, "serialized CloudEvent must be less than 65536 characters, got " + json.length() + " instead.");
        }

    }

}
