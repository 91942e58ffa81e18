package com.dynatrace.android.internal.api.cloudevents.v1;

import android.os.Build;

import com.dynatrace.android.agent.Global;
import com.dynatrace.android.agent.util.Utility;
import com.dynatrace.android.cloudevents.v1.CloudEventImpl;

import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Builder which produces a {@link CloudEvent}.
 */
public class CloudEventBuilder {

    public static final String DEFAULT_SPEC_VERSION = "1.0";

    public static final Set<String> RESERVED_ATTRIBUTE_NAMES = Collections.unmodifiableSet(
            new HashSet<>(Arrays.asList(
                    "",
                    "source",
                    "specversion",
                    "type",
                    "datacontenttype",
                    "dataschema",
                    "subject",
                    "time",
                    "data",
                    "dtcontext"
            ))
    );

    private static final String LOGTAG = Global.LOG_PREFIX + "CloudEventBuilder";

    /**
     * Internal map which holds the extension context attributes of the event
     */
    private final Map<String, Object> extensionContextAttributes;
    /**
     * Id of the event
     */
    private String id;
    /**
     * Source of the event
     */
    private String source;
    /**
     * Subject of the event
     */
    private String subject;
    /**
     * Type of the event
     */
    private String type;
    /**
     * Content type of the event data
     */
    private String dataContentType;
    /**
     * Schema of the event
     */
    private String dataSchema;
    /**
     * Time of the event
     */
    private String time;
    /**
     * Data of the event
     */
    private String data;

    /**
     * Pattern whose matches mark a value as containing illegal characters
     */
    private final Pattern controlCharacterPattern;

    public CloudEventBuilder() {
        specVersion = DEFAULT_SPEC_VERSION;
        extensionContextAttributes = new LinkedHashMap<>();
        controlCharacterPattern = Pattern.compile(
                ""
        );
    }

    private boolean attributeValuesAreValid() {
        if(dataContentType != null && controlCharacterPattern.matcher(dataContentType).find()) {
            if(Global.DEBUG) Utility.zlogD(LOGTAG, "attribute `dataContentType` contains illegal characters");
            return false;
        }

        if(dataSchema != null && controlCharacterPattern.matcher(dataSchema).find()) {
            if(Global.DEBUG) Utility.zlogD(LOGTAG, "attribute `dataSchema` contains illegal characters");
            return false;
        }

        if(subject != null && controlCharacterPattern.matcher(subject).find()) {
            if(Global.DEBUG) Utility.zlogD(LOGTAG, "attribute `subject` contains illegal characters");
            return false;
        }

        return true;
    }

    private boolean dataIsValid() {
        if(data == null || data.isEmpty() || !"application/json".equals(getDataContentType())) {
            return true;
        }
        try {
            new JSONObject(data);
            return true;
        } catch (JSONException objExc) {
            // not an object, lets try an array
            try {
                new JSONArray(data);
                return true;
            } catch (JSONException arrayExc) {
                // neither an object nor an array
            }
        }
        if(Global.DEBUG) Utility.zlogD(LOGTAG, "event data is not valid JSON data");
        return false;
    }

    private boolean extensionContextAttributesAreValid() {

        for(String extensionContextAttributeName: extensionContextAttributes.keySet()) {
            if(RESERVED_ATTRIBUTE_NAMES.contains(extensionContextAttributeName)) {
                if(Global.DEBUG) Utility.zlogD(LOGTAG, "extension context attribute \"" + extensionContextAttributeName + "\" is reserved");
                return false;
            }

            if(extensionContextAttributeName.length() > 20) {
                if(Global.DEBUG) Utility.zlogD(LOGTAG, "extension context attribute \"" + extensionContextAttributeName + "\" exceeds the max length of 20 characters");
                return false;
            }

            for(int i = 0; i < extensionContextAttributeName.length(); i++) {
                final char currentChar = extensionContextAttributeName.charAt(i);
                if(!isLowerCaseAsciiLetter(currentChar) && !isAsciiDigit(currentChar)) {
                    if(Global.DEBUG) Utility.zlogD(LOGTAG, "extension context attribute \"" + extensionContextAttributeName + "\" contains invalid characters");
                    return false;
                }
            }

            Object extensionContextAttributeValue = extensionContextAttributes.get(extensionContextAttributeName);
            if(extensionContextAttributeValue instanceof String && controlCharacterPattern.matcher((String) extensionContextAttributeValue).find()) {
                return false;
            }
        }

        return true;
    }

