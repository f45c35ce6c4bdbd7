/*
 * Post model whose private nested classes hold the author with city and pregnancy data, the
 * community, and the recent comments. Public getters flatten that nesting. They return null, 0 or
 * false whenever an intermediate object is missing or an index falls outside a list, so callers
 * never touch the nested types. Comments can be read by position, via the index getters, or by
 * comment id, via the ById getters, which search the list. Only bookmark state, like count and
 * reactions can change after creation, through the setters.
 */
package org.alrirex.livebroadcast.model.feed;

import java.util.ArrayList;
import java.util.Map;

import org.alrirex.model.Children;

public class FeedPostText extends FeedItem {

    /**
     * Author data; every field is read only through the outer class's null-guarded getters.
     */
    private class User {
        private String avatar;
        private long id;
        private String name;
        private boolean is_pregnant;
        private boolean is_planning;
        private UserPregnancy pregnancy;
        private ArrayList<Children> children;
        private City city;

        private class UserPregnancy {
            private long date;
        }
    }

    private class City {
        private long id;
        private String name;
    }

    private class PostCommunity {
        private long id;
        private String name;
        private int users_count;
        public String avatar;
    }

    private class CommentUser {
        private long id;
        private String name;
        private String avatar;
    }

    private class PostComment {
        private long id;
        private String text;
        private ArrayList<String> photo;
        private CommentUser user;
    }

    /**
     * Total comment count, kept separately from comments_last, which holds only the comments
     * included with the post.
     */
    private int comments_count;
    private ArrayList<PostComment> comments_last;
    private String body;
    private long datetime;
    private boolean is_web;
    private int likes_count;
    private boolean is_bookmarked;

    private ArrayList<String> photo;
    private String title;
    /**
     * Reaction map handed out and replaced as a whole; selected_reaction is boxed so it can be
     * null.
     */
    private Map<Integer, Integer> reactions;
    private Integer selected_reaction;
    private PostCommunity community;
    private User user;
    private String url;
    private boolean read_more;


    public String getUsername() {
        return user == null ? null : user.name;
    }

    public String getCityName() {
        return user == null || user.city == null ? null : user.city.name;
    }

    public String getUserAvatar() {
        return user == null ? null : user.avatar;
    }

    /**
     * 0 when photo is null, so callers can loop from 0 to this count without a null check.
     */
    public int getPhotosNum() {
        return photo == null ? 0 : photo.size();
    }

    /**
     * Returns null for a negative or too-large index instead of throwing.
     */
    public String getPhotoUrl(int i) {
        if (photo != null && i >= 0 && i < photo.size()) {
            return photo.get(i);
        }
        return null;
    }

    public int getCommentsLastNum() {
        return comments_last == null ? 0 : comments_last.size();
    }

    public String getCommentUsername(int i) {
        CommentUser user = getCommentUser(i);
        return user == null ? null : user.name;
    }

    /**
     * Null when the index is out of range or the comment has no user; the public username and
     * avatar getters both go through here.
     */
    private CommentUser getCommentUser(int i) {
        if (comments_last != null && i >= 0 && i < comments_last.size()) {
            PostComment comment = comments_last.get(i);
            return comment.user;
        }
        return null;
    }

    public String getCommentBody(int i) {
        if (comments_last != null && i >= 0 && i < comments_last.size()) {
            PostComment comment = comments_last.get(i);
            return comment.text;
        }
        return null;
    }

    public String getCommentUserAvatar(int i) {
        CommentUser user = getCommentUser(i);
        return user == null ? null : user.avatar;
    }

    /**
     * For example, index 5 with three recent comments yields 0, the same as a comment with no
     * photos.
     */
    public int getCommentsPhotosNum(int i) {
        ArrayList<String> photo = null;
        if (comments_last != null && i >= 0 && i < comments_last.size()) {
            PostComment comment = comments_last.get(i);
            photo = comment.photo;
        }
        return photo == null ? 0 : photo.size();
    }

