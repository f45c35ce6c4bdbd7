package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

/**
 * Stand-in server actions of the profile's photos, journal and bookmarks (server/ServerMethods
 * getPhotoFromAlbums, editPhoto, deletePhoto, getBookmarksFolders, createBookmarksFolder;
 * util/PhotoUploadHelper's gallery_addphoto; ApiHappymama requestPostListJournal and
 * requestPostBookmarks). Photos live in "photos" (id,
 * user_id, name, description, access, image_src, image_preview), bookmark folders in
 * "bookmark_groups" (id, user_id, title); a bookmark's folder is its "group_id" (0: none).
 */
public class ProfileMediaActions implements Actions {

    @Override
    public void register(StubServer server) {
        server.action("gallery_getphotos", this::photos);
        server.action("gallery_addphoto", this::addPhotos);
        server.action("gallery_editphoto", this::editPhoto);
        server.action("gallery_deletephoto", this::deletePhoto);
        server.action("posts_get", this::journal);
        server.action("bookmark_getgroups", this::groups);
        server.action("bookmark_newgroup", this::newGroup);
        server.action("bookmark_getbookmarks", this::bookmarks);
    }

    /** owner_id → photos, oldest first (ImageObject). */
    private Object photos(Call call) {
        JsonArray photos = new JsonArray();
        for (JsonObject photo : call.state.findAll("photos", "user_id", call.paramLong("owner_id", 0))) {
            photos.add(photoJson(call.state, photo));
        }
        JsonObject reply = Call.ok();
        reply.add("photos", photos);
        return reply;
    }

    /** token, file[] (one part a photo) → photos: each upload a new photo of the user's. */
    private Object addPhotos(Call call) {
        JsonObject me = call.user();
        if (me == null) {
            return Call.error(104, "Необходимо авторизоваться");
        }
        JsonArray photos = new JsonArray();
        for (Call.Upload file : call.uploads().values()) {
            JsonObject photo = new JsonObject();
            photo.addProperty("id", call.state.nextId("photos"));
            photo.add("user_id", me.get("id"));
            photo.addProperty("name", "");
            photo.addProperty("description", "");
            photo.addProperty("image_src", file.url);
            photo.addProperty("image_preview", file.url);
            call.state.table("photos").add(photo);
            photos.add(photoJson(call.state, photo));
        }
        JsonObject reply = Call.ok();
        reply.add("photos", photos);
        return reply;
    }

    /** photo_id, title, description, access: the owner edits the photo → photo. */
    private Object editPhoto(Call call) {
        JsonObject photo = ownPhoto(call);
        if (photo == null) {
            return Call.error(103, "Фото не найдено");
        }
        photo.addProperty("name", call.param("title", ""));
        photo.addProperty("description", call.param("description", ""));
        photo.addProperty("access", call.paramLong("access", 1));
        JsonObject reply = Call.ok();
        reply.add("photo", photoJson(call.state, photo));
        return reply;
    }

    /** photo_id: the owner deletes the photo. */
    private Object deletePhoto(Call call) {
        JsonObject photo = ownPhoto(call);
        if (photo == null) {
            return Call.error(103, "Фото не найдено");
        }
        call.state.table("photos").remove(photo);
        return Call.ok();
    }

    /**
     * user_id, post_id (the last one shown) → data: the user's posts the asking user may see, the
     * pinned ones (post_top) first, each newest first, after it.
     */
    private Object journal(Call call) {
        List<JsonObject> posts = call.state.findAll("posts", "user_id", call.paramLong("user_id", 0));
        posts.removeIf(post -> !FeedActions.visible(call.state, call.user(), post));
        posts.sort(Comparator.comparingLong((JsonObject post) -> post.has("post_top") ? post.get("post_top").getAsLong() : 0)
                .thenComparingLong(post -> post.get("id").getAsLong()).reversed());
        JsonObject reply = Call.ok();
        reply.add("data", page(call, posts, call.paramLong("post_id", 0)));
        return reply;
    }

    /**
     * user_id (else the token's user) → groups: first the default "Все" folder with every
     * bookmark, then the user's folders (className "user") with their counts.
     */
    private Object groups(Call call) {
        long userId = userId(call);
        if (userId == 0) {
            return Call.error(104, "Необходимо авторизоваться");
        }
        List<JsonObject> bookmarks = call.state.findAll("bookmarks", "user_id", userId);
        JsonArray groups = new JsonArray();
        groups.add(group(0, "Все", "default", bookmarks.size()));
        for (JsonObject row : call.state.findAll("bookmark_groups", "user_id", userId)) {
            long id = row.get("id").getAsLong();
            int count = 0;
            for (JsonObject bookmark : bookmarks) {
                count += groupId(bookmark) == id ? 1 : 0;
            }
            groups.add(group(id, row.get("title").getAsString(), "user", count));
        }
        JsonObject reply = Call.ok();
        reply.add("groups", groups);
        return reply;
    }

