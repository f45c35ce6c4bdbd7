/*
 * Registers eighteen handlers on a StubServer by action name, two of which (user_add_child and
 * user_edit_child) share childAddOrEdit; each handler reads request fields through Call and
 * returns either Call.ok() with added fields or Call.error(code, message). Handlers change the
 * JsonObject rows of the State tables ("users", "children", "push_tokens", "password_resets") in
 * place, and only read "cities", "social_tokens", "friends", "friend_requests" and "blacklist".
 * Most handlers take the caller from call.user() and answer code 104 when it is null. Login,
 * signup and social login go through withToken, which gives a user row a new token only when it
 * has none, and logout removes that token. Replies build their "data" from State.publicUser plus
 * child_birthday from FriendsActions.pregnancy. Adding, editing or deleting children recounts
 * childs, manChildCount, girlChildCount and last_child on the user row.
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.Calendar;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;
import java.util.UUID;

/**
 * Stand-in server actions of login, registration, password reset, social login, the city list
 * and the user's own profile (org.alrirex.auth IApiAuth, server/ServerMethods user calls).
 * Users live in the "users" table (with their password and token), children in "children".
 */
public class UserActions implements Actions {

    @Override
    public void register(StubServer server) {
        server.action("user_auth", this::login);
        server.action("user_signup", this::signup);
        server.action("user_crosslogin", this::loginSocial);
        server.action("user_forgot", this::forgot);
        server.action("user_getcity", this::cities);
        server.action("user_profile", this::profile);
        server.action("user_profileupdatexl", this::profileUpdateXl);
        server.action("user_profileupdate", this::profileUpdate);
        server.action("user_changepass", this::changePassword);
        server.action("user_logout", this::logout);
        server.action("user_updatetoken", this::updatePushToken);
        server.action("user_avatar", this::avatar);
        server.action("user_avatar200", this::avatar200);
        server.action("user_background", this::background);
        server.action("user_status_update", this::statusUpdate);
        server.action("user_add_child", this::childAddOrEdit);
        server.action("user_edit_child", this::childAddOrEdit);
        server.action("user_delete_child", this::childDelete);
    }

    /** email, password → token and data (ResponseLogin). */
    private Object login(Call call) {
        String email = call.param("email");
        String password = call.param("password");
        if (isEmpty(email) || isEmpty(password)) {
            return Call.error(100, "Введите e-mail и пароль");
        }
        JsonObject user = call.state.userByEmail(email);
        if (user == null || !user.has("password") || !password.equals(user.get("password").getAsString())) {
            return Call.error(101, "Неверный e-mail или пароль");
        }
        return withToken(call, user);
    }

    /** name, email, password and the registration profile (multipart) → token and data. */
    private Object signup(Call call) {
        String name = call.param("name");
        String email = call.param("email");
        String password = call.param("password");
        if (isEmpty(name) || isEmpty(email) || isEmpty(password)) {
            return Call.error(100, "Заполните имя, e-mail и пароль");
        }
        if (call.state.userByEmail(email) != null) {
            return Call.error(102, "Пользователь с таким e-mail уже зарегистрирован");
        }
        JsonObject user = newUser(call.state, name.trim(), email.trim());
        user.addProperty("password", password);
        applyProfile(call, user);
        return withToken(call, user);
    }

    /**
     * uid (null for Mail.ru), name, email, token of the social site (one its sign-in stand-in
     * handed out, "social_tokens"), site → token, data and state "new" when the user was made by
     * this call.
     */
    private Object loginSocial(Call call) {
        if (call.state.find("social_tokens", "token", call.param("token")) == null) {
            return Call.error(107, "Социальная сеть не подтвердила вход");
        }
        String uid = call.param("uid");
        String email = call.param("email");
        String socialField = "social_" + call.param("site", "0");
        JsonObject user = isEmpty(uid) ? null : call.state.find("users", socialField, uid);
        if (user == null) {
            user = call.state.userByEmail(email);
        }
        if (user == null && isEmpty(uid) && isEmpty(email)) {
            return Call.error(103, "Социальная сеть не передала e-mail");
        }
        boolean isNew = user == null;
        if (isNew) {
            user = newUser(call.state, call.param("name", "").trim(), email == null ? "" : email.trim());
        }
        if (!isEmpty(uid)) {
            user.addProperty(socialField, uid);
        }
        JsonObject reply = withToken(call, user);
        reply.addProperty("state", isNew ? "new" : "login");
        return reply;
    }

