package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

/**
 * Stand-in server actions of the friends list, find friends, the map of users around and the
 * notifications (org.alrirex.friendlist, libfriendsfind, mapusers, notifications; ApiHappymama's
 * friend calls).
 * <p>
 * Tables: "friends" {user_id, friend_id} (one row a friendship, either way round);
 * "friend_requests" {user_id: who asks, friend_id: who is asked}; "events" {id, user_id: whose
 * notification, type, created_at, is_read, from_id: the user it tells of, data: {id, title,
 * user_id, comment_id, comment_parent_id} or, for the calendar (type 34), {stage, text, value}};
 * users may carry "latitude", "longitude" (where they are) and "age"; "map_campaigns" holds the
 * map's campaign. Other areas' actions may add events of their own to the "events" table.
 */
public class FriendsActions implements Actions {

    /** Rows a page of the friends list or of a search. */
    static final int PAGE = 20;
    /** Rows a page of notifications. */
    static final int EVENTS_PAGE = 20;
    /** Type of the event "your friend request was accepted". */
    static final int EVENT_FRIEND_REQUEST_ACCEPTED = 30;
    /** Type of the event "you are invited to read a post". */
    static final int EVENT_POST_INVITE_TEXT = 21;

    @Override
    public void register(StubServer server) {
        server.action("friends_fulllist", this::friends);
        server.action("friends_online", this::friendsOnline);
        server.action("friends_add", this::add);
        server.action("friends_remove", this::remove);
        server.action("friends_mutual", this::mutual);
        server.action("user_newsearch", this::search);
        server.action("user_sethomelocation", FriendsActions::setLocation);
        server.action("campaign_radiussearch", this::around);
        server.action("campaign_kdl", this::campaign);
        server.action("posts_share", this::share);
        server.action("user_getevents", this::events);
        server.action("user_removeEvent", this::readEvent);
        server.action("user_removeAllEvents", this::readAllEvents);
    }

