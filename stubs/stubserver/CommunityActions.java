package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

/**
 * The communities area: the list by groups (community_getfulllist, each item with the viewer's
 * "joined"), the groups (community_getgroups) and joining or leaving one (community_id), kept in
 * the community's "members" (a join also in "community_joins", for HistoryActions); a community's
 * page (community_get) and its posts (community_posts, as com.calvedex.baby_ru.model.PostObject
 * reads them, by type), the search in its posts
 * (posts_search with community_id, FeedActions hands it here), a vote in a post's poll
 * (posts_voteopros, kept in "votes") and its members (user_search with community_id).
 */
public class CommunityActions implements Actions {

    private static final int PAGE = 20;

    @Override
    public void register(StubServer server) {
        server.action("community_getfulllist", this::fullList);
        server.action("community_getgroups", this::groups);
        server.action("community_join", call -> membership(call, true));
        server.action("community_leave", call -> membership(call, false));
        server.action("community_get", this::community);
        server.action("community_posts", this::posts);
        server.action("posts_voteopros", this::vote);
        server.action("user_search", this::members);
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

    /**
     * community_id, last_id (0: from the newest), filter (all, text, gallery, vote) → the posts
     * the user may see older than last_id and the oldest one's id as the next last_id.
     */
    private Object posts(Call call) {
        long communityId = call.paramLong("community_id", -1);
        long lastId = call.paramLong("last_id", 0);
        String filter = call.param("filter", "all");
        JsonArray posts = new JsonArray();
        long oldest = lastId;
        for (JsonObject post : call.state.findAll("posts", "community_id", communityId)) {
            long id = post.get("id").getAsLong();
            if (lastId != 0 && id >= lastId || !ofType(post, filter) || !FeedActions.visible(call.state, call.user(), post)) {
                continue;
            }
            oldest = oldest == 0 ? id : Math.min(oldest, id);
            posts.add(post(call, post));
        }
        JsonObject reply = Call.ok();
        reply.add("posts", posts);
        reply.addProperty("last_id", oldest);
        return reply;
    }

    /**
     * posts_search of a community: query, type (all, text, gallery, vote), community_id → its
     * posts whose title or text holds the query (posts, last_id 0: one page).
     */
    static Object search(Call call) {
        String query = call.param("query", "").trim().toLowerCase(Locale.ROOT);
        String type = call.param("type", "all");
        JsonArray posts = new JsonArray();
        for (JsonObject post : call.state.findAll("posts", "community_id", call.paramLong("community_id", -1))) {
            String text = (post.has("title") ? post.get("title").getAsString() : "") + " "
                    + (post.has("body") ? post.get("body").getAsString() : "");
            if (!query.isEmpty() && text.toLowerCase(Locale.ROOT).contains(query) && ofType(post, type) && FeedActions.visible(call.state, call.user(), post)) {
                posts.add(post(call, post));
            }
        }
        JsonObject reply = Call.ok();
        reply.add("posts", posts);
        reply.addProperty("last_id", 0);
        return reply;
    }

    private static boolean ofType(JsonObject post, String type) {
        boolean poll = post.has("opros") && post.getAsJsonArray("opros").size() > 0;
        boolean photos = post.has("photo") && post.getAsJsonArray("photo").size() > 0;
        switch (type) {
            case "text":
                return !poll && !photos;
            case "gallery":
                return photos;
            case "vote":
                return poll;
            default:
                return true;
        }
    }

    /**
     * A community post as PostObject reads it. A poll's opros_can_vote: the viewer has not voted
     * yet (the app asks for the posts without its token: then the vote itself tells).
     */
    private static JsonObject post(Call call, JsonObject post) {
        JsonObject json = new JsonObject();
        json.addProperty("id", post.get("id").getAsLong());
        json.addProperty("type", "post");
        json.addProperty("user_id", post.get("user_id").getAsLong());
        JsonObject author = call.state.user(post.get("user_id").getAsLong());
        if (author != null) {
            JsonObject user = new JsonObject();
            user.addProperty("id", author.get("id").getAsLong());
            user.addProperty("name", author.get("name").getAsString());
            // Whether the viewer (when the request names one) has blocked the author;
            // another's post menu reads it
            JsonObject viewer = call.user();
            boolean enemy = false;
            if (viewer != null) {
                for (JsonObject row : call.state.findAll("blacklist", "user_id", viewer.get("id").getAsLong())) {
                    enemy |= row.get("blocked_id").getAsLong() == author.get("id").getAsLong();
                }
            }
            JsonObject status = new JsonObject();
            status.addProperty("is_enemy", enemy);
            user.add("friendship_status", status);
            json.add("user", user);
        }
        json.addProperty("title", post.has("title") ? post.get("title").getAsString() : "");
        json.addProperty("text", post.has("body") ? post.get("body").getAsString() : "");
        json.addProperty("created", post.has("datetime") ? post.get("datetime").getAsLong() : 0);
        json.addProperty("url", "https://kidsportal.example/post/" + post.get("id").getAsLong());
        if (post.has("opros")) {
            json.add("opros", post.get("opros"));
            JsonObject viewer = call.user();
            json.addProperty("opros_can_vote", viewer == null || voted(call.state, post, viewer) == null);
        }
        return json;
    }

    private static JsonObject voted(State state, JsonObject post, JsonObject viewer) {
        for (JsonObject vote : state.findAll("votes", "post_id", post.get("id").getAsLong())) {
            if (vote.get("user_id").getAsLong() == viewer.get("id").getAsLong()) {
                return vote;
            }
        }
        return null;
    }

    /**
     * post_id, result ([{question, answer}]): the viewer's one vote in the post's poll; each
     * question answered counts one more voter, each answer chosen one more vote.
     */
    private Object vote(Call call) {
        JsonObject viewer = call.user();
        if (viewer == null) {
            return Call.error(401, "Требуется авторизация");
        }
        JsonObject post = call.state.find("posts", "id", call.paramLong("post_id", -1));
        if (post == null || !post.has("opros")) {
            return Call.error(404, "Опрос не найден");
        }
        if (voted(call.state, post, viewer) != null) {
            return Call.error(110, "Вы уже проголосовали");
        }
        JsonArray result = JsonParser.parseString(call.param("result", "[]")).getAsJsonArray();
        if (result.size() == 0) {
            return Call.error(100, "Выберите ответ");
        }
        Set<Long> questions = new HashSet<>();
        for (JsonElement element : result) {
            long question = element.getAsJsonObject().get("question").getAsLong();
            long answer = element.getAsJsonObject().get("answer").getAsLong();
            for (JsonElement pollElement : post.getAsJsonArray("opros")) {
                JsonObject poll = pollElement.getAsJsonObject();
                if (poll.get("id").getAsLong() != question) {
                    continue;
                }
                for (JsonElement answerElement : poll.getAsJsonArray("answers")) {
                    JsonObject row = answerElement.getAsJsonObject();
                    if (row.get("id").getAsLong() == answer) {
                        row.addProperty("user_results_qty", row.get("user_results_qty").getAsInt() + 1);
                        if (questions.add(question)) {
                            poll.addProperty("user_results_qty", poll.get("user_results_qty").getAsInt() + 1);
                        }
                    }
                }
            }
        }
        JsonObject vote = new JsonObject();
        vote.add("post_id", post.get("id"));
        vote.add("user_id", viewer.get("id"));
        vote.add("result", result);
        call.state.table("votes").add(vote);
        return Call.ok();
    }

    /**
     * user_search of a community: community_id, name (part of it), offset → its members
     * (users, PAGE at a time) and how many of them are online (users_online).
     */
    private Object members(Call call) {
        JsonObject community = call.state.find("communities", "id", call.paramLong("community_id", -1));
        if (community == null) {
            return Call.error(404, "Сообщество не найдено");
        }
        String name = call.param("name", "").trim().toLowerCase(Locale.ROOT);
        List<JsonObject> found = new ArrayList<>();
        for (JsonElement member : community.getAsJsonArray("members")) {
            JsonObject user = call.state.user(member.getAsLong());
            if (user != null && user.get("name").getAsString().toLowerCase(Locale.ROOT).contains(name)) {
                found.add(user);
            }
        }
        int offset = (int) call.paramLong("offset", 0);
        JsonArray users = new JsonArray();
        int online = 0;
        for (JsonObject user : found) {
            online += user.has("online") && user.get("online").getAsInt() == 1 ? 1 : 0;
        }
        for (JsonObject user : found.subList(Math.min(offset, found.size()), Math.min(offset + PAGE, found.size()))) {
            users.add(call.state.publicUser(user));
        }
        JsonObject reply = Call.ok();
        reply.addProperty("users_online", online);
        reply.add("users", users);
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
            JsonObject row = new JsonObject();
            row.addProperty("user_id", userId);
            row.add("community_id", community.get("id"));
            row.addProperty("datetime", System.currentTimeMillis() / 1000);
            call.state.table("community_joins").add(row);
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
