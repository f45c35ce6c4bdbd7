package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/**
 * The communities area: the list by groups (community_getfulllist, each item with the viewer's
 * "joined"), the groups (community_getgroups) and joining or leaving one (community_id), kept in
 * the community's "members"; a community's page (community_get) and its posts (community_posts,
 * as com.calvedex.baby_ru.model.PostObject reads them).
 */
public class CommunityActions implements Actions {

    @Override
    public void register(StubServer server) {
        server.action("community_getfulllist", this::fullList);
        server.action("community_getgroups", this::groups);
        server.action("community_join", call -> membership(call, true));
        server.action("community_leave", call -> membership(call, false));
        server.action("community_get", this::community);
        server.action("community_posts", this::posts);
    }

    /** community_id → community, categories, posts (the first page comes from community_posts) and is_member. */
    private Object community(Call call) {
        JsonObject community = call.state.find("communities", "id", call.paramLong("community_id", -1));
        if (community == null) {
            return Call.error(404, "Сообщество не найдено");
        }
        JsonObject viewer = call.user();
        JsonObject data = item(community, viewer);
        data.addProperty("posts_count", call.state.findAll("posts", "community_id", community.get("id").getAsLong()).size());
        JsonObject reply = Call.ok();
        reply.add("community", data);
        reply.add("categories", new JsonArray());
        reply.add("posts", new JsonArray());
        reply.addProperty("is_member", data.get("joined").getAsBoolean());
        return reply;
    }

    /** community_id, last_id (0: from the newest) → the posts older than last_id and the oldest one's id as the next last_id. */
    private Object posts(Call call) {
        long communityId = call.paramLong("community_id", -1);
        long lastId = call.paramLong("last_id", 0);
        JsonArray posts = new JsonArray();
        long oldest = lastId;
        for (JsonObject post : call.state.findAll("posts", "community_id", communityId)) {
            long id = post.get("id").getAsLong();
            if (lastId != 0 && id >= lastId) {
                continue;
            }
            oldest = oldest == 0 ? id : Math.min(oldest, id);
            JsonObject json = new JsonObject();
            json.addProperty("id", post.get("id").getAsLong());
            json.addProperty("type", "post");
            json.addProperty("user_id", post.get("user_id").getAsLong());
            JsonObject author = call.state.user(post.get("user_id").getAsLong());
            if (author != null) {
                JsonObject user = new JsonObject();
                user.addProperty("id", author.get("id").getAsLong());
                user.addProperty("name", author.get("name").getAsString());
                json.add("user", user);
            }
            json.addProperty("title", post.has("title") ? post.get("title").getAsString() : "");
            json.addProperty("text", post.has("body") ? post.get("body").getAsString() : "");
            json.addProperty("created", post.has("datetime") ? post.get("datetime").getAsLong() : 0);
            json.addProperty("url", "https://kidsportal.example/post/" + post.get("id").getAsLong());
            posts.add(json);
        }
        JsonObject reply = Call.ok();
        reply.add("posts", posts);
        reply.addProperty("last_id", oldest);
        return reply;
    }

    /** group_id (optional) → communities: the groups, each with its items. */
    private Object fullList(Call call) {
        JsonObject viewer = call.user();
        long only = call.paramLong("group_id", 0);
        JsonArray groups = new JsonArray();
        for (JsonObject group : call.state.table("community_groups")) {
            long groupId = group.get("id").getAsLong();
            if (only != 0 && only != groupId) {
                continue;
            }
            JsonArray items = new JsonArray();
            for (JsonObject community : call.state.findAll("communities", "group_id", groupId)) {
                items.add(item(community, viewer));
            }
            JsonObject row = new JsonObject();
            row.addProperty("id", groupId);
            row.addProperty("type", "group");
            row.addProperty("name", group.get("name").getAsString());
            row.add("items", items);
            groups.add(row);
        }
        JsonObject reply = Call.ok();
        reply.add("communities", groups);
        return reply;
    }

    static JsonObject item(JsonObject community, JsonObject viewer) {
        JsonObject item = new JsonObject();
        item.addProperty("id", community.get("id").getAsLong());
        item.addProperty("group_id", community.get("group_id").getAsLong());
        item.addProperty("title", community.get("name").getAsString());
        item.addProperty("text", community.has("text") ? community.get("text").getAsString() : "");
        item.addProperty("image", community.has("avatar") ? community.get("avatar").getAsString() : "");
        item.addProperty("users_count", community.getAsJsonArray("members").size());
        item.addProperty("posts_count", 0);
        item.addProperty("joined", viewer != null && isMember(community, viewer.get("id").getAsLong()));
        return item;
    }

    private static boolean isMember(JsonObject community, long userId) {
        for (JsonElement member : community.getAsJsonArray("members")) {
            if (member.getAsLong() == userId) {
                return true;
            }
        }
        return false;
    }

    /** → groups: id and name of each. */
    private Object groups(Call call) {
        JsonObject reply = Call.ok();
        reply.add("groups", State.array(call.state.table("community_groups")));
        return reply;
    }

    /** community_id → the viewer joins or leaves it. */
    private Object membership(Call call, boolean join) {
        JsonObject viewer = call.user();
        if (viewer == null) {
            return Call.error(401, "Требуется авторизация");
        }
        JsonObject community = call.state.find("communities", "id", call.paramLong("community_id", -1));
        if (community == null) {
            return Call.error(404, "Сообщество не найдено");
        }
        long userId = viewer.get("id").getAsLong();
        JsonArray members = community.getAsJsonArray("members");
        if (join && !isMember(community, userId)) {
            members.add(userId);
        }
        if (!join) {
            for (int i = members.size() - 1; i >= 0; i--) {
                if (members.get(i).getAsLong() == userId) {
                    members.remove(i);
                }
            }
        }
        community.addProperty("users_count", members.size());
        return Call.ok();
    }
}
