package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.Comparator;
import java.util.List;

/**
 * Stand-in server actions of the legacy post and photo screens (server/ServerMethods
 * getPostCategories, getPhotoInfo, photoDoLike/photoUnlike, and addComments with s "Photo", which
 * PostActions hands on here). Rubrics live in "rubrics" (id, community_id, title), photos in
 * "photos" (id, user_id, name, image_src, image_preview), their likes in "photo_likes" (photo_id,
 * user_id), their comments in "photo_comments" (the comments' fields, photo_id for post_id).
 */
public class LegacyPostActions implements Actions {

    @Override
    public void register(StubServer server) {
        seed(server.state());
        server.action("community_getrubrics", this::rubrics);
        server.action("gallery_getphotoinfo", this::photoInfo);
        server.action("gallery_dolike", call -> photoLike(call, true));
        server.action("gallery_unlike", call -> photoLike(call, false));
    }

    /** Two rubrics of the first community, one photo of olga's with one comment of irina's. */
    private static void seed(State state) {
        if (!state.table("photos").isEmpty()) {
            return;
        }
        String[] rubrics = {"Прогулки", "Здоровье"};
        for (int i = 0; i < rubrics.length; i++) {
            JsonObject rubric = new JsonObject();
            rubric.addProperty("id", i + 1);
            rubric.addProperty("community_id", 1);
            rubric.addProperty("title", rubrics[i]);
            state.table("rubrics").add(rubric);
        }
        JsonObject photo = new JsonObject();
        photo.addProperty("id", 1);
        photo.addProperty("user_id", 2);
        photo.addProperty("name", "20 недель");
        photo.addProperty("image_src", "https://img.example/photo1.jpg");
        photo.addProperty("image_preview", "https://img.example/photo1_s.jpg");
        state.table("photos").add(photo);
        JsonObject comment = new JsonObject();
        comment.addProperty("id", 1);
        comment.addProperty("photo_id", 1);
        comment.addProperty("parent_id", 0);
        comment.addProperty("user_id", 3);
        comment.addProperty("text", "Красота!");
        comment.addProperty("timestamp", 1702000100L);
        state.table("photo_comments").add(comment);
    }

    /** community_id (none: the rubrics of no community) → data [{id, title}]. */
    private Object rubrics(Call call) {
        JsonArray data = new JsonArray();
        for (JsonObject rubric : call.state.findAll("rubrics", "community_id", call.paramLong("community_id", 0))) {
            JsonObject json = new JsonObject();
            json.add("id", rubric.get("id"));
            json.add("title", rubric.get("title"));
            data.add(json);
        }
        JsonObject reply = Call.ok();
        reply.add("data", data);
        return reply;
    }

    /**
     * photo_id, last_id, direction, include → user (the photo's author), photo, data (its
     * comments after last_id, oldest first, each with its text_array as the post's legacy rows read it), likes (the users who liked it), itemsCount, showMore 0.
     */
    private Object photoInfo(Call call) {
        JsonObject photo = call.state.find("photos", "id", call.paramLong("photo_id", 0));
        if (photo == null) {
            return Call.error(404, "Фото не найдено");
        }
        long lastId = call.paramLong("last_id", 0);
        boolean include = call.paramLong("include", 0) == 1;
        List<JsonObject> comments = call.state.findAll("photo_comments", "photo_id", photo.get("id").getAsLong());
        comments.sort(Comparator.comparingLong(c -> c.get("id").getAsLong()));
        JsonArray data = new JsonArray();
        for (JsonObject comment : comments) {
            long id = comment.get("id").getAsLong();
            if (id > lastId || (include && id == lastId)) {
                JsonObject json = PostActions.commentJson(call.state, comment, call.user());
                json.add("text_array", PostActions.textArray(comment));
                data.add(json);
            }
        }
        JsonArray likes = new JsonArray();
        for (JsonObject like : call.state.findAll("photo_likes", "photo_id", photo.get("id").getAsLong())) {
            likes.add(call.state.publicUser(call.state.user(like.get("user_id").getAsLong())));
        }
        JsonObject reply = Call.ok();
        reply.add("user", call.state.publicUser(call.state.user(photo.get("user_id").getAsLong())));
        reply.add("photo", photoJson(call, photo));
        reply.add("data", data);
        reply.add("likes", likes);
        reply.addProperty("itemsCount", comments.size());
        reply.addProperty("showMore", 0);
        return reply;
    }

