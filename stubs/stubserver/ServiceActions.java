package stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/**
 * Stand-in server actions of the legacy services (services/CheckNewPostsService through
 * ServerMethods.userCheckLiveBroadcastNewPosts; CheckNewEventsAndMessagesService's
 * user_events_counts is FeedActions'): whether the live feed's "posts" have one newer than a time.
 */
public class ServiceActions implements Actions {

    @Override
    public void register(StubServer server) {
        server.action("user_checklivestream", this::checkLiveStream);
    }

    /** timestamp (Unix seconds), type (0 all, 1 mobile posts only, as the feed's mobile filter) → result. */
    private Object checkLiveStream(Call call) {
        long timestamp = call.paramLong("timestamp", 0);
        boolean mobile = call.paramLong("type", 1) == 1;
        boolean found = false;
        for (JsonObject post : call.state.table("posts")) {
            JsonElement flag = post.get("mobile");
            boolean fromMobile = flag != null && (flag.getAsJsonPrimitive().isBoolean() ? flag.getAsBoolean() : flag.getAsInt() != 0);
            if (post.has("datetime") && post.get("datetime").getAsLong() > timestamp && (!mobile || fromMobile)) {
                found = true;
            }
        }
        JsonObject reply = Call.ok();
        reply.addProperty("result", found);
        return reply;
    }
}
