package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

/**
 * Stand-in server actions of a single post and of creating posts (org.alrirex.post IApiPost,
 * org.alrirex.postcreate IApiPostCreate, ApiHappymama comment delete/complain): the post with its
 * comments, answers, comment reactions, edits, deletes and complaints, post delete, create and
 * edit, and the card backgrounds. Posts live in "posts" (id, user_id, type 1 text / 2 card,
 * title, body, datetime, community_id, photo[], card_data, tgb[], banner_id), comments in
 * "comments" (id, post_id, parent_id, reply_to, user_id, text, timestamp, edition_timestamp,
 * attachments[]), comment reactions in "comment_reactions" (comment_id, user_id, type),
 * complaints in "complaints", complaints on posts in "post_complaints" (post_id, user_id), the
 * authors a user hides in "blacklist" (user_id, blocked_id); the calendar's promo posts
 * ("calendar_promo") are answered by posts_getpost too; post reactions ("reactions") and bookmarks ("bookmarks") are the
 * feed's tables (FeedActions answers posts_dolike/unlike and bookmark_*), read here.
 */
public class PostActions implements Actions {

    /** Comments sent per comments_get page. */
    static final int PAGE = 10;

    @Override
    public void register(StubServer server) {
        seed(server.state());
        server.action("posts_getpost", this::post);
        server.action("comments_get", this::comments);
        server.action("comments_branch_get", this::branch);
        server.action("comments_add", this::commentAdd);
        server.action("comments_edit", this::commentEdit);
        server.action("comments_delete", this::commentDelete);
        server.action("comments_complain", this::commentComplain);
        server.action("comments_rate", this::commentRate);
        server.action("comments_remove_rate", this::commentRateRemove);
        server.action("posts_deletepost", this::postDelete);
        server.action("posts_addpost", this::postAdd);
        server.action("posts_editpost", this::postEdit);
        server.action("posts_getCardBackgrounds", this::backgrounds);
        server.action("user_complain", this::postComplain);
        server.action("friends_addblacklist", this::blacklistAdd);
        server.action("friends_removeblacklist", this::blacklistRemove);
    }

