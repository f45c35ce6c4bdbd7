/*
 * Post carousel feed item whose slides each hold a post id, text, like and comment counts, and an
 * optional user with an optional city. The outer getters forward to the slide at the given
 * position and do no bounds or null checks, so slides must be present and slideOrder must lie in 0
 * to getItemsNum() minus 1. Missing user data falls back inside SlidePost: 0 for the user id and
 * "" for name, avatar and city.
 */
package org.alrirex.livebroadcast.model.feed;

import java.util.ArrayList;

public class FeedItemCarouselPost extends FeedItem {

    private ArrayList<SlidePost> slides;

    public int getUserId(int slideOrder) {
        // Example: with two slides, index 2 throws IndexOutOfBoundsException instead of returning
        // a default.
        return slides.get(slideOrder).getUserId();
    }

    public int getPostId(int slideOrder) {
        return slides.get(slideOrder).getPostId();
    }

    public String getAvatar(int slideOrder) {
        return slides.get(slideOrder).getAvatar();
    }

    public String getUsername(int slideOrder) {
        return slides.get(slideOrder).getUsername();
    }

    public String getText(int slideOrder) {
        return slides.get(slideOrder).getText();
    }

    public String getUsercity(int slideOrder) {
        return slides.get(slideOrder).getUsercity();
    }


    public int getLikes(int slideOrder) {
        return slides.get(slideOrder).getLikes();
    }

    public int getComments(int slideOrder) {
        return slides.get(slideOrder).getComments();
    }

    public FeedItemCarouselPost() {
    }

    public int getItemsNum(){
        return slides == null ? 0 : slides.size();
    }

    private class User {
        private int id;
        private String name;
        private String avatar;
        private City city;
    }

    private class SlidePost {

        private int post_id;
        private String url;
        private long id;
        private User user;
        private String text;
        private int likes_count;
        private int comments_count;

        public int getUserId() {
            if (user == null) return 0;

            return user.id;
        }

        public String getAvatar() {
            if (user == null) return "";

            return user.avatar;
        }

        public String getUsername() {
            if (user == null) return "";

            return user.name;
        }

        /**
         * Both links are checked, so a user without a city gives "" rather than failing.
         */
        public String getUsercity() {
            if (user == null) return "";
            if (user.city == null) return "";

            return user.city.name;
        }

        public int getComments() {
            return comments_count;
        }

        public int getLikes() {
            return likes_count;
        }

        public int getPostId() {
            return post_id;
        }

        /**
         * Unlike the user fields, text has no fallback and can be null.
         */
        public String getText() {
            return text;
        }

    }


    private class City {
        private long id;
        private String name;
    }
}
