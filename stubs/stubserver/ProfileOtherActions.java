package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Stand-in server actions of the profile's other screens (server/ServerMethods): the users who
 * liked a post, inviting friends to read a post and the geo binding of one's place.
 * <p>
 * Reads the feed's "reactions" {post_id, user_id, type}, the friends' "friends" and "events"
 * (FriendsActions) and the place a user set (user_sethomelocation: "latitude", "longitude");
 * a user carries "geo" (1: her place is shown to others).
 */
public class ProfileOtherActions implements Actions {

    /** Users a page of the liked users. */
    static final int PAGE = 20;
    /** The error whose message the invite screen turns into "no such friends" for the type. */
    static final int NO_FRIENDS_FOR_INVITE = 234;

    @Override
    public void register(StubServer server) {
        server.action("posts_likes", this::likes);
        server.action("posts_invitefriends", this::invite);
        server.action("user_getgeostatus", this::geoStatus);
        server.action("user_enablegeo", call -> setGeo(call, 1));
        server.action("user_disablegeo", call -> setGeo(call, 0));
        server.action("user_gethomelocation", this::homeLocation);
    }

    /** post_id, last_id (the last user shown) → data: the users who reacted to the post, by id. */
    private Object likes(Call call) {
        long postId = call.paramLong("post_id", 0);
        long lastId = call.paramLong("last_id", 0);
        List<Long> ids = new ArrayList<>();
        for (JsonObject reaction : call.state.findAll("reactions", "post_id", postId)) {
            long userId = reaction.get("user_id").getAsLong();
            if (userId > lastId && !ids.contains(userId)) ids.add(userId);
        }
        ids.sort(null);
        JsonArray data = new JsonArray();
        for (long userId : ids.subList(0, Math.min(PAGE, ids.size()))) {
            JsonObject user = call.state.user(userId);
            if (user != null) data.add(call.state.publicUser(user));
        }
        JsonObject reply = Call.ok();
        reply.add("data", data);
        return reply;
    }

    /**
     * token, post_id, type (all, best, city or custom with friend_ids: a JSON array of ids) → each
     * of those friends gets an invitation to read the post (FriendsActions' event type 21).
     */
    private Object invite(Call call) {
        JsonObject me = call.user();
        if (me == null) return Call.error(401, "Нужно войти");
        JsonObject post = call.state.find("posts", "id", call.paramLong("post_id", 0));
        if (post == null) return Call.error(114, "Запись не найдена");
        String type = call.param("type", "all");
        Set<Long> chosen = new HashSet<>();
        if ("custom".equals(type) && call.has("friend_ids")) {
            for (JsonElement id : JsonParser.parseString(call.param("friend_ids")).getAsJsonArray()) {
                chosen.add(id.getAsLong());
            }
        }
        List<JsonObject> invited = new ArrayList<>();
        for (JsonObject friend : FriendsActions.friendsOf(call.state, id(me))) {
            boolean fits;
            switch (type) {
                case "custom": fits = chosen.contains(id(friend)); break;
                case "city": fits = friend.has("cityId") && me.has("cityId") && friend.get("cityId").equals(me.get("cityId")); break;
                // nobody keeps "best" friends here
                case "best": fits = false; break;
                default: fits = true;
            }
            if (fits) invited.add(friend);
        }
        if (invited.isEmpty()) {
            return Call.error(NO_FRIENDS_FOR_INVITE, String.valueOf(NO_FRIENDS_FOR_INVITE));
        }
        for (JsonObject friend : invited) {
            FriendsActions.addInvite(call.state, id(friend), id(me), post, post.get("user_id").getAsLong());
        }
        return Call.ok();
    }

    /** token → geo: 1 when the user's place is shown, else 0. */
    private Object geoStatus(Call call) {
        JsonObject me = call.user();
        if (me == null) return Call.error(401, "Нужно войти");
        JsonObject reply = Call.ok();
        reply.addProperty("geo", me.has("geo") ? me.get("geo").getAsInt() : 0);
        return reply;
    }

    private Object setGeo(Call call, int geo) {
        JsonObject me = call.user();
        if (me == null) return Call.error(401, "Нужно войти");
        me.addProperty("geo", geo);
        return Call.ok();
    }

    /** token → city: the user's city with the place she set; 370 while she set none. */
    private Object homeLocation(Call call) {
        JsonObject me = call.user();
        if (me == null) return Call.error(401, "Нужно войти");
        if (!me.has("latitude") || !me.has("longitude")) return Call.error(370, "Местоположение не задано");
        JsonObject city = me.has("city") && me.get("city").isJsonObject() ? me.getAsJsonObject("city").deepCopy() : new JsonObject();
        city.add("latitude", me.get("latitude"));
        city.add("longitude", me.get("longitude"));
        JsonObject reply = Call.ok();
        reply.add("city", city);
        return reply;
    }

    private static long id(JsonObject row) {
        return row.get("id").getAsLong();
    }
}