    /** title → group_id of the user's new folder; a folder needs a title. */
    private Object newGroup(Call call) {
        JsonObject me = call.user();
        if (me == null) {
            return Call.error(104, "Необходимо авторизоваться");
        }
        String title = call.param("title", "").trim();
        if (title.isEmpty()) {
            return Call.error(100, "Введите название папки");
        }
        JsonObject row = new JsonObject();
        long id = call.state.nextId("bookmark_groups");
        row.addProperty("id", id);
        row.add("user_id", me.get("id"));
        row.addProperty("title", title);
        call.state.table("bookmark_groups").add(row);
        JsonObject reply = Call.ok();
        reply.addProperty("group_id", id);
        return reply;
    }

    /**
     * user_id, group_id (0: all), last_id → posts: the bookmarked posts of the folder, latest
     * bookmark first, after the post last_id.
     */
    private Object bookmarks(Call call) {
        long groupId = call.paramLong("group_id", 0);
        List<JsonObject> posts = new ArrayList<>();
        for (JsonObject bookmark : call.state.findAll("bookmarks", "user_id", userId(call))) {
            JsonObject post = call.state.find("posts", "id", bookmark.get("post_id").getAsLong());
            if (post != null && (groupId == 0 || groupId(bookmark) == groupId)) {
                posts.add(0, post);
            }
        }
        JsonObject reply = Call.ok();
        reply.add("posts", page(call, posts, call.paramLong("last_id", 0)));
        return reply;
    }

    // region Helpers

    private static JsonObject ownPhoto(Call call) {
        JsonObject me = call.user();
        JsonObject photo = call.state.find("photos", "id", call.paramLong("photo_id", 0));
        return me == null || photo == null || photo.get("user_id").getAsLong() != me.get("id").getAsLong() ? null : photo;
    }

    /** The photo as ImageObject reads it. */
    private static JsonObject photoJson(State state, JsonObject photo) {
        long id = photo.get("id").getAsLong();
        JsonObject json = photo.deepCopy();
        json.addProperty("access", photo.has("access") ? photo.get("access").getAsInt() : 1);
        json.addProperty("rating_qty", state.findAll("photo_likes", "photo_id", id).size());
        json.addProperty("comment_qty", state.findAll("photo_comments", "photo_id", id).size());
        json.addProperty("url", "https://www.baby.example/photo/" + id);
        return json;
    }

    /** The posts after the one with id lastId (all of them for 0), as model/PostObject reads them. */
    private static JsonArray page(Call call, List<JsonObject> posts, long lastId) {
        JsonObject me = call.user();
        JsonArray data = new JsonArray();
        boolean after = lastId == 0;
        for (JsonObject post : posts) {
            if (after) {
                data.add(postJson(call.state, me, post));
            }
            after |= post.get("id").getAsLong() == lastId;
        }
        return data;
    }

    private static JsonObject postJson(State state, JsonObject me, JsonObject post) {
        long id = post.get("id").getAsLong();
        JsonObject json = new JsonObject();
        json.addProperty("id", id);
        json.add("type", post.get("type"));
        json.add("user_id", post.get("user_id"));
        json.add("user", state.publicUser(state.user(post.get("user_id").getAsLong())));
        json.add("title", post.get("title"));
        json.add("text", post.get("body"));
        json.add("created", post.get("datetime"));
        json.addProperty("like_qty", state.findAll("reactions", "post_id", id).size());
        json.addProperty("comment_qty", state.findAll("comments", "post_id", id).size());
        boolean bookmarked = false;
        for (JsonObject bookmark : state.findAll("bookmarks", "post_id", id)) {
            bookmarked |= me != null && bookmark.get("user_id").getAsLong() == me.get("id").getAsLong();
        }
        json.addProperty("is_bookmarked", bookmarked);
        return json;
    }

    private static JsonObject group(long id, String title, String className, int count) {
        JsonObject group = new JsonObject();
        group.addProperty("id", id);
        group.addProperty("title", title);
        group.addProperty("className", className);
        group.addProperty("count", count);
        return group;
    }

    private static long groupId(JsonObject bookmark) {
        return bookmark.has("group_id") ? bookmark.get("group_id").getAsLong() : 0;
    }

    private static long userId(Call call) {
        JsonObject me = call.user();
        return call.has("user_id") ? call.paramLong("user_id", 0) : me == null ? 0 : me.get("id").getAsLong();
    }

    // endregion
}