    /**
     * The comments of the first seed post (twelve, so that they come in two pages, and one
     * answer), its teaser block, ad slot and a link, and the card backgrounds.
     */
    private static void seed(State state) {
        if (!state.table("comments").isEmpty()) {
            return;
        }
        for (int i = 1; i <= 12; i++) {
            JsonObject comment = new JsonObject();
            comment.addProperty("id", i);
            comment.addProperty("post_id", 1);
            comment.addProperty("parent_id", 0);
            comment.addProperty("user_id", i % 2 == 0 ? 3 : 2);
            comment.addProperty("text", "Комментарий " + i);
            comment.addProperty("timestamp", 1702000000L + i * 60);
            state.table("comments").add(comment);
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("id", 13);
        answer.addProperty("post_id", 1);
        answer.addProperty("parent_id", 1);
        answer.addProperty("reply_to", 1);
        answer.addProperty("user_id", 1);
        answer.addProperty("text", "Спасибо!");
        answer.addProperty("timestamp", 1702001000L);
        state.table("comments").add(answer);

        JsonObject post = state.find("posts", "id", 1);
        if (post != null && !post.has("tgb")) {
            JsonArray tgb = new JsonArray();
            for (int i = 1; i <= 2; i++) {
                JsonObject item = new JsonObject();
                item.addProperty("id", 700 + i);
                item.addProperty("name", "Полезная статья " + i);
                item.addProperty("src", "");
                item.addProperty("url", "https://journal.example/article" + i);
                JsonArray pixel = new JsonArray();
                pixel.add("https://pixel.example/tgb" + i);
                item.add("pixel", pixel);
                tgb.add(item);
            }
            post.add("tgb", tgb);
            post.addProperty("banner_id", "R-M-POST-1");
            JsonArray links = new JsonArray();
            JsonObject link = new JsonObject();
            link.addProperty("link", "https://journal.example/first-steps");
            link.addProperty("title", "Первые шаги");
            links.add(link);
            post.add("reference_array", links);
        }

        String[] colors = {"#FFFFFF", "#333333", "#FFFFFF"};
        for (int i = 0; i < colors.length; i++) {
            JsonObject background = new JsonObject();
            background.addProperty("id", i + 1);
            background.addProperty("color", colors[i]);
            background.addProperty("is_advertisment", 0);
            JsonObject urls = new JsonObject();
            urls.addProperty("x1", "https://img.example/card" + (i + 1) + ".png");
            background.add("background_urls", urls);
            state.table("card_backgrounds").add(background);
        }
    }

    // ----- a post -----

    /**
     * token, post_id, owner_id → data (the post as ModelPost reads it, also a calendar promo post)
     * and banner.
     */
    private Object post(Call call) {
        JsonObject post = call.state.find("posts", "id", call.paramLong("post_id", 0));
        if (post == null) {
            post = promoPost(call, call.paramLong("post_id", 0));
        }
        if (post == null) {
            return Call.error(404, "Запись не найдена");
        }
        JsonObject reply = Call.ok();
        reply.add("data", postJson(call.state, post, call.user()));
        // legacy: the old post screen's names for the same fields
        LegacyPostActions.legacyPostFields(call.state, reply.getAsJsonObject("data"), post);
        if (post.has("user")) {
            reply.getAsJsonObject("data").add("user", post.get("user").deepCopy());
        }
        if (post.has("banner_id")) {
            reply.add("banner", banner(post));
        }
        return reply;
    }

    /**
     * The calendar's promo post of that id ("calendar_promo", its card CalendarActions answers) as
     * a text post of "posts": its title, its text as body, its 1080 background (a "/files/" path as
     * a URL of this server) as its photo and its own user; null when no promo has the id.
     */
    private static JsonObject promoPost(Call call, long id) {
        for (JsonObject promo : call.state.table("calendar_promo")) {
            JsonObject card = promo.getAsJsonObject("post");
            if (card.get("id").getAsLong() == id) {
                JsonObject post = new JsonObject();
                post.add("id", card.get("id"));
                post.addProperty("user_id", 0);
                post.addProperty("type", 1);
                post.add("title", card.get("title"));
                post.add("body", card.get("text"));
                JsonArray photo = new JsonArray();
                photo.add(FeedActions.absolute(card.get("background_1080").getAsString(), call.server.url()));
                post.add("photo", photo);
                post.add("user", card.get("user"));
                return post;
            }
        }
        return null;
    }

    static JsonObject postJson(State state, JsonObject post, JsonObject me) {
        long postId = post.get("id").getAsLong();
        long meId = me == null ? 0 : me.get("id").getAsLong();
        JsonObject data = new JsonObject();
        for (String field : new String[]{"id", "title", "body", "datetime", "type", "photo", "card_data", "tgb", "community_id", "reference_array", "opros"}) {
            if (post.has(field)) {
                data.add(field, post.get(field).deepCopy());
            }
        }
        data.addProperty("can_comment", 1);
        data.addProperty("url", "https://kidsportal.example/post/" + postId);
        JsonObject reactions = new JsonObject();
        int likes = 0;
        Integer selected = null;
        for (JsonObject reaction : state.findAll("reactions", "post_id", postId)) {
            String type = reaction.get("type").getAsString();
            reactions.addProperty(type, (reactions.has(type) ? reactions.get(type).getAsInt() : 0) + 1);
            likes++;
            if (reaction.get("user_id").getAsLong() == meId) {
                selected = reaction.get("type").getAsInt();
            }
        }
        data.add("reactions", reactions);
        data.addProperty("selected_reaction", selected);
        data.addProperty("likes_count", likes);
        data.addProperty("is_liked", selected != null);
        boolean bookmarked = false;
        for (JsonObject bookmark : state.findAll("bookmarks", "post_id", postId)) {
            bookmarked |= bookmark.get("user_id").getAsLong() == meId;
        }
        data.addProperty("is_bookmarked", bookmarked);
        JsonObject author = state.user(post.get("user_id").getAsLong());
        if (author != null) {
            data.add("user", postUser(state, author));
        }
        if (post.has("community_id") && post.get("community_id").getAsLong() != 0) {
            JsonObject community = state.find("communities", "id", post.get("community_id").getAsLong());
            if (community != null) {
                JsonObject copy = new JsonObject();
                for (String field : new String[]{"id", "name", "avatar", "users_count"}) {
                    copy.add(field, community.get(field).deepCopy());
                }
                data.add("community", copy);
            }
        }
        return data;
    }

    /** The user as org.alrirex.model.User reads it. */
    private static JsonObject postUser(State state, JsonObject user) {
        JsonObject json = new JsonObject();
        json.add("id", user.get("id"));
        json.add("name", user.get("name"));
        json.add("avatar", user.get("avatar_90x90"));
        json.addProperty("is_pregnant", user.has("pregnant") && user.get("pregnant").getAsBoolean());
        json.addProperty("is_planning", user.has("planning") && user.get("planning").getAsBoolean());
        json.add("pregnancy", FriendsActions.pregnancy(user));
        json.addProperty("online", user.has("online") && user.get("online").getAsInt() == 1);
        if (user.has("city")) {
            json.add("city", user.get("city").deepCopy());
        }
        json.add("children", children(state, user));
        return json;
    }

    /** The user as org.alrirex.model.CommentUser reads it. */
    private static JsonObject commentUser(State state, JsonObject user) {
        JsonObject json = new JsonObject();
        json.add("id", user.get("id"));
        json.add("name", user.get("name"));
        json.add("avatar_90x90", user.get("avatar_90x90"));
        json.addProperty("pregnant", user.has("pregnant") && user.get("pregnant").getAsBoolean());
        json.addProperty("planning", user.has("planning") && user.get("planning").getAsBoolean());
        json.addProperty("mother", user.has("mother") && user.get("mother").getAsBoolean());
        json.add("child_birthday", FriendsActions.pregnancy(user).get("date"));
        // legacy: the old comment rows' author (org.alrirex.model.UserObject)
        for (String field : new String[]{"firstname", "secondname", "current_week", "city"}) {
            if (user.has(field)) {
                json.add(field, user.get(field).deepCopy());
            }
        }
        if (user.has("city")) {
            json.add("city_obj", user.get("city").deepCopy());
        }
        json.add("children", children(state, user));
        return json;
    }

    private static JsonArray children(State state, JsonObject user) {
        JsonArray children = new JsonArray();
        for (JsonObject child : state.findAll("children", "user_id", user.get("id").getAsLong())) {
            JsonObject json = new JsonObject();
            json.add("birthday", child.get("birthday"));
            json.addProperty("gender", "m".equals(child.get("sex").getAsString()) ? 1 : 2);
            children.add(json);
        }
        return children;
    }

    private static JsonObject banner(JsonObject post) {
        JsonObject banner = new JsonObject();
        banner.addProperty("id", 900000 + post.get("id").getAsLong());
        banner.addProperty("type", "banner");
        JsonObject params = new JsonObject();
        params.add("id", post.get("banner_id"));
        banner.add("params", params);
        return banner;
    }

    // ----- comments -----

    /**
     * token, direction, post_id, owner_id, last_id → one page of the post's comments beyond the
     * last one the app has: "new" sends those after last_id, oldest first; "old" those before it
     * (all when last_id is 0), newest first. A post with an ad slot gets a banner row after the
     * fifth comment of the first page, but for the legacy post screen (it alone sends include),
     * whose comment rows read the photos from text_array (see {@link #textArray}).
     * itemsCount is every comment; showMore 0 on the last page.
     */
    private Object comments(Call call) {
        long postId = call.paramLong("post_id", 0);
        long lastId = call.paramLong("last_id", 0);
        boolean older = "old".equals(call.param("direction"));
        List<JsonObject> all = call.state.findAll("comments", "post_id", postId);
        List<JsonObject> rest = new ArrayList<>();
        for (JsonObject comment : all) {
            long id = comment.get("id").getAsLong();
            if (lastId == 0 || (older ? id < lastId : id > lastId)) {
                rest.add(comment);
            }
        }
        Comparator<JsonObject> byId = Comparator.comparingLong(c -> c.get("id").getAsLong());
        rest.sort(older ? byId.reversed() : byId);
        JsonArray data = new JsonArray();
        JsonObject post = call.state.find("posts", "id", postId);
        for (int i = 0; i < Math.min(PAGE, rest.size()); i++) {
            JsonObject json = commentJson(call.state, rest.get(i), call.user());
            if (call.has("include")) {
                json.add("text_array", textArray(rest.get(i)));
            }
            data.add(json);
            if (i == 4 && lastId == 0 && post != null && post.has("banner_id") && !call.has("include")) {
                data.add(banner(post));
            }
        }
        JsonObject reply = Call.ok();
        reply.add("data", data);
        reply.addProperty("itemsCount", all.size());
        reply.addProperty("showMore", rest.size() > PAGE ? 1 : 0);
        return reply;
    }

    /**
     * The comment as model/CommentObject's text_array: its pieces as plain strings, the text
     * (when it has any) and then each attachment's url, which the legacy rows take for a photo.
     */
    static JsonArray textArray(JsonObject comment) {
        JsonArray pieces = new JsonArray();
        if (!comment.get("text").getAsString().isEmpty()) {
            pieces.add(comment.get("text"));
        }
        if (comment.has("attachments")) {
            for (JsonElement attachment : comment.getAsJsonArray("attachments")) {
                pieces.add(attachment.getAsJsonObject().get("src"));
            }
        }
        return pieces;
    }

    static JsonObject commentJson(State state, JsonObject comment, JsonObject me) {
        long meId = me == null ? 0 : me.get("id").getAsLong();
        JsonObject json = new JsonObject();
        json.addProperty("type", "comment");
        for (String field : new String[]{"id", "parent_id", "user_id", "text", "timestamp", "edition_timestamp", "attachments"}) {
            if (comment.has(field)) {
                json.add(field, comment.get(field).deepCopy());
            }
        }
        JsonObject user = state.user(comment.get("user_id").getAsLong());
        if (user != null) {
            json.add("user", commentUser(state, user));
        }
        if (comment.has("reply_to")) {
            JsonObject replied = state.find("comments", "id", comment.get("reply_to").getAsLong());
            JsonObject repliedUser = replied == null ? null : state.user(replied.get("user_id").getAsLong());
            if (repliedUser != null && replied.get("parent_id").getAsLong() != 0) {
                JsonObject ascendant = new JsonObject();
                ascendant.add("user", commentUser(state, repliedUser));
                json.add("ascendant", ascendant);
            }
        }
        JsonObject reactions = new JsonObject();
        Integer selected = null;
        for (JsonObject reaction : state.findAll("comment_reactions", "comment_id", comment.get("id").getAsLong())) {
            String type = reaction.get("type").getAsString();
            reactions.addProperty(type, (reactions.has(type) ? reactions.get(type).getAsInt() : 0) + 1);
            if (reaction.get("user_id").getAsLong() == meId) {
                selected = reaction.get("type").getAsInt();
            }
        }
        json.add("reactions", reactions);
        json.addProperty("selected_reaction", selected);
        // legacy: the old comment rows' names for the post, the like count and one's own like
        LegacyPostActions.legacyCommentFields(json, comment, reactions, selected != null);
        return json;
    }

    /**
     * token, item_id (post), parent_id (a comment of the thread) → root (the thread's top comment)
     * and answers (its answers, oldest first).
     */
    private Object branch(Call call) {
        JsonObject comment = call.state.find("comments", "id", call.paramLong("parent_id", 0));
        if (comment == null || comment.get("post_id").getAsLong() != call.paramLong("item_id", 0)) {
            return Call.error(404, "Комментарий не найден");
        }
        long parentId = comment.get("parent_id").getAsLong();
        JsonObject root = parentId == 0 ? comment : call.state.find("comments", "id", parentId);
        List<JsonObject> answers = call.state.findAll("comments", "parent_id", root.get("id").getAsLong());
        answers.sort(Comparator.comparingLong(c -> c.get("id").getAsLong()));
        JsonArray array = new JsonArray();
        for (JsonObject answer : answers) {
            array.add(commentJson(call.state, answer, call.user()));
        }
        JsonObject reply = Call.ok();
        reply.add("root", commentJson(call.state, root, call.user()));
        reply.add("answers", array);
        return reply;
    }

    /**
     * Multipart: token, a (the comment answered, 0 for none), p (that comment's parent), i (post),
     * o (owner), s, comment_content, file[N] → data (the new comment). An answer joins the thread
     * of the comment answered. A comment needs text or a photo.
     */
    private Object commentAdd(Call call) {
        if ("Photo".equals(call.param("s"))) {
            return LegacyPostActions.photoCommentAdd(call);
        }
        JsonObject me = call.user();
        if (me == null) {
            return Call.error(401, "Нужно войти");
        }
        JsonObject post = call.state.find("posts", "id", call.paramLong("i", 0));
        if (post == null) {
            return Call.error(404, "Запись не найдена");
        }
        String text = call.param("comment_content", "").trim();
        JsonArray attachments = new JsonArray();
        for (Call.Upload upload : call.uploads().values()) {
            JsonObject image = new JsonObject();
            image.addProperty("src", upload.url);
            attachments.add(image);
        }
        if (text.isEmpty() && attachments.size() == 0) {
            return Call.error(100, "Пустой комментарий");
        }
        long answered = call.paramLong("a", 0);
        long answeredParent = call.paramLong("p", 0);
        JsonObject comment = new JsonObject();
        comment.addProperty("id", call.state.nextId("comments"));
        comment.add("post_id", post.get("id"));
        comment.addProperty("parent_id", answeredParent != 0 ? answeredParent : answered);
        if (answered != 0) {
            comment.addProperty("reply_to", answered);
        }
        comment.add("user_id", me.get("id"));
        comment.addProperty("text", text);
        comment.addProperty("timestamp", System.currentTimeMillis() / 1000);
        comment.add("attachments", attachments);
        call.state.table("comments").add(comment);
        JsonObject reply = Call.ok();
        reply.add("data", commentJson(call.state, comment, me));
        return reply;
    }

    /** The comment of the post that item_id names, or an error reply. */
    private static Object postComment(Call call) {
        JsonObject me = call.user();
        if (me == null) {
            return Call.error(401, "Нужно войти");
        }
        JsonObject comment = call.state.find("comments", "id", call.paramLong("comment_id", 0));
        if (comment == null || comment.get("post_id").getAsLong() != call.paramLong("item_id", 0)) {
            return Call.error(404, "Комментарий не найден");
        }
        return comment;
    }

    /** action, token, comment_id, parent_id, item_id, comment_content: the author edits the text. */
    private Object commentEdit(Call call) {
        Object found = postComment(call);
        if (!(found instanceof JsonObject) || ((JsonObject) found).has("error")) {
            return found;
        }
        JsonObject comment = (JsonObject) found;
        if (comment.get("user_id").getAsLong() != call.user().get("id").getAsLong()) {
            return Call.error(403, "Можно изменить только свой комментарий");
        }
        String text = call.param("comment_content", "").trim();
        if (text.isEmpty()) {
            return Call.error(100, "Пустой комментарий");
        }
        comment.addProperty("text", text);
        comment.addProperty("edition_timestamp", System.currentTimeMillis() / 1000);
        return Call.ok();
    }

    /**
     * action, token, comment_id, parent_id, item_id: the comment's author or the post's author
     * deletes it, with its answers.
     */
    private Object commentDelete(Call call) {
        Object found = postComment(call);
        if (!(found instanceof JsonObject) || ((JsonObject) found).has("error")) {
            return found;
        }
        JsonObject comment = (JsonObject) found;
        long me = call.user().get("id").getAsLong();
        JsonObject post = call.state.find("posts", "id", comment.get("post_id").getAsLong());
        if (comment.get("user_id").getAsLong() != me && (post == null || post.get("user_id").getAsLong() != me)) {
            return Call.error(403, "Нельзя удалить чужой комментарий");
        }
        long id = comment.get("id").getAsLong();
        call.state.table("comments").removeIf(c -> c.get("id").getAsLong() == id || c.get("parent_id").getAsLong() == id);
        return Call.ok();
    }

    /** action, token, comment_id, parent_id, item_id, type (reason code), reason (text). */
    private Object commentComplain(Call call) {
        Object found = postComment(call);
        if (!(found instanceof JsonObject) || ((JsonObject) found).has("error")) {
            return found;
        }
        JsonObject complaint = new JsonObject();
        complaint.addProperty("comment_id", call.paramLong("comment_id", 0));
        complaint.add("user_id", call.user().get("id"));
        complaint.addProperty("type", call.paramLong("type", 0));
        complaint.addProperty("reason", call.param("reason", ""));
        call.state.table("complaints").add(complaint);
        return Call.ok();
    }

    /** token, comment_id, parent_id, item_id, type: the user's reaction to a comment (one each). */
    private Object commentRate(Call call) {
        Object found = postComment(call);
        if (!(found instanceof JsonObject) || ((JsonObject) found).has("error")) {
            return found;
        }
        commentRateRemove(call);
        JsonObject reaction = new JsonObject();
        reaction.addProperty("comment_id", call.paramLong("comment_id", 0));
        reaction.add("user_id", call.user().get("id"));
        reaction.addProperty("type", call.paramLong("type", 1));
        call.state.table("comment_reactions").add(reaction);
        return Call.ok();
    }

    private Object commentRateRemove(Call call) {
        JsonObject me = call.user();
        if (me == null) {
            return Call.error(401, "Нужно войти");
        }
        long commentId = call.paramLong("comment_id", 0);
        long meId = me.get("id").getAsLong();
        call.state.table("comment_reactions").removeIf(r -> r.get("comment_id").getAsLong() == commentId
                && r.get("user_id").getAsLong() == meId);
        return Call.ok();
    }

    // ----- posts -----

    /** token, post_id, owner_id: the author deletes the post with its comments. */
    private Object postDelete(Call call) {
        JsonObject me = call.user();
        JsonObject post = call.state.find("posts", "id", call.paramLong("post_id", 0));
        if (me == null || post == null) {
            return Call.error(me == null ? 401 : 404, me == null ? "Нужно войти" : "Запись не найдена");
        }
        if (post.get("user_id").getAsLong() != me.get("id").getAsLong()) {
            return Call.error(403, "Можно удалить только свою запись");
        }
        long id = post.get("id").getAsLong();
        call.state.table("posts").remove(post);
        call.state.table("comments").removeIf(c -> c.get("post_id").getAsLong() == id);
        return Call.ok();
    }

    /** token, post_id, owner_id: a complaint on a post (the post's more menu). */
    private Object postComplain(Call call) {
        JsonObject me = call.user();
        JsonObject post = call.state.find("posts", "id", call.paramLong("post_id", 0));
        if (me == null || post == null) {
            return Call.error(me == null ? 401 : 404, me == null ? "Нужно войти" : "Запись не найдена");
        }
        JsonObject complaint = new JsonObject();
        complaint.add("post_id", post.get("id"));
        complaint.add("user_id", me.get("id"));
        call.state.table("post_complaints").add(complaint);
        return Call.ok();
    }

    /** token, user_id: the user's posts no longer come in the feed of the one who asks. */
    private Object blacklistAdd(Call call) {
        JsonObject me = call.user();
        if (me == null) {
            return Call.error(401, "Нужно войти");
        }
        blacklistRemove(call);
        JsonObject row = new JsonObject();
        row.add("user_id", me.get("id"));
        row.addProperty("blocked_id", call.paramLong("user_id", 0));
        call.state.table("blacklist").add(row);
        return Call.ok();
    }

    /** token, user_id: the user's posts come in the feed again. */
    private Object blacklistRemove(Call call) {
        JsonObject me = call.user();
        if (me == null) {
            return Call.error(401, "Нужно войти");
        }
        long blocked = call.paramLong("user_id", 0);
        call.state.table("blacklist").removeIf(row -> row.get("user_id").getAsLong() == me.get("id").getAsLong()
                && row.get("blocked_id").getAsLong() == blocked);
        return Call.ok();
    }

    /**
     * Multipart: token, type (text/card), anons_id, background_id, title, text, community, access
     * (1 all, 3 friends), no_timeline, post_top, file[N] → data (id, type, title, body, card_data).
     * A post needs a title, and a text post text or a photo.
     */
    private Object postAdd(Call call) {
        JsonObject me = call.user();
        if (me == null) {
            return Call.error(401, "Нужно войти");
        }
        String title = call.param("title", "").trim();
        String text = call.param("text", "").trim();
        boolean card = "card".equals(call.param("type"));
        JsonArray photo = new JsonArray();
        for (Call.Upload upload : call.uploads().values()) {
            photo.add(upload.url);
        }
        if (title.isEmpty() || (!card && text.isEmpty() && photo.size() == 0)) {
            return Call.error(100, "Заполните заголовок и текст");
        }
        JsonObject post = new JsonObject();
        post.addProperty("id", call.state.nextId("posts"));
        post.add("user_id", me.get("id"));
        post.addProperty("type", card ? 2 : 1);
        post.addProperty("title", title);
        post.addProperty("body", text);
        post.addProperty("datetime", System.currentTimeMillis() / 1000);
        post.addProperty("community_id", call.paramLong("community", 0));
        post.add("photo", photo);
        if (card) {
            JsonObject background = call.state.find("card_backgrounds", "id", call.paramLong("background_id", 0));
            if (background == null) {
                return Call.error(101, "Выберите фон");
            }
            JsonObject cardData = new JsonObject();
            cardData.add("id", background.get("id"));
            cardData.add("color", background.get("color"));
            cardData.add("url", background.getAsJsonObject("background_urls").get("x1"));
            post.add("card_data", cardData);
        }
        for (String field : new String[]{"anons_id", "access", "no_timeline", "post_top"}) {
            post.addProperty(field, call.paramLong(field, 0));
        }
        if (call.has("opros")) {
            post.add("opros", LegacyPostActions.votes(call.param("opros")));
        }
        call.state.table("posts").add(post);
        JsonObject reply = Call.ok();
        reply.add("data", postJson(call.state, post, me));
        if (call.has("nocopy")) {
            LegacyPostActions.legacyPost(call.state, reply.getAsJsonObject("data"), post);
        }
        return reply;
    }

    /** action, token, post_id, title, text, community: the author changes title and text. */
    private Object postEdit(Call call) {
        JsonObject me = call.user();
        JsonObject post = call.state.find("posts", "id", call.paramLong("post_id", 0));
        if (me == null || post == null) {
            return Call.error(me == null ? 401 : 404, me == null ? "Нужно войти" : "Запись не найдена");
        }
        if (post.get("user_id").getAsLong() != me.get("id").getAsLong()) {
            return Call.error(403, "Можно изменить только свою запись");
        }
        String title = call.param("title", "").trim();
        if (title.isEmpty()) {
            return Call.error(100, "Заполните заголовок");
        }
        post.addProperty("title", title);
        post.addProperty("body", call.param("text", "").trim());
        JsonObject reply = Call.ok();
        reply.add("data", postJson(call.state, post, me));
        return reply;
    }

    /** action, token → backgrounds (ResponsePostBackgrounds). */
    private Object backgrounds(Call call) {
        JsonObject reply = Call.ok();
        reply.add("backgrounds", State.array(call.state.table("card_backgrounds")));
        return reply;
    }
}
