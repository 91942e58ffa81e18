/*
 * Gson adapter for java.time.Instant; null is written and read as JSON null in both directions.
 */
package json;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.time.Instant;

/**
 * Reads and writes Instant as its ISO-8601 text, e.g. "2024-05-01T10:15:30Z".
 */
public class InstantAdapter extends TypeAdapter<Instant> {
    @Override
    public void write(JsonWriter out, Instant value) throws IOException {
        if (value == null) {
            out.nullValue();
        } else {
            out.value(value.toString());
        }
    }

    @Override
    public Instant read(JsonReader in) throws IOException {
        // Peek first, since nextString on a null token throws.
        if (in.peek() == JsonToken.NULL) {
            in.nextNull();
            return null;
        }
        // Text that is not an ISO-8601 instant makes Instant.parse throw DateTimeParseException,
        // which reaches Gson's caller.
        return Instant.parse(in.nextString());
    }
}
