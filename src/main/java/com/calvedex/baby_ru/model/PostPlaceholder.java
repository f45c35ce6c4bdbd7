/*
 * Placeholder post data: id, message, title and user id per instance, all read-only in this class.
 */
package com.calvedex.baby_ru.model;

public class PostPlaceholder {

    /**
     * The image address and username are static constants, the same for every placeholder, so
     * their getters are static too.
     */
    private static final String image_url = "https://images.example/placeholder.m.jpeg";
    private static final String username = "Happy Mama";

    private int id;
    private String message;
    private String title;
    private int user_id;

    public static String getImage_url() {
        return image_url;
    }

    public static String getUsername() {
        return username;
    }

    public String getMessage() {
        return message;
    }

    /**
     * Exposes the id field under the name of a post id.
     */
    public int getPostId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public int getUserId() {
        return user_id;
    }
}
