package stubserver;

import com.google.gson.JsonObject;

/**
 * Stand-in server actions of the legacy welcome, login and registration screens (server/ServerMethods
 * validateRegistrationData, userGuestInit, userFeedback). Guests' statuses live in "guests" (by
 * device_id), feedback messages in "feedback".
 */
public class WelcomeActions implements Actions {

    @Override
    public void register(StubServer server) {
        server.action("user_validate", this::validate);
        server.action("user_guest_init", this::guestInit);
        server.action("user_feedback", this::feedback);
    }

    /** name, email, password → ok, or 100 (a field empty) / 111 (the e-mail is taken). */
    private Object validate(Call call) {
        if (isEmpty(call.param("name")) || isEmpty(call.param("email")) || isEmpty(call.param("password"))) {
            return Call.error(100, "Заполните имя, e-mail и пароль");
        }
        if (call.state.userByEmail(call.param("email")) != null) {
            return Call.error(111, "Пользователь с таким e-mail уже зарегистрирован");
        }
        return Call.ok();
    }

    /** device_id, stage, week, day, birthday → the guest's status is kept. */
    private Object guestInit(Call call) {
        JsonObject guest = call.state.find("guests", "device_id", call.param("device_id", ""));
        if (guest == null) {
            guest = new JsonObject();
            guest.addProperty("device_id", call.param("device_id", ""));
            call.state.table("guests").add(guest);
        }
        guest.addProperty("stage", call.paramLong("stage", 0));
        guest.addProperty("week", call.paramLong("week", 0));
        guest.addProperty("day", call.paramLong("day", 0));
        guest.addProperty("birthday", call.paramLong("birthday", 0));
        return Call.ok();
    }

    /** description, type, email (guests), token → the message is kept. */
    private Object feedback(Call call) {
        if (isEmpty(call.param("description"))) {
            return Call.error(100, "Опишите проблему");
        }
        JsonObject message = new JsonObject();
        JsonObject user = call.user();
        message.addProperty("user_id", user == null ? 0 : user.get("id").getAsLong());
        message.addProperty("description", call.param("description"));
        message.addProperty("type", call.paramLong("type", 0));
        message.addProperty("email", call.param("email", ""));
        call.state.table("feedback").add(message);
        return Call.ok();
    }

    private static boolean isEmpty(String value) {
        return value == null || value.trim().isEmpty();
    }
}
