package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

/**
 * The stand-in backend's data, all in memory: named tables of JSON records (users, children,
 * cities, posts, communities, … — whatever the seed file and the actions put there) and the
 * files stored from uploads. It starts from stubs/stubserver/seed.json. Actions and socket events
 * run holding its monitor, as do mark and reset.
 */
public class State {

    private final Map<String, List<JsonObject>> tables = new HashMap<>();
    private final Map<String, byte[]> files = new HashMap<>();
    private Map<String, List<JsonObject>> marked = new HashMap<>();
    private Map<String, byte[]> markedFiles = new HashMap<>();

    /** A fresh state from the seed file. */
    public static State seed() {
        State state = new State();
        try (InputStream in = State.class.getResourceAsStream("seed.json")) {
            JsonObject seed = JsonParser.parseReader(new InputStreamReader(Objects.requireNonNull(in, "stubserver/seed.json"), StandardCharsets.UTF_8)).getAsJsonObject();
            for (Map.Entry<String, JsonElement> table : seed.entrySet()) {
                for (JsonElement row : table.getValue().getAsJsonArray()) {
                    state.table(table.getKey()).add(row.getAsJsonObject());
                }
            }
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return state;
    }

    /** Remembers the present data as what {@link #reset()} goes back to. */
    public synchronized void mark() {
        marked = copy(tables);
        markedFiles = new HashMap<>(files);
    }

    /** Back to the data of the last {@link #mark()}. */
    public synchronized void reset() {
        tables.clear();
        tables.putAll(copy(marked));
        files.clear();
        files.putAll(markedFiles);
    }

    private static Map<String, List<JsonObject>> copy(Map<String, List<JsonObject>> from) {
        Map<String, List<JsonObject>> to = new HashMap<>();
        for (Map.Entry<String, List<JsonObject>> table : from.entrySet()) {
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject row : table.getValue()) {
                rows.add(row.deepCopy());
            }
            to.put(table.getKey(), rows);
        }
        return to;
    }

    /** The rows of a table (made empty on first use); the list is the live table. */
    public List<JsonObject> table(String name) {
        return tables.computeIfAbsent(name, k -> new ArrayList<>());
    }

    /** The first row whose field equals value (compared as text), or null. */
    public JsonObject find(String table, String field, Object value) {
        if (value == null) {
            return null;
        }
        for (JsonObject row : table(table)) {
            JsonElement element = row.get(field);
            if (element != null && !element.isJsonNull() && element.isJsonPrimitive() && element.getAsString().equals(String.valueOf(value))) {
                return row;
            }
        }
        return null;
    }

    /** Every row whose field equals value (compared as text). */
    public List<JsonObject> findAll(String table, String field, Object value) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject row : table(table)) {
            JsonElement element = row.get(field);
            if (element != null && element.isJsonPrimitive() && element.getAsString().equals(String.valueOf(value))) {
                rows.add(row);
            }
        }
        return rows;
    }

    /** One more than the largest "id" in the table. */
    public long nextId(String table) {
        long max = 0;
        for (JsonObject row : table(table)) {
            if (row.has("id")) {
                max = Math.max(max, row.get("id").getAsLong());
            }
        }
        return max + 1;
    }

    public JsonObject user(long id) {
        return find("users", "id", id);
    }

    public JsonObject userByToken(String token) {
        return find("users", "token", token);
    }

    public JsonObject userByEmail(String email) {
        if (email == null) {
            return null;
        }
        for (JsonObject user : table("users")) {
            if (user.has("email") && user.get("email").getAsString().equalsIgnoreCase(email.trim())) {
                return user;
            }
        }
        return null;
    }

    /** The user as replies show it: the stored record without password, token and social ids. */
    public JsonObject publicUser(JsonObject user) {
        JsonObject copy = user.deepCopy();
        copy.remove("password");
        copy.remove("token");
        copy.keySet().removeIf(field -> field.startsWith("social_"));
        return copy;
    }

    /** Rows of a table as a JSON array of copies. */
    public static JsonArray array(List<JsonObject> rows) {
        JsonArray array = new JsonArray();
        for (JsonObject row : rows) {
            array.add(row.deepCopy());
        }
        return array;
    }

    public void putFile(String name, byte[] bytes) {
        files.put(name, bytes);
    }

    public byte[] file(String name) {
        return files.get(name);
    }
}
