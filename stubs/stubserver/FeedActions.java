package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;
import java.util.Objects;
import java.util.function.Predicate;

/**
 * Stand-in server actions of the live feed (org.alrirex.livebroadcast IApiFeed, postshared
 * IApiPostShared, the app's user_events_counts): the feed of the "posts" table by pages and
 * filters, search, popular phrases, reactions, bookmarks, watched stories and the event counter.
 * Comments are read from "comments" (post_id, parent_id, user_id, text, photo[]): a post shows
 * its last two first-level ones.
 * Reactions live in "reactions" (post_id, user_id, type), bookmarks in "bookmarks" (post_id,
 * user_id), watched stories in "stories_seen" (user_id, story_id). The non-post rows of the feed
 * (post-create row, stories, banners, premium card, carousel, promo) and the popular phrases come
 * from feed.json ("feed_extras", "search_popular") and go on the first page; feed.json also adds
 * posts with photos and a card to "posts", and the pictures they show ("files", served at /files/).
 * Paths starting with "/files/" are answered as URLs of this server.
 */
public class FeedActions implements Actions {

    static final int PAGE = 10;
    private static final int COMMENTS_LAST = 2;

    @Override
    public void register(StubServer server) {
        JsonObject seed = readSeed();
        for (String name : seed.getAsJsonObject("files").keySet()) {
            server.state().putFile(name, Base64.getDecoder().decode(seed.getAsJsonObject("files").get(name).getAsString()));
        }
        for (String table : new String[]{"search_popular", "feed_extras", "posts"}) {
            for (JsonElement row : seed.getAsJsonArray(table)) {
                JsonObject record = row.isJsonObject() ? row.getAsJsonObject() : new JsonObject();
                if (!row.isJsonObject()) {
                    record.addProperty("text", row.getAsString());
                }
                server.state().table(table).add(record);
            }
        }
        server.action("user_livebroadcast", this::feed);
        server.action("posts_search", this::search);
        server.action("posts_getsearchpopular", this::searchPopular);
        server.action("posts_dolike", this::like);
        server.action("posts_unlike", this::unlike);
        server.action("bookmark_bookmark", this::bookmark);
        server.action("bookmark_unbookmark", this::unbookmark);
        server.action("user_storywatched", this::storyWatched);
        server.action("user_events_counts", this::eventsCounts);
    }

