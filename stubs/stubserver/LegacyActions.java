package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

/**
 * Stand-in server actions of the older-generation screens (server/ServerMethods through
 * server/Repository: the blacklist, which PostActions fills, the communities of the old feed's filter, and
 * the old notifications list, which user_getevents (FriendsActions) adds to its answer, and the user's
 * place that services/SetUserLocationService sends).
 * <p>
 * Tables: "blacklist" {user_id: who blocks, blocked_id: who is blocked}; "communities" (seed.json:
 * id, name, users_count, avatar, members: the ids of the users in it).
 */
public class LegacyActions implements Actions {

    @Override
    public void register(StubServer server) {
        server.action("user_settings_blacklist", this::blacklist);
        server.action("community_getall", this::communities);
        server.action("user_setlocation", FriendsActions::setLocation);
    }

    /** token, page (from 1, 20 a page) → users: the users the asking user blocked. */
    private Object blacklist(Call call) {
        JsonObject me = call.user();
        if (me == null) return notAuthorized();
        JsonArray users = new JsonArray();
        List<JsonObject> rows = call.state.findAll("blacklist", "user_id", id(me));
        int from = (int) Math.max(0, call.paramLong("page", 1) - 1) * 20;
        for (JsonObject row : rows.subList(Math.min(from, rows.size()), Math.min(from + 20, rows.size()))) {
            JsonObject user = call.state.user(row.get("blocked_id").getAsLong());
            if (user != null) users.add(call.state.publicUser(user));
        }
        JsonObject reply = Call.ok();
        reply.add("users", users);
        return reply;
    }

    /**
     * user_id (a signed-in user) → communities, user_communities (the ones the user is in);
     * status (a guest's stage) → status_communities.
     */
    private Object communities(Call call) {
        long userId = call.paramLong("user_id", 0);
        JsonArray all = new JsonArray();
        JsonArray mine = new JsonArray();
        for (JsonObject row : call.state.table("communities")) {
            JsonObject community = new JsonObject();
            community.addProperty("id", row.get("id").getAsLong());
            community.addProperty("title", row.get("name").getAsString());
            community.addProperty("image", row.get("avatar").getAsString());
            community.addProperty("users_count", row.get("users_count").getAsInt());
            boolean member = row.has("members") && row.get("members").getAsJsonArray().contains(new JsonPrimitive(userId));
            community.addProperty("joined", member);
            all.add(community);
            if (member) mine.add(community);
        }
        JsonObject reply = Call.ok();
        reply.add(call.has("status") ? "status_communities" : "communities", all);
        reply.add("user_communities", mine);
        return reply;
    }

    /**
     * The events whose field (user_id, or a guest's device_id) has the value ("events": id,
     * user_id, type, created_at, is_read, from_id, data) as model/EventObject reads them, newest
     * first: id, type, timestamp, is_read, from_user_id, user, data, and for an event of a post
     * (data with the post's id and owner) reference {type post, id, ext_id: the owner}.
     */
    static JsonArray events(State state, String field, Object value) {
        List<JsonObject> mine = new ArrayList<>(state.findAll("events", field, value));
        mine.sort(Comparator.comparingLong(event -> -id(event)));
        JsonArray events = new JsonArray();
        for (JsonObject row : mine) {
            JsonObject event = new JsonObject();
            event.addProperty("id", id(row));
            event.add("type", row.get("type"));
            event.add("timestamp", row.get("created_at"));
            event.add("is_read", row.get("is_read"));
            if (row.has("from_id")) {
                event.add("from_user_id", row.get("from_id"));
                JsonObject from = state.user(row.get("from_id").getAsLong());
                if (from != null) event.add("user", state.publicUser(from));
            }
            JsonObject data = row.has("data") ? row.getAsJsonObject("data") : new JsonObject();
            if (row.has("data")) event.add("data", data.deepCopy());
            if (data.has("id") && data.has("user_id")) {
                JsonObject reference = new JsonObject();
                reference.addProperty("type", "post");
                reference.addProperty("id", data.get("id").getAsString());
                reference.addProperty("ext_id", data.get("user_id").getAsString());
                event.add("reference", reference);
            }
            events.add(event);
        }
        return events;
    }

    private static long id(JsonObject row) {
        return row.get("id").getAsLong();
    }

    /** An unknown (expired) token: 117, one of the codes server/Errors.isAuthError takes. */
    private static JsonObject notAuthorized() {
        return Call.error(117, "Необходима авторизация");
    }
}