    /** email → a reset request is recorded ("password_resets"). */
    private Object forgot(Call call) {
        JsonObject user = call.state.userByEmail(call.param("email"));
        if (user == null) {
            return Call.error(103, "Пользователь с таким e-mail не найден");
        }
        JsonObject reset = new JsonObject();
        reset.addProperty("user_id", user.get("id").getAsLong());
        reset.addProperty("time", now());
        call.state.table("password_resets").add(reset);
        JsonObject reply = Call.ok();
        reply.addProperty("message", "Инструкция по восстановлению пароля отправлена на " + user.get("email").getAsString());
        return reply;
    }

    /** query (optional) → cities whose name contains it (ResponseCity "cities"). */
    private Object cities(Call call) {
        String query = call.param("query", "").trim().toLowerCase(Locale.ROOT);
        JsonArray cities = new JsonArray();
        for (JsonObject city : call.state.table("cities")) {
            if (city.get("name").getAsString().toLowerCase(Locale.ROOT).contains(query)) {
                cities.add(city.deepCopy());
            }
        }
        JsonObject reply = Call.ok();
        reply.add("cities", cities);
        return reply;
    }

    /** user_id (else the token's user) → data (with child_birthday and the viewer's friendship_status), children, friendship {is_friend} of the viewer. */
    private Object profile(Call call) {
        JsonObject viewer = call.user();
        JsonObject user = call.has("user_id") ? call.state.user(call.paramLong("user_id", -1)) : viewer;
        if (user == null) {
            return call.has("user_id") ? Call.error(103, "Пользователь не найден") : notAuthorized();
        }
        long id = user.get("id").getAsLong();
        JsonObject reply = withData(call, user);
        // a person's account (a company's reads "company": no friendship, no messages)
        reply.getAsJsonObject("data").addProperty("type", "user");
        reply.add("children", State.array(call.state.findAll("children", "user_id", id)));
        if (viewer != null && viewer != user) {
            JsonObject friendship = new JsonObject();
            friendship.addProperty("is_friend", isFriend(call.state, viewer.get("id").getAsLong(), id));
            reply.add("friendship", friendship);
        }
        // a guest has no ties to anyone
        reply.getAsJsonObject("data").add("friendship_status",
                friendshipStatus(call.state, viewer == null ? 0 : viewer.get("id").getAsLong(), id));
        return reply;
    }

    /** token, name and the registration profile (multipart) → data (ResponseUser). */
    private Object profileUpdateXl(Call call) {
        JsonObject user = call.user();
        if (user == null) {
            return notAuthorized();
        }
        String name = call.param("name");
        if (!isEmpty(name) && !"null".equals(name)) {
            user.addProperty("firstname", name.trim());
            user.addProperty("name", name.trim());
        }
        applyProfile(call, user);
        return withData(call, user);
    }

    /** firstname, secondname, email, familyStatus, cityId, districtId, birthday → data. */
    private Object profileUpdate(Call call) {
        JsonObject user = call.user();
        if (user == null) {
            return notAuthorized();
        }
        String email = call.param("email");
        if (!isEmpty(email)) {
            JsonObject owner = call.state.userByEmail(email);
            if (owner != null && owner != user) {
                return Call.error(102, "Пользователь с таким e-mail уже зарегистрирован");
            }
            user.addProperty("email", email.trim());
        }
        for (String field : new String[]{"firstname", "secondname", "familyStatus"}) {
            if (call.param(field) != null) {
                user.addProperty(field, call.param(field));
            }
        }
        user.addProperty("name", (str(user, "firstname") + " " + str(user, "secondname")).trim());
        if (call.has("cityId")) {
            setCity(call.state, user, call.paramLong("cityId", 0));
        }
        if (call.has("districtId")) {
            user.addProperty("districtId", call.paramLong("districtId", 0));
        }
        if (call.has("birthday")) {
            user.addProperty("birthday", call.paramLong("birthday", 0));
        }
        return withData(call, user);
    }

