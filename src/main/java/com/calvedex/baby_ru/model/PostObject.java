package com.calvedex.baby_ru.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.alrirex.model.UserObject;

/**
 * A post as the server sends it.
 */
public class PostObject extends PostObjectBase implements Serializable {

    @SerializedName("user_id")
    private int user_id;
    @SerializedName("user")
    private UserObject user;
    @SerializedName("title")
    private String title;
    @SerializedName("text")
    private String text;
    @SerializedName("url")
    private String url;
    @SerializedName("created")
    private long created;
    @SerializedName("like_qty")
    private int like_qty;
    @SerializedName("comment_qty")
    private int comment_qty;
    @SerializedName("views_qty")
    private String views_qty;
    @SerializedName("liked")
    private boolean isLiked;
    @SerializedName("is_bookmarked")
    private boolean is_bookmarked;
    @SerializedName("access")
    private int access;
    @SerializedName("images")
    private List<PhotoObject> images;
    @SerializedName("opros")
    private ArrayList<VoteObject> opros;
    @SerializedName("opros_can_vote")
    private boolean opros_can_vote;
    @SerializedName("reference_array")
    private ArrayList<ReferenceObject> reference_array;
    @SerializedName("url_data")
    private ReferenceObject url_data;
    @SerializedName("status")
    private StatusObject status;
    @SerializedName("area")
    private String area;
    @SerializedName("block")
    private int block;
    @SerializedName("comments_array")
    private List<CommentObject> comments_array;
    @SerializedName("background_640")
    private String background_640;
    @SerializedName("background_750")
    private String background_750;
    @SerializedName("background_800")
    private String background_800;
    @SerializedName("background_1080")
    private String background_1080;
    @SerializedName("background_1242")
    private String background_1242;
    @SerializedName("show_pic")
    private List<String> showPic;
    @SerializedName("click_pic")
    private String clickPick;

    public PostObject() {
    }

    public int getAccess() {
        return access;
    }

    public String getArea() {
        return area;
    }

    public int getBlock() {
        return block;
    }

    public int getComment_qty() {
        return comment_qty;
    }

    public long getCreated() {
        return created;
    }

    public List<PhotoObject> getImages() {
        return images;
    }

    public int getLike_qty() {
        return like_qty;
    }

    public ArrayList<VoteObject> getOpros() {
        return opros;
    }

    public ArrayList<ReferenceObject> getReference_array() {
        return reference_array;
    }

    public StatusObject getStatus() {
        return status;
    }

    public String getText() {
        return text;
    }

    public String getTitle() {
        return title;
    }

    public String getUrl() {
        return url;
    }

    public ReferenceObject getUrl_data() {
        return url_data;
    }

    public UserObject getUser() {
        return user;
    }

    public int getUser_id() {
        return user_id;
    }

    public String getViews_qty() {
        return views_qty;
    }

    public boolean isLiked() {
        return isLiked;
    }

    public boolean isOpros_can_vote() {
        return opros_can_vote;
    }

    public boolean is_bookmarked() {
        return is_bookmarked;
    }

    public void setComment_qty(int comment_qty) {
        this.comment_qty = comment_qty;
    }

    public void setIsLiked(boolean isLiked) {
        this.isLiked = isLiked;
    }

    public void setIs_bookmarked(boolean is_bookmarked) {
        this.is_bookmarked = is_bookmarked;
    }

    public void setLike_qty(int like_qty) {
        this.like_qty = like_qty;
    }

    public void setOpros(ArrayList<VoteObject> opros) {
        this.opros = opros;
    }

    public void setOpros_can_vote(boolean opros_can_vote) {
        this.opros_can_vote = opros_can_vote;
    }

    public void setText(String text) {
        this.text = text;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setUser_id(int user_id) {
        this.user_id = user_id;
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

    public List<String> getShowPic() {
        return showPic;
    }

    public String getClickPick() {
        return clickPick;
    }

    /**
     * Ad posts are told apart by their type: a branded post, a promo post and a special project.
     */
    public boolean isAdBranding() {
        return "branding".equals(type);
    }

    public boolean isAdPromo() {
        return "promo".equals(type);
    }

    public boolean isAdSpec() {
        return "specproject".equals(type);
    }
}