    /** photo_id: the user likes it or takes the like back → data (the photo). */
    private Object photoLike(Call call, boolean like) {
        JsonObject me = call.user();
        JsonObject photo = call.state.find("photos", "id", call.paramLong("photo_id", 0));
        if (me == null || photo == null) {
            return Call.error(me == null ? 401 : 404, me == null ? "Нужно войти" : "Фото не найдено");
        }
        JsonObject mine = null;
        for (JsonObject item : call.state.findAll("photo_likes", "photo_id", photo.get("id").getAsLong())) {
            if (item.get("user_id").getAsLong() == me.get("id").getAsLong()) {
                mine = item;
            }
        }
        if (like && mine == null) {
            mine = new JsonObject();
            mine.add("photo_id", photo.get("id"));
            mine.add("user_id", me.get("id"));
            call.state.table("photo_likes").add(mine);
        } else if (!like && mine != null) {
            call.state.table("photo_likes").remove(mine);
        }
        JsonObject reply = Call.ok();
        reply.add("data", photoJson(call, photo));
        return reply;
    }

    /** comments_add with s "Photo": i is the photo; a comment needs text. */
    static Object photoCommentAdd(Call call) {
        JsonObject me = call.user();
        JsonObject photo = call.state.find("photos", "id", call.paramLong("i", 0));
        if (me == null || photo == null) {
            return Call.error(me == null ? 401 : 404, me == null ? "Нужно войти" : "Фото не найдено");
        }
        String text = call.param("comment_content", "").trim();
        if (text.isEmpty()) {
            return Call.error(100, "Пустой комментарий");
        }
        JsonObject comment = new JsonObject();
        comment.addProperty("id", call.state.nextId("photo_comments"));
        comment.add("photo_id", photo.get("id"));
        comment.addProperty("parent_id", call.paramLong("p", 0));
        comment.add("user_id", me.get("id"));
        comment.addProperty("text", text);
        comment.addProperty("timestamp", System.currentTimeMillis() / 1000);
        call.state.table("photo_comments").add(comment);
        JsonObject reply = Call.ok();
        reply.add("data", PostActions.commentJson(call.state, comment, me));
        return reply;
    }

    /**
     * The legacy app's poll (opros: [{name, type, questions[]}]) as its posts carry it:
     * [{id, title, type, answers [{id, title, user_results_qty}], user_results_qty}].
     */
    static JsonArray votes(String opros) {
        JsonArray votes = new JsonArray();
        for (JsonElement element : JsonParser.parseString(opros).getAsJsonArray()) {
            JsonObject question = element.getAsJsonObject();
            JsonObject vote = new JsonObject();
            vote.addProperty("id", votes.size() + 1);
            vote.add("title", question.get("name"));
            vote.add("type", question.get("type"));
            JsonArray answers = new JsonArray();
            for (JsonElement text : question.getAsJsonArray("questions")) {
                JsonObject answer = new JsonObject();
                answer.addProperty("id", answers.size() + 1);
                answer.add("title", text);
                answer.addProperty("user_results_qty", 0);
                answers.add(answer);
            }
            vote.add("answers", answers);
            vote.addProperty("user_results_qty", 0);
            votes.add(vote);
        }
        return votes;
    }

    /**
     * The legacy app's post form (it alone sends nocopy) reads the post as model/PostObject:
     * the text under "text" and the author as the user profile.
     */
    static void legacyPost(State state, JsonObject data, JsonObject post) {
        data.add("text", post.get("body"));
        data.add("user", state.publicUser(state.user(post.get("user_id").getAsLong())));
    }

    /**
     * posts_getpost answers the post library and the legacy post screen alike: beside the
     * library's fields, the ones model/PostObject reads under other names (text, user_id,
     * created, comment_qty).
     */
    static void legacyPostFields(State state, JsonObject data, JsonObject post) {
        data.add("text", post.get("body"));
        data.add("user_id", post.get("user_id"));
        data.add("created", post.get("datetime"));
        data.addProperty("comment_qty", state.findAll("comments", "post_id", post.get("id").getAsLong()).size());
    }

    /**
     * A comment as model/CommentObject reads it beside the library's fields: item_id (its post or photo),
     * rating (its reactions) and liked (one's own).
     */
    static void legacyCommentFields(JsonObject json, JsonObject comment, JsonObject reactions, boolean liked) {
        if (comment.has("post_id")) {
            json.add("item_id", comment.get("post_id"));
        } else if (comment.has("photo_id")) {
            json.add("item_id", comment.get("photo_id"));
        }
        int rating = 0;
        for (String type : reactions.keySet()) {
            rating += reactions.get(type).getAsInt();
        }
        json.addProperty("rating", rating);
        json.addProperty("liked", liked);
    }

    /** The photo as ImageObject reads it, with its like and comment counts. */
    private static JsonObject photoJson(Call call, JsonObject photo) {
        long id = photo.get("id").getAsLong();
        JsonObject json = photo.deepCopy();
        List<JsonObject> likes = call.state.findAll("photo_likes", "photo_id", id);
        JsonObject me = call.user();
        boolean liked = false;
        for (JsonObject like : likes) {
            liked |= me != null && like.get("user_id").getAsLong() == me.get("id").getAsLong();
        }
        json.addProperty("rating", likes.size());
        json.addProperty("is_liked", liked);
        json.addProperty("comment_qty", call.state.findAll("photo_comments", "photo_id", id).size());
        return json;
    }
}
