/*
 * Holds a post's server fields, most of them read-only, with setters for likes, comments,
 * bookmark, poll, author, title and text. Its id and type come from PostObjectBase; type is
 * compared with the three advertising constants, and an advertising post's background is chosen at
 * run time by BrandBackgroundHelper from the five background width fields. Because the class is
 * Serializable, every referenced object (user, images, polls, comments, community) is serialized
 * with it.
 */
package com.calvedex.baby_ru.model;

import android.content.Context;

import com.calvedex.baby_ru.components.livebroadcast.BrandBackgroundHelper;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.alrirex.model.UserObject;

/**
 * A post as the server sends it (the default feed item). Advertising posts are told apart by
 * their type: "branding", "promo" or "specproject"; their background comes in several widths.
 */
public class PostObject extends PostObjectBase implements Serializable {

    /**
     * Compared against the inherited type string; any other type value, or null, leaves all three
     * isAd checks false.
     */
    private static final String TYPE_BRANDING = "branding";
    private static final String TYPE_PROMO = "promo";
    private static final String TYPE_SPEC = "specproject";

    /**
     * user_id and user both name the author; both have setters, and nothing here keeps them in
     * step.
     */
    private long user_id;
    private UserObject user;
    private String title;
    private String text;
    private String url;
    private long created;
    /**
     * like_qty and comment_qty are int counts with setters, while views_qty arrives as a String
     * and is only read.
     */
    private int like_qty;
    private int comment_qty;
    private String views_qty;
    /**
     * The JSON key is "liked", not "isLiked"; the other fields take their keys from their own
     * names under Gson's default naming.
     */
    @SerializedName("liked")
    private boolean isLiked;
    private boolean is_bookmarked;
    private int access;
    private List<PhotoObject> images;
    private ArrayList<VoteObject> opros;
    private boolean opros_can_vote;
    private ArrayList<ReferenceObject> reference_array;
    private ReferenceObject url_data;
    private StatusObject status;
    private String area;
    private int block;
    private List<String> showPic;
    private String clickPick;
    /**
     * Five addresses of the same advertising background, one per pixel width in the name; any of
     * them is null when the server omits it.
     */
    private String background_640;
    private String background_750;
    private String background_800;
    private String background_1080;
    private String background_1242;
    private ArrayList<CommentObject> comments_array;
    private CommunityMeta community;

    /**
     * The explicit no-argument constructor lets code build a post and fill it through the setters.
     */
    public PostObject() {
    }

    /**
     * Writes the id field inherited from PostObjectBase, which has no setter of its own.
     */
    public void setId(long id) {
        this.id = id;
    }

    public ArrayList<CommentObject> getComments_array() {
        return comments_array;
    }

    public CommunityMeta getCommunity() {
        return community;
    }

    public long getUser_id() {
        return user_id;
    }

    public void setUser_id(long user_id) {
        this.user_id = user_id;
    }

    public UserObject getUser() {
        return user;
    }

    public void setUser(UserObject user) {
        this.user = user;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public String getUrl() {
        return url;
    }

    /**
     * Seconds since the epoch.
     */
    public long getCreated() {
        return created;
    }

    public int getLike_qty() {
        return like_qty;
    }

    public void setLike_qty(int like_qty) {
        this.like_qty = like_qty;
    }

    public int getComment_qty() {
        return comment_qty;
    }

    public void setComment_qty(int comment_qty) {
        this.comment_qty = comment_qty;
    }

    public String getViews_qty() {
        return views_qty;
    }

    public boolean isLiked() {
        return isLiked;
    }

    public void setIsLiked(boolean isLiked) {
        this.isLiked = isLiked;
    }

    public boolean is_bookmarked() {
        return is_bookmarked;
    }

    public void setIs_bookmarked(boolean is_bookmarked) {
        this.is_bookmarked = is_bookmarked;
    }

    /**
     * 2 means the post is open to a limited circle.
     */
    public int getAccess() {
        return access;
    }

    public List<PhotoObject> getImages() {
        return images;
    }

    public ArrayList<VoteObject> getOpros() {
        return opros;
    }

    public void setOpros(ArrayList<VoteObject> opros) {
        this.opros = opros;
    }

    public boolean isOpros_can_vote() {
        return opros_can_vote;
    }

    public void setOpros_can_vote(boolean opros_can_vote) {
        this.opros_can_vote = opros_can_vote;
    }

    public ArrayList<ReferenceObject> getReference_array() {
        return reference_array;
    }

    public ReferenceObject getUrl_data() {
        return url_data;
    }

    public StatusObject getStatus() {
        return status;
    }

    public String getArea() {
        return area;
    }

    public int getBlock() {
        return block;
    }

    /**
     * Pixel addresses to call when the advertising post is shown.
     */
    public List<String> getShowPic() {
        return showPic;
    }

    /**
     * Pixel address to call when the advertising post is tapped.
     */
    public String getClickPick() {
        return clickPick;
    }

    public boolean isAdBranding() {
        // Calling equals on the constant keeps a null type from throwing; for example, type
        // "promo" makes only isAdPromo true.
        return TYPE_BRANDING.equals(type);
    }

    public boolean isAdPromo() {
        return TYPE_PROMO.equals(type);
    }

    public boolean isAdSpec() {
        return TYPE_SPEC.equals(type);
    }

    public String getBackground_640() {
        return background_640;
    }

    public String getBackground_750() {
        return background_750;
    }

    public String getBackground_800() {
        return background_800;
    }

    public String getBackground_1080() {
        return background_1080;
    }

    public String getBackground_1242() {
        return background_1242;
    }

    /** The background of the advertising post for this screen's width (BrandBackgroundHelper picks it). */
    public PhotoObject getAdBackground(Context context) {
        // A new BrandBackgroundHelper is built from the Context on every call, so the choice
        // follows the current screen and nothing is cached on the post.
        return new BrandBackgroundHelper(context).getAdBackground(this);
    }
}
