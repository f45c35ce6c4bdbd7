/*
 * Special-project post feed item whose photo and show_pic values may arrive as a JSON array or as
 * a single value. The two getters build a fresh string list from each on every call. The user name
 * and avatar are null when no user is present.
 */
package org.alrirex.livebroadcast.model.feed;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;

import java.util.ArrayList;
import java.util.List;

public class FeedItemPostSpecproject extends FeedItem {
    private String title;
    private String body;
    private String url;
    private JsonElement photo;
    private JsonElement show_pic;
    private User user;

    public FeedItemPostSpecproject() {

    }

    public String getUserName() {
        if (user == null) return null;

        return user.name;
    }

    public String getUserAvatar() {
        if (user == null) return null;

        return user.avatar;
    }

    public List<String> getPhoto() {
        return getListFromElement(photo);
    }

    public List<String> getShowPic() {
        return getListFromElement(show_pic);
    }

    /**
     * Unlike the block-user item, a null element yields a one-item list holding "" rather than an
     * empty list. An array maps element by element, and a lone primitive becomes a one-item list.
     */
    private List<String> getListFromElement(JsonElement element) {
        if (element == null) return new ArrayList<String>() {{
            add("");
        }};

        if (element.isJsonArray()) {
            List<String> list = new ArrayList<>();
            JsonArray array = element.getAsJsonArray();
            for (JsonElement s : array) {
                list.add(s.getAsString());
            }
            return list;

        } else {
            if (element.isJsonPrimitive())
                return new ArrayList<String>() {{
                    add(element.getAsString());
                }};
        }
        return new ArrayList<String>() {{
            add("");
        }};
    }

    public String getBody() {
        return body;
    }

    public String getTitle() {
        return title;
    }

    public String getUrl() {
        return url;
    }

    private static class User {
        private long id;
        private String name;
        private String avatar;
    }
}