    private boolean requiredAttributesAreValid() {
        if(id == null || controlCharacterPattern.matcher(id).find()) {
            if(Global.DEBUG) Utility.zlogD(LOGTAG, "attribute `id` is null or contains illegal characters");
            return false;
        }

        if(source == null || controlCharacterPattern.matcher(source).find()) {
            if(Global.DEBUG) Utility.zlogD(LOGTAG, "attribute `source` is null or contains illegal characters");
            return false;
        }

        if(type == null || controlCharacterPattern.matcher(type).find()) {
            if(Global.DEBUG) Utility.zlogD(LOGTAG, "attribute `type` is null or contains illegal characters");
            return false;
        }

        return true;
    }

    private String valueOrNull(final String value) {
        if(value == null || value.isEmpty()) {
            return null;
        }
        return value;
    }

    /**
     * Build a {@link CloudEvent} instance from the provided data.
     *
     * If any validation error occurs, this method returns {@code null}.
     *
     * @return The created {@link CloudEvent} instance, or {@code null}.
     */
    public CloudEvent buildOrNull() {
        if(!requiredAttributesAreValid()) {
            return null;
        }

        if(!attributeValuesAreValid()) {
            return null;
        }

        if(!extensionContextAttributesAreValid()) {
            return null;
        }

        if(!dataIsValid()) {
            return null;
        }

        return new CloudEventImpl(this);
    }

    public String formatTime(Calendar theTime) {
        SimpleDateFormat df = new SimpleDateFormat("");
        df.setTimeZone(theTime.getTimeZone());
        return df.format(theTime.getTime());
    }

    /**
     * Formats the time and appends the UTC offset by hand.
     *
     * @deprecated Only used on Android versions below API level 24.
     */
    @Deprecated
    public String formatTimePreAPI24(Calendar theTime) {
        SimpleDateFormat df = new SimpleDateFormat("");
        df.setTimeZone(theTime.getTimeZone());
        StringBuilder sb = new StringBuilder(df.format(theTime.getTime()));

        // add timezone offset
        int tzOffset = theTime.get(Calendar.ZONE_OFFSET);
        int dstOffset = theTime.get(Calendar.DST_OFFSET);
        int totalTZOffset = tzOffset + dstOffset;
        if(totalTZOffset != 0) {
            // non-utc
            totalTZOffset /= 60000; // from millis to minutes

            if(totalTZOffset >= 0) {
                sb.append('+');
            } else {
                sb.append('-');
                totalTZOffset = -totalTZOffset;
            }

            int tzMinutes = totalTZOffset % 60;
            int tzHours = totalTZOffset / 60;

            sb.append(String.format("", tzHours, tzMinutes));
        } else {
            // utc
            sb.append('Z');
        }

        return sb.toString();
    }

    /**
     * The event data
     * @return event data or null
     */
    public String getData() {
        return data;
    }

    /**
     * The event data content type.
     * Defaults to "application/json" when event data is present.
     * @return the desired content type
     */
    public String getDataContentType() {
        if(dataContentType != null) {
            return dataContentType;
        }

        if(data != null && !data.isEmpty()) {
            return "application/json";
        }

        return null;
    }

    /**
     * The event schema.
     * @return the schema or null
     */
    public String getDataSchema() {
        return dataSchema;
    }

    /**
     * The event extension attributes.
     * Note, we do not filter reserved attribute names here.
     * @return the collected event extension attributes.
     */
    public Map<String, Object> getExtensionContextAttributes() {
        return Collections.unmodifiableMap(extensionContextAttributes);
    }

    /**
     * The event id.
     * @return The event id.
     */
    public String getId() {
        return id;
    }

    /**
     * The event source.
     * @return The event source.
     */
    public String getSource() {
        return source;
    }

    /**
     * The event subject.
     * @return The event subject
     */
    public String getSubject() {
        return subject;
    }

    /**
     * The event time.
     * @return The time of the event.
     */
    public String getTime() {
        return time;
    }

    /**
     * The event type.
     * @return The event type.
     */
    public String getType() {
        return type;
    }

    /**
     * Set the event data to transport.
     * @param data The data to use for the event.
     * @return The {@link CloudEventBuilder}, to facilitate method-chaining.
     */
    public CloudEventBuilder withData(final String data) {
        this.data = data;
        return this;
    }

    /**
     * Set the content type of the event data.
     * @param dataContentType The content type to use for the event.
     * @return The {@link CloudEventBuilder}, to facilitate method-chaining.
     */
    public CloudEventBuilder withDataContentType(final String dataContentType) {
        this.dataContentType = valueOrNull(dataContentType);
        return this;
    }

    /**
     * Set the schema of the event data.
     * @param dataSchema The schema of the event data
     * @return The {@link CloudEventBuilder}, to facilitate method-chaining.
     */
    public CloudEventBuilder withDataSchema(final String dataSchema) {
        this.dataSchema = valueOrNull(dataSchema);
        return this;
    }

