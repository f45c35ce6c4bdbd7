package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

/**
 * The "what's new" page (user_friendfeed, as com.calvedex.baby_ru.model.NewsFeedObject reads it):
 * what a user did, newest first: their posts the asking user may see (type 1) and the
 * communities they joined (type 18, kept by CommunityActions in "community_joins").
 */
public class HistoryActions implements Actions {

    private static final int PAGE = 20;

    @Override
    public void register(StubServer server) {
        server.action("user_friendfeed", this::feed);
    }

    /** user_id, id (how many events came before; 0 first) → events and from_id, the id of the next page. */
    private Object feed(Call call) {
        long userId = call.paramLong("user_id", -1);
        if (call.state.user(userId) == null) {
            return Call.error(404, "Пользователь не найден");
        }
        List<JsonObject> events = new ArrayList<>();
        for (JsonObject post : call.state.findAll("posts", "user_id", userId)) {
            if (!FeedActions.visible(call.state, call.user(), post)) {
                continue;
            }
            JsonObject event = event(1, post.has("datetime") ? post.get("datetime").getAsLong() : 0,
                    post.has("title") ? post.get("title").getAsString() : "", "post", post.get("id").getAsLong());
            event.getAsJsonArray("reference_array").get(0).getAsJsonObject().addProperty("ext_id", String.valueOf(userId));
            events.add(event);
        }
        for (JsonObject join : call.state.findAll("community_joins", "user_id", userId)) {
            JsonObject community = call.state.find("communities", "id", join.get("community_id").getAsLong());
            if (community != null) {
                JsonObject event = event(18, join.get("datetime").getAsLong(), community.get("name").getAsString(),
                        "community", community.get("id").getAsLong());
                event.addProperty("community_avatar", community.has("avatar") ? community.get("avatar").getAsString() : "");
                events.add(event);
            }
        }
        events.sort(Comparator.comparingLong((JsonObject event) -> event.get("date").getAsLong()).reversed());
        int from = (int) Math.min(call.paramLong("id", 0), events.size());
        List<JsonObject> page = events.subList(from, Math.min(from + PAGE, events.size()));
        JsonObject reply = Call.ok();
        reply.add("events", State.array(page));
        reply.addProperty("from_id", from + page.size());
        return reply;
    }

    private static JsonObject event(int type, long date, String title, String referenceType, long referenceId) {
        JsonObject reference = new JsonObject();
        reference.addProperty("type", referenceType);
        reference.addProperty("id", String.valueOf(referenceId));
        JsonArray references = new JsonArray();
        references.add(reference);
        JsonObject event = new JsonObject();
        event.addProperty("type", type);
        event.addProperty("date", date);
        event.addProperty("title", title);
        event.add("reference_array", references);
        return event;
    }
}
