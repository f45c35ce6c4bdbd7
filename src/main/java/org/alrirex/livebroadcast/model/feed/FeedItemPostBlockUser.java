/*
 * Block-user post feed item whose photo and show_pic values may arrive as a JSON array or as a
 * single value. On every call, getPhoto and getShowPic convert their element through
 * getListFromElement into a new string list. The user name and avatar come back null when no user
 * is present.
 */
package org.alrirex.livebroadcast.model.feed;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;

import java.util.ArrayList;
import java.util.List;

public class FeedItemPostBlockUser extends FeedItem {
    private String title;
    private String body;
    private String url;
    private JsonElement photo;
    private JsonElement show_pic;
    private User user;

    public FeedItemPostBlockUser() {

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
     * Null gives an empty list. An array gives one string per element, so ["a","b"] becomes [a,
     * b], and a lone primitive "a" becomes [a]. Any other element gives a list holding one empty
     * string.
     */
    private List<String> getListFromElement(JsonElement element) {
        if (element == null)
            return new ArrayList<>();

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

    private class User {
        private long id;
        private String name;
        private String avatar;
    }
}
