/*
 * Turns messages into UTF-8 JSON text and back; lists become arrays item by item, and other values
 * go through JSONObject.wrap.
 */
package messaging;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.util.List;

/** Both plugins' codec: a list as an array, what JSON has no form for as its toString(), null as null. */
public final class JsonMessageCodec implements MessageCodec {

    @Override
    public ByteBuffer encodeMessage(Object message) {
        if (message == null) {
            return null;
        }
        Object json = toJson(message);
        // Strings are quoted so the text is valid JSON: hi is sent as "hi", while arrays and
        // numbers print as themselves.
        String text = json instanceof String ? JSONObject.quote((String) json) : json.toString();
        return ByteBuffer.wrap(text.getBytes(StandardCharsets.UTF_8));
    }

    private static Object toJson(Object value) {
        if (value instanceof List) {
            JSONArray array = new JSONArray();
            ((List<?>) value).forEach(item -> array.put(toJson(item)));
            return array;
        }
        Object json = JSONObject.wrap(value);
        // wrap gives null for objects it has no JSON form for, such as a PigeonMessage, which is
        // then sent as its toString() text.
        return json != null ? json : value.toString();
    }

    @Override
    public Object decodeMessage(ByteBuffer message) {
        if (message == null) {
            return null;
        }
        try {
            return new JSONTokener(StandardCharsets.UTF_8.decode(message).toString()).nextValue();
        } catch (JSONException e) {
            // Malformed text surfaces as IllegalArgumentException.
            throw new IllegalArgumentException(e);
        }
    }
}