    /** oldpass, newpass, newpass_again → the password is changed. */
    private Object changePassword(Call call) {
        JsonObject user = call.user();
        if (user == null) {
            return notAuthorized();
        }
        if (!call.param("oldpass", "").equals(str(user, "password"))) {
            return Call.error(105, "Неверный текущий пароль");
        }
        String password = call.param("newpass", "");
        if (password.isEmpty() || !password.equals(call.param("newpass_again"))) {
            return Call.error(106, "Новые пароли не совпадают");
        }
        user.addProperty("password", password);
        return Call.ok();
    }

    /** The token stops working; the next login hands out a new one. */
    private Object logout(Call call) {
        JsonObject user = call.user();
        if (user != null) {
            user.remove("token");
        }
        return Call.ok();
    }

    /** push_token, device_id (and token) are recorded in "push_tokens". */
    private Object updatePushToken(Call call) {
        JsonObject row = call.state.find("push_tokens", "device_id", call.param("device_id"));
        if (row == null) {
            row = new JsonObject();
            row.addProperty("device_id", call.param("device_id", ""));
            call.state.table("push_tokens").add(row);
        }
        row.addProperty("push_token", call.param("push_token", ""));
        JsonObject user = call.user();
        if (user != null) {
            row.addProperty("user_id", user.get("id").getAsLong());
        }
        return Call.ok();
    }

    /** File part "avatar" → the user's avatar; size_90x90, size_30x30. */
    private Object avatar(Call call) {
        JsonObject user = call.user();
        Call.Upload upload = call.upload("avatar");
        if (user == null) {
            return notAuthorized();
        } else if (upload == null) {
            return Call.error(100, "Нет файла");
        }
        user.addProperty("avatar_90x90", upload.url);
        user.addProperty("avatar_30x30", upload.url);
        user.addProperty("avatar_200x200", upload.url);
        user.addProperty("has_avatar", 1);
        JsonObject reply = Call.ok();
        reply.addProperty("size_90x90", upload.url);
        reply.addProperty("size_30x30", upload.url);
        return reply;
    }

    /** user_id (else the token's user) → size_200x200. */
    private Object avatar200(Call call) {
        JsonObject user = call.has("user_id") ? call.state.user(call.paramLong("user_id", -1)) : call.user();
        if (user == null) {
            return Call.error(103, "Пользователь не найден");
        }
        JsonObject reply = Call.ok();
        reply.addProperty("size_200x200", user.has("avatar_200x200") ? str(user, "avatar_200x200") : str(user, "avatar_90x90"));
        return reply;
    }

    /** File part "background" → the user's cover; background. */
    private Object background(Call call) {
        JsonObject user = call.user();
        Call.Upload upload = call.upload("background");
        if (user == null) {
            return notAuthorized();
        } else if (upload == null) {
            return Call.error(100, "Нет файла");
        }
        user.addProperty("avatar_background", upload.url);
        user.addProperty("avatar_background_640x", upload.url);
        JsonObject reply = Call.ok();
        reply.addProperty("background", upload.url);
        return reply;
    }

    /**
     * stage (server codes: 0 mother, 1 planning with eko, 2 pregnant with week, day, who) → user
     * (the updated user, with child_birthday, under "user").
     */
    private Object statusUpdate(Call call) {
        JsonObject user = call.user();
        if (user == null) {
            return notAuthorized();
        }
        long stage = call.paramLong("stage", 1);
        user.addProperty("mother", stage == 0);
        user.addProperty("planning", stage == 1);
        user.addProperty("pregnant", stage == 2);
        if (stage == 1) {
            user.addProperty("eko", call.paramLong("eko", 0));
        } else if (stage == 2) {
            user.addProperty("current_week", call.paramLong("week", 0));
            user.addProperty("current_day", call.paramLong("day", 0));
            user.addProperty("pregnant_type", call.paramLong("who", 0));
        }
        JsonObject reply = Call.ok();
        reply.add("user", withData(call, user).get("data"));
        return reply;
    }

