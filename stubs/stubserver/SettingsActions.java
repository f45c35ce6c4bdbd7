package stubserver;

import com.google.gson.JsonObject;

/**
 * Stand-in server actions of the settings screens (server/ServerMethods settingsPrivacy(Get),
 * settingsAlert(Get), settingsAlertNotAuthorizedUser, userAgreement). A user's privacy levels and
 * notification flags live in the "settings_privacy" and "settings_alerts" tables (one row a user,
 * made with the defaults on first use), a guest's notify flag in "anonymous_notify" (one row a
 * device), the agreement text in "agreement" when the seed has it.
 */
public class SettingsActions implements Actions {

    /** The privacy fields user_settings_privacy reads and writes; each "public", "logined", "private" or "friends". */
    private static final String[] PRIVACY = {"newsfeed", "childs", "about", "favorites", "community", "friends"};
    /** The notification flags user_settings_alerts reads and writes as "t"/"f". */
    private static final String[] ALERTS = {"event_pm", "event_friends", "event_comments", "event_comments_answer",
            "event_community", "subscribe_childs", "subscribe_birthday", "subscribe_news", "events_invite_to_read"};

    @Override
    public void register(StubServer server) {
        server.action("user_settings_privacy", this::privacy);
        server.action("user_settings_alerts", this::alerts);
        server.action("user_anonymousnotifysettings", this::anonymousNotify);
        server.action("user_agreement", this::agreement);
    }

    /** token → list{newsfeed, childs, about, favorites, community, friends}; with those fields, saves them first. */
    private Object privacy(Call call) {
        JsonObject user = call.user();
        if (user == null) {
            return authError();
        }
        JsonObject row = row(call.state, "settings_privacy", user);
        for (String field : PRIVACY) {
            if (!row.has(field)) {
                row.addProperty(field, "public");
            }
            if (call.has(field)) {
                row.addProperty(field, call.param(field));
            }
        }
        return withList(row);
    }

    /** token → list{event_*, subscribe_*, events_invite_to_read ("t"/"f"), only_vibration (1/0)}; with those fields, saves them first. */
    private Object alerts(Call call) {
        JsonObject user = call.user();
        if (user == null) {
            return authError();
        }
        JsonObject row = row(call.state, "settings_alerts", user);
        for (String field : ALERTS) {
            if (!row.has(field)) {
                row.addProperty(field, "t");
            }
            if (call.has(field)) {
                row.addProperty(field, "t".equals(call.param(field)) ? "t" : "f");
            }
        }
        if (!row.has("only_vibration")) {
            row.addProperty("only_vibration", 0);
        }
        if (call.has("only_vibration")) {
            row.addProperty("only_vibration", "1".equals(call.param("only_vibration")) ? 1 : 0);
        }
        return withList(row);
    }

    /** device_id, notify (1/0, optional: without it only reads) → notify of the device (1 until set). */
    private Object anonymousNotify(Call call) {
        String deviceId = call.param("device_id");
        if (deviceId == null || deviceId.isEmpty()) {
            return Call.error(100, "Не указано устройство");
        }
        JsonObject row = call.state.find("anonymous_notify", "device_id", deviceId);
        if (row == null) {
            row = new JsonObject();
            row.addProperty("device_id", deviceId);
            row.addProperty("notify", 1);
            call.state.table("anonymous_notify").add(row);
        }
        if (call.has("notify")) {
            row.addProperty("notify", "1".equals(call.param("notify")) ? 1 : 0);
        }
        JsonObject reply = Call.ok();
        reply.addProperty("notify", row.get("notify").getAsInt());
        return reply;
    }

    /** → html of the user agreement. */
    private Object agreement(Call call) {
        JsonObject reply = Call.ok();
        reply.addProperty("html", call.state.table("agreement").isEmpty()
                ? "<h3>Пользовательское соглашение</h3><p>Пользуясь приложением, вы соглашаетесь с правилами сообщества.</p>"
                : call.state.table("agreement").get(0).get("html").getAsString());
        return reply;
    }

    /** The user's row of a settings table, made on first use. */
    private static JsonObject row(State state, String table, JsonObject user) {
        long userId = user.get("id").getAsLong();
        JsonObject row = state.find(table, "user_id", userId);
        if (row == null) {
            row = new JsonObject();
            row.addProperty("user_id", userId);
            state.table(table).add(row);
        }
        return row;
    }

    private static JsonObject withList(JsonObject row) {
        JsonObject list = row.deepCopy();
        list.remove("user_id");
        JsonObject reply = Call.ok();
        reply.add("list", list);
        return reply;
    }

    /** An unknown (expired) token: 117, one of the codes server/Errors.isAuthError takes for an auth error. */
    private static Object authError() {
        return Call.error(117, "Сессия истекла, войдите снова");
    }
}
