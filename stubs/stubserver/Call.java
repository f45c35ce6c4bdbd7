package stubserver;

import com.google.gson.JsonObject;
import com.sun.net.httpserver.Headers;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

/**
 * One request to the stand-in backend as an action sees it: its fields (query string and body,
 * url-encoded, multipart or JSON), its uploaded files, its headers, and the server's state.
 */
public class Call {

    /** A file part of a multipart request; already stored by the server and served at url. */
    public static class Upload {
        public final String field;
        public final String fileName;
        public final byte[] bytes;
        public final String url;

        Upload(String field, String fileName, byte[] bytes, String url) {
            this.field = field;
            this.fileName = fileName;
            this.bytes = bytes;
            this.url = url;
        }
    }

    public final StubServer server;
    public final State state;
    public final Headers headers;
    private final Map<String, List<String>> params;
    private final Map<String, Upload> uploads;

    Call(StubServer server, Headers headers, Map<String, List<String>> params, Map<String, Upload> uploads) {
        this.server = server;
        this.state = server.state();
        this.headers = headers;
        this.params = params;
        this.uploads = uploads;
    }

    public String action() {
        return param("action");
    }

    /** The first value of a field, or null. */
    public String param(String name) {
        List<String> values = params.get(name);
        return values == null || values.isEmpty() ? null : values.get(0);
    }

    public String param(String name, String fallback) {
        String value = param(name);
        return value == null ? fallback : value;
    }

    /** Every value of a field (e.g. "user_ids[]"). */
    public List<String> params(String name) {
        List<String> values = params.get(name);
        return values == null ? Collections.emptyList() : new ArrayList<>(values);
    }

    public long paramLong(String name, long fallback) {
        String value = param(name);
        try {
            return value == null || value.isEmpty() ? fallback : Long.parseLong(value.trim());
        } catch (NumberFormatException e) {
            return fallback;
        }
    }

    public boolean has(String name) {
        return params.containsKey(name);
    }

    public Map<String, List<String>> params() {
        return params;
    }

    public Upload upload(String field) {
        return uploads.get(field);
    }

    public Map<String, Upload> uploads() {
        return uploads;
    }

    /** The token from the "token" field, else from the "token" header (Volley sends both). */
    public String token() {
        String token = param("token");
        if (token == null || token.isEmpty()) {
            token = headers.getFirst("token");
        }
        return token == null || token.isEmpty() ? null : token;
    }

    /** The stored user the token belongs to, or null. */
    public JsonObject user() {
        return state.userByToken(token());
    }

    /** {"error":0} — add the reply's own fields to it. */
    public static JsonObject ok() {
        JsonObject reply = new JsonObject();
        reply.addProperty("error", 0);
        return reply;
    }

    /** {"error":code,"message":message}: the failure envelope every response class reads. */
    public static JsonObject error(int code, String message) {
        JsonObject reply = new JsonObject();
        reply.addProperty("error", code);
        reply.addProperty("message", message);
        return reply;
    }
}