    private static JsonObject readSeed() {
        try (InputStream in = FeedActions.class.getResourceAsStream("feed.json")) {
            return JsonParser.parseReader(new InputStreamReader(Objects.requireNonNull(in, "stubserver/feed.json"), StandardCharsets.UTF_8)).getAsJsonObject();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** token, post_id (paging id), type (friends/gallery/text/all), status, city_id, mobile. */
    private Object feed(Call call) {
        JsonObject me = call.user();
        String type = call.param("type", "all");
        String status = call.param("status", "all");
        long cityId = call.paramLong("city_id", 0);
        boolean mobile = call.paramLong("mobile", 0) == 1;

        Predicate<JsonObject> filter = post -> true;
        if ("friends".equals(type)) {
            List<Long> friends = friends(call.state, me);
            filter = filter.and(post -> friends.contains(post.get("user_id").getAsLong()));
        } else if ("gallery".equals(type)) {
            filter = filter.and(post -> photos(post).size() > 0);
        } else if ("text".equals(type)) {
            filter = filter.and(post -> photos(post).size() == 0);
        }
        if (!"all".equals(status)) {
            String field = "planning".equals(status) ? "planning" : "pregnant".equals(status) ? "pregnant" : "mother";
            filter = filter.and(post -> flag(call.state.user(post.get("user_id").getAsLong()), field));
        }
        if (cityId != 0) {
            filter = filter.and(post -> {
                JsonObject author = call.state.user(post.get("user_id").getAsLong());
                return author != null && author.has("cityId") && author.get("cityId").getAsLong() == cityId;
            });
        }
        if (mobile) {
            filter = filter.and(post -> flag(post, "mobile"));
        }
        // a post its author kept out of the feed (posts_addpost's no_timeline)
        filter = filter.and(post -> !flag(post, "no_timeline"));
        if (me != null) {
            // the authors the user hid from the post's more menu (PostActions' blacklist)
            List<JsonObject> hidden = call.state.findAll("blacklist", "user_id", me.get("id").getAsLong());
            filter = filter.and(post -> hidden.stream().noneMatch(row -> row.get("blocked_id").getAsLong() == post.get("user_id").getAsLong()));
        }
        return page(call, me, filter, true);
    }

    /** token, query, post_id: posts whose title or body holds the query (a community's search: CommunityActions). */
    private Object search(Call call) {
        if (call.paramLong("community_id", -1) > 0) {
            return CommunityActions.search(call);
        }
        String query = call.param("query", "").trim().toLowerCase(Locale.ROOT);
        return page(call, call.user(), post -> !query.isEmpty()
                && (text(post, "title").toLowerCase(Locale.ROOT).contains(query)
                || text(post, "body").toLowerCase(Locale.ROOT).contains(query)), false);
    }

    private Object searchPopular(Call call) {
        JsonArray data = new JsonArray();
        for (JsonObject row : call.state.table("search_popular")) {
            data.add(row.get("text").getAsString());
        }
        JsonObject reply = Call.ok();
        reply.add("data", data);
        return reply;
    }

    /**
     * token, post_id, owner_id, type: the user's one reaction to the post becomes type → data (the
     * like count).
     */
    private Object like(Call call) {
        JsonObject me = call.user();
        JsonObject post = call.state.find("posts", "id", call.paramLong("post_id", 0));
        if (me == null || post == null) {
            return Call.error(me == null ? 401 : 404, me == null ? "Нужно войти" : "Запись не найдена");
        }
        removeMine(call.state, "reactions", me, post);
        JsonObject reaction = new JsonObject();
        reaction.addProperty("post_id", post.get("id").getAsLong());
        reaction.addProperty("user_id", me.get("id").getAsLong());
        reaction.addProperty("type", call.paramLong("type", 1));
        call.state.table("reactions").add(reaction);
        return likes(call.state, post);
    }

    private Object unlike(Call call) {
        return removeAnswer(call, "reactions");
    }

    private Object bookmark(Call call) {
        JsonObject me = call.user();
        JsonObject post = call.state.find("posts", "id", call.paramLong("post_id", 0));
        if (me == null || post == null) {
            return Call.error(me == null ? 401 : 404, me == null ? "Нужно войти" : "Запись не найдена");
        }
        removeMine(call.state, "bookmarks", me, post);
        JsonObject bookmark = new JsonObject();
        bookmark.addProperty("post_id", post.get("id").getAsLong());
        bookmark.addProperty("user_id", me.get("id").getAsLong());
        // the folder the app's folder picker chose (ProfileMediaActions lists them)
        bookmark.addProperty("group_id", call.paramLong("group_id", 0));
        call.state.table("bookmarks").add(bookmark);
        return Call.ok();
    }

    private Object unbookmark(Call call) {
        return removeAnswer(call, "bookmarks");
    }

    /** token, story_id: the story counts as seen by the user from now on. */
    private Object storyWatched(Call call) {
        JsonObject me = call.user();
        if (me == null) {
            return Call.error(401, "Нужно войти");
        }
        long storyId = call.paramLong("story_id", 0);
        if (!seen(call.state, me, storyId)) {
            JsonObject row = new JsonObject();
            row.addProperty("user_id", me.get("id").getAsLong());
            row.addProperty("story_id", storyId);
            call.state.table("stories_seen").add(row);
        }
        return Call.ok();
    }

    /**
     * token, filter, aid: the user's unread events ("events": user_id, is_read) and unread chat
     * messages ("chats": members, read {user: last read message}; "chat_messages": chat_id, user_id,
     * deleted).
     */
    private Object eventsCounts(Call call) {
        JsonObject me = call.user();
        if (me == null) {
            return Call.error(401, "Нужно войти");
        }
        long id = me.get("id").getAsLong();
        int events = 0;
        for (JsonObject event : call.state.findAll("events", "user_id", id)) {
            if (!flag(event, "is_read")) {
                events++;
            }
        }
        int messages = 0;
        for (JsonObject chat : call.state.table("chats")) {
            if (!chat.has("members") || !chat.getAsJsonArray("members").contains(new JsonPrimitive(id))) {
                continue;
            }
            JsonElement read = chat.has("read") ? chat.getAsJsonObject("read").get(String.valueOf(id)) : null;
            for (JsonObject message : call.state.findAll("chat_messages", "chat_id", chat.get("id").getAsLong())) {
                if (message.get("id").getAsLong() > (read == null ? 0 : read.getAsLong())
                        && message.get("user_id").getAsLong() != id && !flag(message, "deleted")) {
                    messages++;
                }
            }
        }
        JsonObject reply = Call.ok();
        reply.addProperty("count", events);
        reply.addProperty("messages", messages);
        return reply;
    }

    private Object removeAnswer(Call call, String table) {
        JsonObject me = call.user();
        JsonObject post = call.state.find("posts", "id", call.paramLong("post_id", 0));
        if (me == null || post == null) {
            return Call.error(me == null ? 401 : 404, me == null ? "Нужно войти" : "Запись не найдена");
        }
        removeMine(call.state, table, me, post);
        return "reactions".equals(table) ? likes(call.state, post) : Call.ok();
    }

    /** OK with data: the post's like count (the legacy post screen's ServerMethods reads it). */
    private static JsonObject likes(State state, JsonObject post) {
        JsonObject reply = Call.ok();
        reply.addProperty("data", state.findAll("reactions", "post_id", post.get("id").getAsLong()).size());
        return reply;
    }

    private static void removeMine(State state, String table, JsonObject me, JsonObject post) {
        long userId = me.get("id").getAsLong();
        long postId = post.get("id").getAsLong();
        state.table(table).removeIf(row -> row.get("user_id").getAsLong() == userId && row.get("post_id").getAsLong() == postId);
    }

    /**
     * The posts that pass the filter, newest first, from the one after the paging id (the last
     * post of the previous page); post_id of the reply is the last post of this page.
     */
    private Object page(Call call, JsonObject me, Predicate<JsonObject> filter, boolean extras) {
        List<JsonObject> posts = new ArrayList<>();
        for (JsonObject post : call.state.table("posts")) {
            if (filter.test(post) && visible(call.state, me, post)) {
                posts.add(post);
            }
        }
        posts.sort(Comparator.comparingLong((JsonObject post) -> post.has("datetime") ? post.get("datetime").getAsLong() : 0)
                .thenComparingLong(post -> post.get("id").getAsLong()).reversed());

        String pagingId = call.param("post_id");
        boolean first = pagingId == null || pagingId.isEmpty();
        int from = 0;
        if (!first) {
            for (int i = 0; i < posts.size(); i++) {
                if (posts.get(i).get("id").getAsString().equals(pagingId)) {
                    from = i + 1;
                }
            }
            if (from == 0) {
                from = posts.size();
            }
        }
        List<JsonObject> pagePosts = posts.subList(from, Math.min(posts.size(), from + PAGE));

        List<JsonElement> rows = new ArrayList<>();
        for (JsonObject post : pagePosts) {
            rows.add(item(call.state, me, post, call.server.url()));
        }
        if (first && extras) {
            for (JsonObject extra : call.state.table("feed_extras")) {
                if (flag(extra, "login") && me == null) {
                    continue;
                }
                JsonObject item = extra.getAsJsonObject("item").deepCopy();
                fillExtra(call.state, me, item, call.server.url());
                rows.add(Math.min(extra.get("position").getAsInt(), rows.size()), item);
            }
        }
        JsonArray data = new JsonArray();
        rows.forEach(data::add);
        JsonObject reply = Call.ok();
        reply.add("data", data);
        if (pagePosts.isEmpty()) {
            reply.add("post_id", JsonNull.INSTANCE);
        } else {
            reply.addProperty("post_id", pagePosts.get(pagePosts.size() - 1).get("id").getAsString());
        }
        return reply;
    }

    private static void fillExtra(State state, JsonObject me, JsonObject item, String host) {
        int type = item.get("type").getAsInt();
        if (type == 9) {
            item.addProperty("avatar", text(me, "avatar_90x90"));
        } else if (type == 20) {
            for (JsonElement story : item.getAsJsonArray("stories")) {
                JsonObject s = story.getAsJsonObject();
                s.addProperty("is_seen", me != null && seen(state, me, s.get("id").getAsLong()) ? 1 : 0);
                s.addProperty("image", absolute(text(s, "image"), host));
                for (JsonElement slide : s.getAsJsonArray("slides")) {
                    slide.getAsJsonObject().addProperty("image", absolute(text(slide.getAsJsonObject(), "image"), host));
                }
            }
        }
    }

    /**
     * Whether the user may see the post: one of access 3 (posts_addpost: friends only) only its
     * author and their friends may.
     */
    static boolean visible(State state, JsonObject me, JsonObject post) {
        long author = post.get("user_id").getAsLong();
        return !post.has("access") || post.get("access").getAsLong() != 3
                || me != null && (me.get("id").getAsLong() == author || friends(state, me).contains(author));
    }

    private static boolean seen(State state, JsonObject me, long storyId) {
        for (JsonObject row : state.findAll("stories_seen", "user_id", me.get("id").getAsLong())) {
            if (row.get("story_id").getAsLong() == storyId) {
                return true;
            }
        }
        return false;
    }

    /** A post as FeedPostText / FeedPostCard reads it. */
    static JsonObject item(State state, JsonObject me, JsonObject post, String host) {
        long postId = post.get("id").getAsLong();
        JsonObject item = new JsonObject();
        item.addProperty("id", postId);
        item.addProperty("type", post.has("type") ? post.get("type").getAsInt() : 1);
        item.addProperty("title", text(post, "title"));
        item.addProperty("body", text(post, "body"));
        item.addProperty("datetime", post.has("datetime") ? post.get("datetime").getAsLong() : 0);
        item.addProperty("is_web", flag(post, "is_web"));
        item.addProperty("url", text(post, "url"));
        item.addProperty("read_more", text(post, "body").length() > 300);
        JsonArray photo = new JsonArray();
        for (JsonElement url : photos(post)) {
            photo.add(absolute(url.getAsString(), host));
        }
        item.add("photo", photo);
        if (post.has("card_data")) {
            JsonObject card = post.getAsJsonObject("card_data").deepCopy();
            card.addProperty("url", absolute(text(card, "url"), host));
            item.add("card_data", card);
        }

        JsonObject reactions = new JsonObject();
        int likes = 0;
        JsonElement selected = JsonNull.INSTANCE;
        for (JsonObject reaction : state.findAll("reactions", "post_id", postId)) {
            String type = reaction.get("type").getAsString();
            reactions.addProperty(type, (reactions.has(type) ? reactions.get(type).getAsInt() : 0) + 1);
            likes++;
            if (me != null && reaction.get("user_id").getAsLong() == me.get("id").getAsLong()) {
                selected = reaction.get("type");
            }
        }
        item.add("reactions", reactions);
        item.add("selected_reaction", selected);
        item.addProperty("likes_count", likes);

        boolean bookmarked = false;
        for (JsonObject bookmark : state.findAll("bookmarks", "post_id", postId)) {
            bookmarked |= me != null && bookmark.get("user_id").getAsLong() == me.get("id").getAsLong();
        }
        item.addProperty("is_bookmarked", bookmarked);

        List<JsonObject> comments = new ArrayList<>();
        for (JsonObject comment : state.findAll("comments", "post_id", postId)) {
            if (!comment.has("parent_id") || comment.get("parent_id").getAsLong() == 0) {
                comments.add(comment);
            }
        }
        item.addProperty("comments_count", comments.size());
        JsonArray last = new JsonArray();
        for (JsonObject comment : comments.subList(Math.max(0, comments.size() - COMMENTS_LAST), comments.size())) {
            JsonObject c = new JsonObject();
            c.addProperty("id", comment.get("id").getAsLong());
            c.addProperty("text", text(comment, "text"));
            c.add("photo", photos(comment).deepCopy());
            c.add("user", shortUser(state.user(comment.get("user_id").getAsLong())));
            last.add(c);
        }
        item.add("comments_last", last);

        if (post.has("community_id")) {
            JsonObject community = state.find("communities", "id", post.get("community_id").getAsLong());
            if (community != null) {
                JsonObject c = new JsonObject();
                c.addProperty("id", community.get("id").getAsLong());
                c.addProperty("name", text(community, "name"));
                c.addProperty("users_count", community.has("users_count") ? community.get("users_count").getAsInt() : 0);
                c.addProperty("avatar", text(community, "avatar"));
                item.add("community", c);
            }
        }

        JsonObject author = state.user(post.get("user_id").getAsLong());
        JsonObject user = shortUser(author);
        if (author != null) {
            user.addProperty("is_pregnant", flag(author, "pregnant"));
            user.addProperty("is_planning", flag(author, "planning"));
            user.add("pregnancy", FriendsActions.pregnancy(author));
            JsonArray children = new JsonArray();
            for (JsonObject child : state.findAll("children", "user_id", author.get("id").getAsLong())) {
                JsonObject c = new JsonObject();
                c.addProperty("birthday", child.has("birthday") ? child.get("birthday").getAsLong() : 0);
                c.addProperty("gender", "m".equals(text(child, "sex")) ? 1 : "f".equals(text(child, "sex")) ? 2 : 0);
                children.add(c);
            }
            user.add("children", children);
            if (author.has("city")) {
                user.add("city", author.get("city").deepCopy());
            }
        }
        item.add("user", user);
        return item;
    }

    static String absolute(String url, String host) {
        return url.startsWith("/files/") ? host + url : url;
    }

    private static JsonObject shortUser(JsonObject user) {
        JsonObject u = new JsonObject();
        if (user != null) {
            u.addProperty("id", user.get("id").getAsLong());
            u.addProperty("name", text(user, "name"));
            u.addProperty("avatar", text(user, "avatar_90x90"));
        }
        return u;
    }

    private static List<Long> friends(State state, JsonObject me) {
        List<Long> ids = new ArrayList<>();
        if (me == null) {
            return ids;
        }
        long id = me.get("id").getAsLong();
        for (JsonObject row : state.table("friends")) {
            if (row.get("user_id").getAsLong() == id) {
                ids.add(row.get("friend_id").getAsLong());
            } else if (row.get("friend_id").getAsLong() == id) {
                ids.add(row.get("user_id").getAsLong());
            }
        }
        return ids;
    }

    private static JsonArray photos(JsonObject row) {
        return row != null && row.has("photo") && row.get("photo").isJsonArray() ? row.getAsJsonArray("photo") : new JsonArray();
    }

    private static String text(JsonObject row, String field) {
        return row != null && row.has(field) && !row.get(field).isJsonNull() ? row.get(field).getAsString() : "";
    }

    private static boolean flag(JsonObject row, String field) {
        if (row == null || !row.has(field) || row.get(field).isJsonNull()) {
            return false;
        }
        JsonElement value = row.get(field);
        return value.getAsJsonPrimitive().isBoolean() ? value.getAsBoolean() : value.getAsInt() != 0;
    }
}