    /**
     * Add a additional information to the event context.
     * @param attributeName Must consist of lowercase letters (a to z) and digits, must not exceed
     *                      20 characters in length and must not match a reserved attribute
     *                      name, see {@link CloudEventBuilder#RESERVED_ATTRIBUTE_NAMES}.
     * @param attributeValue The value that should be sent
     * @return The {@link CloudEventBuilder}, to facilitate method-chaining.
     */
    public CloudEventBuilder withExtensionContextAttribute(String attributeName, String attributeValue) {
        extensionContextAttributes.put(attributeName, attributeValue);
        return this;
    }

    /**
     * Set the event id.
     * @param id The id to use for the event.
     * @return The {@link CloudEventBuilder}, to facilitate method-chaining.
     */
    public CloudEventBuilder withId(final String id) {
        this.id = valueOrNull(id);
        return this;
    }

    /**
     * Set event data using json encoded data.
     * @param jsonString json encoded string.
     * @return The {@link CloudEventBuilder}, to facilitate method-chaining.
     */
    public CloudEventBuilder withJsonData(final String jsonString) {
        return withDataContentType("application/json").withData(jsonString);
    }

    /**
     * Set the source identifier.
     * @param source The source identifier.
     * @return The {@link CloudEventBuilder}, to facilitate method-chaining.
     */
    public CloudEventBuilder withSource(final String source) {
        this.source = valueOrNull(source);
        return this;
    }

    /**
     * Set the event subject.
     * @param subject The subject to use for the event.
     * @return The {@link CloudEventBuilder}, to facilitate method-chaining.
     */
    public CloudEventBuilder withSubject(final String subject) {
        this.subject = valueOrNull(subject);
        return this;
    }

    /**
     * Set the event timestamp.
     * @param time The timestamp to use for the event.
     * @return The {@link CloudEventBuilder}, to facilitate method-chaining.
     */
    public CloudEventBuilder withTime(Calendar time) {
        if(time == null) {
            this.time = null;
            return this;
        }

        if(Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
            this.time = formatTimePreAPI24(time);
        } else {
            this.time = formatTime(time);
        }

        return this;
    }

    /**
     * Set the event type.
     * @param type The type to use for the event.
     * @return The {@link CloudEventBuilder}, to facilitate method-chaining.
     */
    public CloudEventBuilder withType(final String type) {
        this.type = valueOrNull(type);
        return this;
    }

    /**
     * Add a additional information to the event context.
     * @param attributeName Must consist of lowercase letters (a to z) and digits, must not exceed
     *                      20 characters in length and must not match a reserved attribute
     *                      name, see {@link CloudEventBuilder#RESERVED_ATTRIBUTE_NAMES}.
     * @param attributeValue The value that should be sent
     * @return The {@link CloudEventBuilder}, to facilitate method-chaining.
     */
    public CloudEventBuilder withExtensionContextAttribute(String attributeName, Number attributeValue) {
        extensionContextAttributes.put(attributeName, attributeValue);
        return this;
    }

    /**
     * Add a additional information to the event context.
     * @param attributeName Must consist of lowercase letters (a to z) and digits, must not exceed
     *                      20 characters in length and must not match a reserved attribute
     *                      name, see {@link CloudEventBuilder#RESERVED_ATTRIBUTE_NAMES}.
     * @param attributeValue The value that should be sent
     * @return The {@link CloudEventBuilder}, to facilitate method-chaining.
     */
    public CloudEventBuilder withExtensionContextAttribute(String attributeName, Boolean attributeValue) {
        extensionContextAttributes.put(attributeName, attributeValue);
        return this;
    }

    /**
     * The spec version of the event
     */
    private final String specVersion;

    /**
     * The version of the spec
     * @return spec version
     */
    public String getSpecVersion() {
        return DEFAULT_SPEC_VERSION;
    }
    /**
     * Set JSON data using a {@link JSONObject}.
     * @param jsonObj json object holding the data.
     * @return The {@link CloudEventBuilder}, to facilitate method-chaining.
     */
    public CloudEventBuilder withJsonData(final JSONObject jsonObj) {
        return withJsonData(jsonObj.toString());
    }

    /**
     * Set JSON data using a {@link JSONArray}.
     * @param jsonArray json array holding the data.
     * @return The {@link CloudEventBuilder}, to facilitate method-chaining.
     */
    public CloudEventBuilder withJsonData(final JSONArray jsonArray) {
        return withJsonData(jsonArray.toString());
    }

    private boolean isLowerCaseAsciiLetter(final char character) {
        return character >= 0x61 && character <= 0x7A;
    }

    private boolean isAsciiDigit(final char character) {
        return character >= 0x30 && character <= 0x39;
    }

}