    /**
     * Both indices are checked: i picks the comment and j picks the photo within it, and either
     * one out of range gives null.
     */
    public String getCommentsPhoto(int i, int j) {
        ArrayList<String> photo = null;
        if (comments_last != null && i >= 0 && i < comments_last.size()) {
            PostComment comment = comments_last.get(i);
            photo = comment.photo;
        }
        if (photo != null && j >= 0 && j < photo.size()) {
            return photo.get(j);
        }
        return null;
    }

    public String getCommunityTitle() {
        return community == null ? null : community.name;
    }

    public int getCommunityUsersNum() {
        return community == null ? 0 : community.users_count;
    }

    public String getCommunityAvatar() {
        return community == null ? null : community.avatar;
    }

    /**
     * 0 stands for a missing author, so it is indistinguishable from an author whose id is 0.
     */
    public long getUserId() {
        return user == null ? 0 : user.id;
    }

    /**
     * Same count as getCommentsPhotosNum, but the comment is found by id rather than by position.
     */
    public int getCommentsPhotosNumById(long commentId) {
        PostComment comment = getCommentById(commentId);
        if (comment != null && comment.photo != null) {
            return comment.photo.size();
        }
        return 0;
    }

    /**
     * Linear search that returns the first comment whose id matches, or null when none does.
     */
    private PostComment getCommentById(long commentId) {
        if (comments_last == null) {
            return null;
        }
        for (PostComment comment : comments_last) {
            if (comment.id == commentId) {
                return comment;
            }
        }
        return null;
    }

    /**
     * The index is checked against the matched comment's photo list; an unknown id gives null.
     */
    public String getCommentsPhotoById(long commentId, int index) {
        PostComment comment = getCommentById(commentId);
        if (comment != null && comment.photo != null && index >= 0 && index < comment.photo.size()) {
            return comment.photo.get(index);
        }
        return null;
    }

    /**
     * 0 marks an out-of-range index.
     */
    public long getCommentId(int i) {
        if (comments_last != null && i >= 0 && i < comments_last.size()) {
            PostComment comment = comments_last.get(i);
            return comment.id;
        }
        return 0;
    }

    public long getCommunityId() {
        return community == null ? 0 : community.id;
    }

    public boolean isAuthorPregnant() {
        return user == null ? false : user.is_pregnant;
    }

    public boolean isAuthorPlanning() {
        return user == null ? false : user.is_planning;
    }

    /**
     * 0 both when there is no author and when the author has no children list.
     */
    public int getAuthorChildsNum() {
        return user == null || user.children == null ? 0 : user.children.size();
    }

    /**
     * Returns the stored list itself, or null when no author is present.
     */
    public ArrayList<Children> getChilds() {
        return user == null ? null : user.children;
    }

    /**
     * 0 when the author or the pregnancy data is missing.
     */
    public long getPregnancyBirth() {
        return user == null || user.pregnancy == null ? 0 : user.pregnancy.date;
    }

    public int getCommentsNum() {
        return comments_count;
    }

    public String getPostBody() {
        return body;
    }

    public long getPostDate() {
        return datetime;
    }

    public int getPostLikes() {
        return likes_count;
    }

    public String getPostTitle() {
        return title;
    }

    public Map<Integer, Integer> getReactions() {
        return reactions;
    }

    public Integer getSelectedReaction() {
        return selected_reaction;
    }

    /**
     * FeedPostCard overrides this to return its card's URL.
     */
    public String getUrl(){
        return  url;
    }

    public boolean isBookmarked(){
        return is_bookmarked;
    }

    public boolean isCommunityExist() {
        return community == null ? false : true;
    }

    public boolean isReadMore(){
        return read_more;
    }

    public boolean isWeb(){
        return is_web;
    }

    /**
     * Changes only the local flag; nothing else is updated.
     */
    public void setBookmarked(boolean isBookmarked)
    {
        is_bookmarked = isBookmarked;
    }
    /**
     * Replaces the like count; comments_count and the reactions are left untouched.
     */
    public void setLikedNum(int num) {
        likes_count = num;
    }

    public void setReactions(Map<Integer, Integer> reactions) {
        this.reactions = reactions;
    }

    public void setSelectedReaction(Integer selectedReaction) {
        selected_reaction = selectedReaction;
    }

}