    /** page (0 first), online (-1 all, 1 online, 0 offline), name → friends, next_page (-1: last). */
    private Object friends(Call call) {
        JsonObject me = call.user();
        if (me == null) return notAuthorized();
        long online = call.paramLong("online", -1);
        String name = call.param("name");
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject user : friendsOf(call.state, id(me))) {
            if (online != -1 && isOnline(user) != (online == 1)) continue;
            if (!nameMatches(user, name)) continue;
            rows.add(user);
        }
        rows.sort(Comparator.comparing(user -> str(user, "name")));
        return page(call, "friends", rows, call.paramLong("page", 0), user -> userJson(call.state, user));
    }

    /** → total_friends, online_friends. */
    private Object friendsOnline(Call call) {
        JsonObject me = call.user();
        if (me == null) return notAuthorized();
        List<JsonObject> friends = friendsOf(call.state, id(me));
        int online = 0;
        for (JsonObject user : friends) {
            online += isOnline(user) ? 1 : 0;
        }
        JsonObject reply = Call.ok();
        reply.addProperty("total_friends", friends.size());
        reply.addProperty("online_friends", online);
        return reply;
    }

    /**
     * friend_id: answers that user's request when there is one (they become friends, and they are
     * told so), else asks them.
     */
    private Object add(Call call) {
        JsonObject me = call.user();
        if (me == null) return notAuthorized();
        JsonObject other = call.state.user(call.paramLong("friend_id", 0));
        if (other == null || id(other) == id(me)) return Call.error(110, "Пользователь не найден");
        if (isFriend(call.state, id(me), id(other))) return Call.ok();
        JsonObject request = request(call.state, id(other), id(me));
        if (request != null) {
            call.state.table("friend_requests").remove(request);
            JsonObject friendship = new JsonObject();
            friendship.addProperty("user_id", id(me));
            friendship.addProperty("friend_id", id(other));
            call.state.table("friends").add(friendship);
            JsonObject event = new JsonObject();
            event.addProperty("id", call.state.nextId("events"));
            event.addProperty("user_id", id(other));
            event.addProperty("type", EVENT_FRIEND_REQUEST_ACCEPTED);
            event.addProperty("created_at", System.currentTimeMillis() / 1000);
            event.addProperty("is_read", false);
            event.addProperty("from_id", id(me));
            call.state.table("events").add(event);
        } else if (request(call.state, id(me), id(other)) == null) {
            JsonObject row = new JsonObject();
            row.addProperty("user_id", id(me));
            row.addProperty("friend_id", id(other));
            call.state.table("friend_requests").add(row);
        }
        return Call.ok();
    }

    /** friend_id: ends the friendship, or declines their request, or takes back one's own. */
    private Object remove(Call call) {
        JsonObject me = call.user();
        if (me == null) return notAuthorized();
        long other = call.paramLong("friend_id", 0);
        boolean removed = call.state.table("friends").removeIf(row ->
                (longOf(row, "user_id") == id(me) && longOf(row, "friend_id") == other)
                        || (longOf(row, "user_id") == other && longOf(row, "friend_id") == id(me)));
        removed |= call.state.table("friend_requests").removeIf(row ->
                (longOf(row, "user_id") == id(me) && longOf(row, "friend_id") == other)
                        || (longOf(row, "user_id") == other && longOf(row, "friend_id") == id(me)));
        return removed ? Call.ok() : Call.error(111, "Пользователь не в друзьях");
    }

    /** → friends: users who are not one's friends but have friends in common, with mutual_count. */
    private Object mutual(Call call) {
        JsonObject me = call.user();
        if (me == null) return notAuthorized();
        List<JsonObject> mine = friendsOf(call.state, id(me));
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject user : call.state.table("users")) {
            if (id(user) == id(me) || isFriend(call.state, id(me), id(user))) continue;
            int count = 0;
            for (JsonObject friend : friendsOf(call.state, id(user))) {
                count += mine.contains(friend) ? 1 : 0;
            }
            if (count == 0) continue;
            JsonObject row = userJson(call.state, user);
            row.addProperty("is_friend", 0);
            row.addProperty("mutual_count", count);
            rows.add(row);
        }
        rows.sort(Comparator.comparing(row -> -row.get("mutual_count").getAsInt()));
        JsonObject reply = Call.ok();
        reply.add("friends", State.array(rows));
        return reply;
    }

    /**
     * next_page, name, city (id), user_age ("0" any; "20", "21-25", "26-30", "31-40", "41-45",
     * "46"), planning, pregnant, mother (a user matching any checked status) → users (with
     * is_friend), next_page.
     */
    private Object search(Call call) {
        JsonObject me = call.user();
        if (me == null) return notAuthorized();
        String name = call.param("name");
        String city = call.param("city");
        String age = call.param("user_age", "0");
        boolean planning = "true".equals(call.param("planning"));
        boolean pregnant = "true".equals(call.param("pregnant"));
        boolean mother = "true".equals(call.param("mother"));
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject user : call.state.table("users")) {
            if (id(user) == id(me) || !nameMatches(user, name)) continue;
            if (city != null && !city.isEmpty() && !city.equals(str(user, "cityId"))) continue;
            if (!ageMatches(user, age)) continue;
            if ((planning || pregnant || mother) && !(planning && bool(user, "planning")
                    || pregnant && bool(user, "pregnant") || mother && bool(user, "mother"))) continue;
            rows.add(user);
        }
        rows.sort(Comparator.comparing(user -> str(user, "name")));
        return page(call, "users", rows, call.paramLong("next_page", 0), user -> {
            JsonObject row = userJson(call.state, user);
            row.addProperty("is_friend", isFriend(call.state, id(me), id(user)) ? 1 : 0);
            return row;
        });
    }

    /** latitude, longitude → where one is, as the map of users around shows one (also the legacy user_setlocation). */
    static Object setLocation(Call call) {
        JsonObject me = call.user();
        if (me == null) return notAuthorized();
        try {
            me.addProperty("latitude", Double.parseDouble(call.param("latitude")));
            me.addProperty("longitude", Double.parseDouble(call.param("longitude")));
        } catch (NullPointerException | NumberFormatException e) {
            return Call.error(113, "Неверные координаты");
        }
        return Call.ok();
    }

    /**
     * user_ids[], post_id, owner_id, message, send_all, send_city → each of those users, and with
     * send_all every friend, with send_city every friend of one's city, gets an invitation to read
     * the post (event type 21, with the post's id, owner and title).
     */
    private Object share(Call call) {
        JsonObject me = call.user();
        if (me == null) return notAuthorized();
        JsonObject post = call.state.find("posts", "id", call.paramLong("post_id", 0));
        if (post == null) return Call.error(114, "Запись не найдена");
        List<JsonObject> users = new ArrayList<>();
        for (String userId : call.params("user_ids[]")) {
            JsonObject user = call.state.user(Long.parseLong(userId));
            if (user != null) users.add(user);
        }
        for (JsonObject friend : friendsOf(call.state, id(me))) {
            boolean sameCity = longOf(friend, "cityId") == longOf(me, "cityId");
            if ((call.paramLong("send_all", 0) == 1 || call.paramLong("send_city", 0) == 1 && sameCity)
                    && !users.contains(friend)) users.add(friend);
        }
        for (JsonObject user : users) {
            addInvite(call.state, id(user), id(me), post, call.paramLong("owner_id", longOf(post, "user_id")));
        }
        return Call.ok();
    }

    /** An invitation to read the post (event type 21, with the post's id, owner and title) for user to. */
    static void addInvite(State state, long to, long from, JsonObject post, long ownerId) {
        JsonObject data = new JsonObject();
        data.addProperty("id", id(post));
        data.addProperty("title", str(post, "title"));
        data.addProperty("user_id", ownerId);
        JsonObject event = new JsonObject();
        event.addProperty("id", state.nextId("events"));
        event.addProperty("user_id", to);
        event.addProperty("type", EVENT_POST_INVITE_TEXT);
        event.addProperty("created_at", System.currentTimeMillis() / 1000);
        event.addProperty("is_read", false);
        event.addProperty("from_id", from);
        event.add("data", data);
        state.table("events").add(event);
    }

    /**
     * radius (metres) → participants: the other users with a place within radius of one's own, with
     * their distance in km. Nobody is around a user with no place.
     */
    private Object around(Call call) {
        JsonObject me = call.user();
        if (me == null) return notAuthorized();
        double radius = call.paramLong("radius", 0) / 1000.0;
        JsonArray participants = new JsonArray();
        if (me.has("latitude") && me.has("longitude")) {
            for (JsonObject user : call.state.table("users")) {
                if (id(user) == id(me) || !user.has("latitude") || !user.has("longitude")) continue;
                double distance = distanceKm(me, user);
                if (distance > radius) continue;
                JsonObject row = new JsonObject();
                row.addProperty("id", id(user));
                row.addProperty("name", str(user, "name"));
                row.addProperty("avatar", avatar(user));
                row.addProperty("distance", Math.round(distance * 10) / 10.0);
                row.addProperty("online", isOnline(user));
                row.add("latitude", user.get("latitude"));
                row.add("longitude", user.get("longitude"));
                participants.add(row);
            }
        }
        JsonObject reply = Call.ok();
        reply.add("participants", participants);
        return reply;
    }

    /**
     * → data: the campaign of the map ("map_campaigns": pins {id, latitude, longitude, pinIcon
     * {x1 … x4}, info [{title, description}], button {title, actionUrl}} and the map's button), its
     * "/files/" icons answered as URLs of this server; none without one.
     */
    private Object campaign(Call call) {
        List<JsonObject> campaigns = call.state.table("map_campaigns");
        JsonObject campaign = campaigns.isEmpty() ? null : campaigns.get(0).deepCopy();
        for (JsonElement pin : campaign == null ? new JsonArray() : campaign.getAsJsonArray("pins")) {
            JsonObject icon = pin.getAsJsonObject().getAsJsonObject("pinIcon");
            for (String density : icon.keySet()) {
                icon.addProperty(density, FeedActions.absolute(icon.get(density).getAsString(), call.server.url()));
            }
        }
        JsonObject reply = Call.ok();
        reply.add("data", campaign);
        return reply;
    }

    /**
     * last_id (0 first) → data: friend_requests (type 4 rows of the users asking), history (one's
     * events, newest first, older than last_id; is_recent while unread), last_id. A guest (device_id,
     * no token) gets the legacy list of the device's events.
     */
    private Object events(Call call) {
        JsonObject me = call.user();
        if (me == null && call.param("device_id", "").isEmpty()) return notAuthorized();
        if (me == null) {
            JsonObject reply = Call.ok();
            reply.add("events", LegacyActions.events(call.state, "device_id", call.param("device_id")));
            return reply;
        }
        long lastId = call.paramLong("last_id", 0);
        JsonArray requests = new JsonArray();
        if (lastId == 0) {
            for (JsonObject row : call.state.findAll("friend_requests", "friend_id", id(me))) {
                JsonObject user = call.state.user(longOf(row, "user_id"));
                if (user == null) continue;
                JsonObject request = new JsonObject();
                request.addProperty("type", 4);
                request.addProperty("id", id(user));
                request.addProperty("username", str(user, "name"));
                request.addProperty("avatar", avatar(user));
                requests.add(request);
            }
        }
        List<JsonObject> mine = new ArrayList<>(call.state.findAll("events", "user_id", id(me)));
        mine.sort(Comparator.comparing(event -> -longOf(event, "id")));
        JsonArray history = new JsonArray();
        long newLastId = 0;
        for (JsonObject event : mine) {
            if (lastId > 0 && longOf(event, "id") >= lastId) continue;
            if (history.size() == EVENTS_PAGE) break;
            JsonObject row = new JsonObject();
            row.addProperty("id", str(event, "id"));
            row.addProperty("type", longOf(event, "type"));
            row.addProperty("created_at", longOf(event, "created_at"));
            row.addProperty("is_read", bool(event, "is_read"));
            row.addProperty("is_recent", !bool(event, "is_read"));
            JsonObject from = call.state.user(longOf(event, "from_id"));
            if (from != null) {
                JsonObject user = new JsonObject();
                user.addProperty("id", id(from));
                user.addProperty("username", str(from, "name"));
                user.addProperty("avatar", avatar(from));
                row.add("user", user);
            }
            if (event.has("data")) row.add("data", event.get("data").deepCopy());
            history.add(row);
            newLastId = longOf(event, "id");
        }
        JsonObject data = new JsonObject();
        data.add("friend_requests", requests);
        data.add("history", history);
        data.addProperty("last_id", newLastId);
        JsonObject reply = Call.ok();
        reply.add("data", data);
        // legacy: the old notifications screen reads the same events as a flat list
        reply.add("events", LegacyActions.events(call.state, "user_id", id(me)));
        return reply;
    }

    /** event_id → that event of one's own is read. */
    private Object readEvent(Call call) {
        JsonObject me = call.user();
        if (me == null) return notAuthorized();
        JsonObject event = call.state.find("events", "id", call.param("event_id"));
        if (event == null || longOf(event, "user_id") != id(me)) return Call.error(112, "Уведомление не найдено");
        event.addProperty("is_read", true);
        return Call.ok();
    }

    /** → every event of one's own is read. */
    private Object readAllEvents(Call call) {
        JsonObject me = call.user();
        if (me == null) return notAuthorized();
        for (JsonObject event : call.state.findAll("events", "user_id", id(me))) {
            event.addProperty("is_read", true);
        }
        return Call.ok();
    }

    // region helpers

    private interface RowMaker {
        JsonObject make(JsonObject user);
    }

    /** One page of rows under the key, with next_page: the next page's number, or -1 after the last. */
    private static JsonObject page(Call call, String key, List<JsonObject> rows, long page, RowMaker maker) {
        JsonArray array = new JsonArray();
        int from = (int) Math.max(0, page) * PAGE;
        for (int i = from; i < Math.min(rows.size(), from + PAGE); i++) {
            array.add(maker.make(rows.get(i)));
        }
        JsonObject reply = Call.ok();
        reply.add(key, array);
        reply.addProperty("next_page", from + PAGE < rows.size() ? page + 1 : -1);
        return reply;
    }

    /** A user as org.alrirex.model.User reads it. */
    static JsonObject userJson(State state, JsonObject user) {
        JsonObject row = new JsonObject();
        row.addProperty("id", id(user));
        row.addProperty("name", str(user, "name"));
        row.addProperty("avatar", avatar(user));
        JsonObject city = new JsonObject();
        if (user.has("city") && user.get("city").isJsonObject()) city.addProperty("name", str(user.getAsJsonObject("city"), "name"));
        row.add("city", city);
        JsonArray children = new JsonArray();
        for (JsonObject child : state.findAll("children", "user_id", id(user))) {
            JsonObject item = new JsonObject();
            item.addProperty("birthday", longOf(child, "birthday"));
            item.addProperty("gender", "m".equals(str(child, "sex")) ? 1 : 2);
            children.add(item);
        }
        row.add("children", children);
        row.addProperty("is_planning", bool(user, "planning"));
        row.addProperty("is_pregnant", bool(user, "pregnant"));
        row.add("pregnancy", pregnancy(user));
        row.addProperty("online", isOnline(user));
        return row;
    }

    /**
     * The user's pregnancy as the models read it: {date: the expected birth (Unix seconds, the
     * middle of that day) from the stored current_week and current_day; 0 when not pregnant}.
     */
    static JsonObject pregnancy(JsonObject user) {
        long days = 280 - longOf(user, "current_week") * 7 - longOf(user, "current_day");
        JsonObject pregnancy = new JsonObject();
        pregnancy.addProperty("date", bool(user, "pregnant") ? System.currentTimeMillis() / 1000 + days * 86400 + 43200 : 0);
        return pregnancy;
    }

    static List<JsonObject> friendsOf(State state, long userId) {
        List<JsonObject> friends = new ArrayList<>();
        for (JsonObject row : state.table("friends")) {
            long other = longOf(row, "user_id") == userId ? longOf(row, "friend_id")
                    : longOf(row, "friend_id") == userId ? longOf(row, "user_id") : 0;
            JsonObject user = other == 0 ? null : state.user(other);
            if (user != null) friends.add(user);
        }
        return friends;
    }

    static boolean isFriend(State state, long a, long b) {
        for (JsonObject friend : friendsOf(state, a)) {
            if (id(friend) == b) return true;
        }
        return false;
    }

    private static JsonObject request(State state, long from, long to) {
        for (JsonObject row : state.table("friend_requests")) {
            if (longOf(row, "user_id") == from && longOf(row, "friend_id") == to) return row;
        }
        return null;
    }

    private static boolean nameMatches(JsonObject user, String name) {
        return name == null || name.trim().isEmpty()
                || str(user, "name").toLowerCase(Locale.ROOT).contains(name.trim().toLowerCase(Locale.ROOT));
    }

    private static boolean ageMatches(JsonObject user, String age) {
        if (age == null || age.equals("0") || age.isEmpty()) return true;
        if (!user.has("age")) return false;
        long years = longOf(user, "age");
        if (age.equals("20")) return years <= 20;
        if (age.equals("46")) return years >= 46;
        String[] range = age.split("-");
        return range.length == 2 && years >= Long.parseLong(range[0]) && years <= Long.parseLong(range[1]);
    }

    private static double distanceKm(JsonObject a, JsonObject b) {
        double lat1 = Math.toRadians(a.get("latitude").getAsDouble());
        double lat2 = Math.toRadians(b.get("latitude").getAsDouble());
        double dLat = lat2 - lat1;
        double dLng = Math.toRadians(b.get("longitude").getAsDouble() - a.get("longitude").getAsDouble());
        double h = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(lat1) * Math.cos(lat2) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return 2 * 6371 * Math.asin(Math.sqrt(h));
    }

    private static boolean isOnline(JsonObject user) {
        return bool(user, "online");
    }

    private static String avatar(JsonObject user) {
        return user.has("avatar") ? str(user, "avatar") : str(user, "avatar_90x90");
    }

    private static long id(JsonObject row) {
        return longOf(row, "id");
    }

    private static long longOf(JsonObject row, String field) {
        JsonElement value = row.get(field);
        if (value == null || value.isJsonNull()) return 0;
        try {
            return value.getAsLong();
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /** true, 1 and "true" are true. */
    private static boolean bool(JsonObject row, String field) {
        JsonElement value = row.get(field);
        if (value == null || value.isJsonNull() || !value.isJsonPrimitive()) return false;
        if (value.getAsJsonPrimitive().isBoolean()) return value.getAsBoolean();
        String text = value.getAsString();
        return text.equals("1") || text.equalsIgnoreCase("true");
    }

    private static String str(JsonObject row, String field) {
        return row.has(field) && !row.get(field).isJsonNull() ? row.get(field).getAsString() : "";
    }

    private static JsonObject notAuthorized() {
        return Call.error(104, "Необходимо авторизоваться");
    }

    // endregion
}
