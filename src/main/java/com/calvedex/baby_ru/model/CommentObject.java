/*
 * Models one comment as Gson reads it from JSON, on top of the fields of the post base type it
 * extends. Most members are plain getters and setters over the annotated fields. isType lets
 * callers check the server's type string against "comment" before treating data as a comment.
 * getText_array turns the loosely typed text_array into a String array, accepting either a flat
 * array of strings or an array whose first element is itself a list.
 */
package com.calvedex.baby_ru.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;

import org.alrirex.model.UserObject;

public class CommentObject extends PostObjectBase implements Serializable {

    /**
     * isType compares against this with equals, so case and spacing must match exactly.
     */
    private static final String TYPE_COMMENT = "comment";
    @SerializedName("ascendant")
    private AscendantCommentObject ascendantCommentObject;
    @SerializedName("cat_level")
    private int cat_level;
    @SerializedName("item_id")
    private int item_id;
    @SerializedName("item_owner_id")
    private int item_owner_id;
    @SerializedName("parent_id")
    private int parent_id;
    @SerializedName("parent_user_id")
    private int parent_user_id;
    @SerializedName("timestamp")
    private long timestamp;
    @SerializedName("text")
    private String text;
    /**
     * Declared as Object[] because the JSON can hold strings or a nested array here; when the
     * declared type is Object, Gson decodes a nested JSON array as an ArrayList.
     */
    @SerializedName("text_array")
    private Object[] text_array;
    @SerializedName("rating")
    private int rating;
    @SerializedName("user_id")
    private int user_id;
    @SerializedName("user")
    private UserObject user;
    @SerializedName("reference_array")
    private ArrayList<ReferenceObject> reference_array;
    /**
     * The JSON key is "liked", while the accessors are named isLiked and setIsLiked.
     */
    @SerializedName("liked")
    private boolean isLiked;
    @SerializedName("answers_qty")
    private int answers_qty;

    public CommentObject() {
    }

    /**
     * A null type yields false, because equals is called on the constant and not on the argument.
     */
    public static boolean isType(String type) {
        return TYPE_COMMENT.equals(type);
    }

    /**
     * Gson leaves text_array as Object[], and its elements may be plain strings or a nested list.
     * The result has the outer array's length for plain strings, or the nested list's length otherwise,
     * and null is returned if neither shape fits or the array is null.
     */
    public String[] getText_array() {
        try {
            // Copying into String[] throws ArrayStoreException at the first element that is not a
            // String. For example, ["a","b"] gives a two-element result, but [["a","b"]] falls
            // through to the nested-list branch. A null text_array throws NullPointerException on
            // .length and reaches the outer catch instead.
            return Arrays.copyOf(text_array, text_array.length, String[].class);
        } catch (ArrayStoreException ae) {
            try {
                // Reads the first element as a list and copies all of its items.
                return Arrays.copyOf(((ArrayList) text_array[0]).toArray(), ((ArrayList) text_array[0]).size(), String[].class);
            } catch (Exception e) {
                // Any failure here yields null rather than an exception, for example a first
                // element that is not a list, an empty outer array, or a list item that is not a
                // String.
                e.printStackTrace();
                return null;
            }
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    public int getAnswers_qty() {
        return answers_qty;
    }

    public AscendantCommentObject getAscendantCommentObject() {
        return ascendantCommentObject;
    }

    public int getCat_level() {
        return cat_level;
    }

    public int getItem_id() {
        return item_id;
    }

    public int getItem_owner_id() {
        return item_owner_id;
    }

    public int getParent_id() {
        return parent_id;
    }

    public int getParent_user_id() {
        return parent_user_id;
    }

    public int getRating() {
        return rating;
    }

    public ArrayList<ReferenceObject> getReference_array() {
        return reference_array;
    }

    public String getText() {
        return text;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public UserObject getUser() {
        return user;
    }

    public int getUser_id() {
        return user_id;
    }

    public boolean isLiked() {
        return isLiked;
    }

    public void setAnswers_qty(int answers_qty) {
        this.answers_qty = answers_qty;
    }

    public void setIsLiked(boolean isLiked) {
        this.isLiked = isLiked;
    }

    public void setRating(int rating) {
        this.rating = rating;
    }

    public void setText(String text) {
        this.text = text;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public void setUser(UserObject user) {
        this.user = user;
    }

    public void setUser_id(int user_id) {
        this.user_id = user_id;
    }
}