    /** name, sex, birthday (seconds), about, lovely_name, file avatar, child_id to edit → child. */
    private Object childAddOrEdit(Call call) {
        JsonObject user = call.user();
        if (user == null) {
            return notAuthorized();
        }
        long userId = user.get("id").getAsLong();
        JsonObject child;
        if (call.has("child_id")) {
            child = call.state.find("children", "id", call.paramLong("child_id", -1));
            if (child == null || child.get("user_id").getAsLong() != userId) {
                return Call.error(103, "Ребёнок не найден");
            }
        } else {
            child = new JsonObject();
            child.addProperty("id", call.state.nextId("children"));
            child.addProperty("user_id", userId);
            child.addProperty("has_avatar", 0);
            child.addProperty("avatar_90x90", "");
            call.state.table("children").add(child);
        }
        setChild(child, call.param("name"), call.param("sex"), call.paramLong("birthday", 0), call.upload("avatar"));
        for (String field : new String[]{"about", "lovely_name"}) {
            if (call.param(field) != null) {
                child.addProperty(field, call.param(field));
            }
        }
        countChildren(call.state, user);
        JsonObject reply = Call.ok();
        reply.add("child", child.deepCopy());
        return reply;
    }

    /** child_id → the child is removed. */
    private Object childDelete(Call call) {
        JsonObject user = call.user();
        if (user == null) {
            return notAuthorized();
        }
        JsonObject child = call.state.find("children", "id", call.paramLong("child_id", -1));
        if (child == null || child.get("user_id").getAsLong() != user.get("id").getAsLong()) {
            return Call.error(103, "Ребёнок не найден");
        }
        call.state.table("children").remove(child);
        countChildren(call.state, user);
        return Call.ok();
    }

    // region Helpers

    private static JsonObject newUser(State state, String name, String email) {
        JsonObject user = new JsonObject();
        long id = state.nextId("users");
        user.addProperty("id", id);
        user.addProperty("email", email);
        user.addProperty("login", email.contains("@") ? email.substring(0, email.indexOf('@')) : "user" + id);
        user.addProperty("firstname", name);
        user.addProperty("secondname", "");
        user.addProperty("name", name);
        user.addProperty("regTime", now());
        user.addProperty("online", 1);
        user.addProperty("has_avatar", 0);
        user.addProperty("avatar_90x90", "");
        user.addProperty("avatar_background", "");
        user.addProperty("avatar_30x30", "");
        user.addProperty("childs", 0);
        state.table("users").add(user);
        return user;
    }

    /**
     * The registration profile (RepositoryRegisterBase): mother, pregnant, planning, current_week,
     * current_day, cityId, childs[i][name|sex|birthday] and file childs[i][avatar].
     */
    private static void applyProfile(Call call, JsonObject user) {
        for (String flag : new String[]{"mother", "pregnant", "planning"}) {
            if (call.has(flag)) {
                user.addProperty(flag, "true".equals(call.param(flag)) || "1".equals(call.param(flag)));
            }
        }
        if (call.has("current_week")) {
            user.addProperty("current_week", call.paramLong("current_week", 0));
            user.addProperty("current_day", call.paramLong("current_day", 0));
        }
        if (call.has("cityId")) {
            setCity(call.state, user, call.paramLong("cityId", 0));
        }
        long userId = user.get("id").getAsLong();
        for (int i = 0; call.has("childs[" + i + "][name]"); i++) {
            String prefix = "childs[" + i + "]";
            String sex = call.param(prefix + "[sex]", "");
            JsonObject child = new JsonObject();
            child.addProperty("id", call.state.nextId("children"));
            child.addProperty("user_id", userId);
            setChild(child, call.param(prefix + "[name]"), "1".equals(sex) ? "m" : "2".equals(sex) ? "f" : sex,
                    call.paramLong(prefix + "[birthday]", 0), call.upload(prefix + "[avatar]"));
            call.state.table("children").add(child);
        }
        countChildren(call.state, user);
    }

    private static void setChild(JsonObject child, String name, String sex, long birthday, Call.Upload photo) {
        child.addProperty("name", name);
        child.addProperty("sex", sex);
        // The registration screens keep dates in milliseconds; the server's dates are in seconds.
        birthday = birthday > 100_000_000_000L ? birthday / 1000 : birthday;
        child.addProperty("birthday", birthday);
        Calendar date = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
        date.setTimeInMillis(birthday * 1000);
        child.addProperty("day", date.get(Calendar.DAY_OF_MONTH));
        child.addProperty("month", date.get(Calendar.MONTH) + 1);
        child.addProperty("year", date.get(Calendar.YEAR));
        if (photo != null) {
            child.addProperty("has_avatar", 1);
            child.addProperty("avatar_90x90", photo.url);
        } else if (!child.has("has_avatar")) {
            child.addProperty("has_avatar", 0);
            child.addProperty("avatar_90x90", "");
        }
    }

    /** The user's child counts and last child, from the "children" table. */
    private static void countChildren(State state, JsonObject user) {
        List<JsonObject> children = state.findAll("children", "user_id", user.get("id").getAsLong());
        int boys = 0;
        for (JsonObject child : children) {
            boys += "m".equals(str(child, "sex")) ? 1 : 0;
        }
        user.addProperty("childs", children.size());
        user.addProperty("manChildCount", boys);
        user.addProperty("girlChildCount", children.size() - boys);
        if (children.isEmpty()) {
            user.remove("last_child");
        } else {
            user.add("last_child", children.get(children.size() - 1).deepCopy());
        }
    }

    private static void setCity(State state, JsonObject user, long cityId) {
        JsonObject city = state.find("cities", "id", cityId);
        user.addProperty("cityId", cityId);
        if (city != null) {
            user.add("city", city.deepCopy());
        }
    }

    /** What the viewer's profile screen shows of her ties to the user (UserObject friendship_status). */
    private static JsonObject friendshipStatus(State state, long viewer, long id) {
        JsonObject status = new JsonObject();
        status.addProperty("is_friend", isFriend(state, viewer, id));
        status.addProperty("my_invite", hasRow(state, "friend_requests", "user_id", viewer, "friend_id", id));
        status.addProperty("invited_me", hasRow(state, "friend_requests", "user_id", id, "friend_id", viewer));
        status.addProperty("is_enemy", hasRow(state, "blacklist", "user_id", viewer, "blocked_id", id));
        status.addProperty("is_best", false);
        return status;
    }

    private static boolean hasRow(State state, String table, String field, long value, String otherField, long otherValue) {
        for (JsonObject row : state.table(table)) {
            if (row.get(field).getAsLong() == value && row.get(otherField).getAsLong() == otherValue) {
                return true;
            }
        }
        return false;
    }

    private static boolean isFriend(State state, long a, long b) {
        for (JsonObject row : state.table("friends")) {
            long user = row.get("user_id").getAsLong();
            long friend = row.get("friend_id").getAsLong();
            if ((user == a && friend == b) || (user == b && friend == a)) {
                return true;
            }
        }
        return false;
    }

    /** {"error":0,"token":..,"data":user}; a user without a token (new, or logged out) gets one. */
    private static JsonObject withToken(Call call, JsonObject user) {
        if (!user.has("token")) {
            user.addProperty("token", "token-" + user.get("id").getAsLong() + "-" + UUID.randomUUID());
        }
        JsonObject reply = withData(call, user);
        reply.addProperty("token", user.get("token").getAsString());
        return reply;
    }

    /** {"error":0,"data":user}, with child_birthday: the expected birth the app counts a pregnant user's week back from. */
    private static JsonObject withData(Call call, JsonObject user) {
        JsonObject reply = Call.ok();
        reply.add("data", call.state.publicUser(user));
        reply.getAsJsonObject("data").add("child_birthday", FriendsActions.pregnancy(user).get("date"));
        return reply;
    }

    private static JsonObject notAuthorized() {
        return Call.error(104, "Необходимо авторизоваться");
    }

    private static String str(JsonObject row, String field) {
        return row.has(field) && !row.get(field).isJsonNull() ? row.get(field).getAsString() : "";
    }

    private static boolean isEmpty(String text) {
        return text == null || text.trim().isEmpty();
    }

    private static long now() {
        return System.currentTimeMillis() / 1000;
    }

    // endregion
}
