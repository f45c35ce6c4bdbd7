package com.calvedex.baby_ru.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * A link inside a text: what it points at (user, post, community, calendar…) and where.
 */
public class ReferenceObject implements Serializable {

    @SerializedName("id")
    private String id;
    @SerializedName("ext_id")
    private String ext_id;
    @SerializedName("type")
    private String type;
    @SerializedName("link")
    private String link;
    @SerializedName("area")
    private String area;
    @SerializedName("block")
    private int block;
    @SerializedName("week")
    private int week;
    @SerializedName("status")
    private int status;

    public String getArea() {
        return area;
    }

    public int getBlock() {
        return block;
    }

    public String getExt_id() {
        return ext_id;
    }

    public String getId() {
        return id;
    }

    public String getLink() {
        return link;
    }

    public int getStatus() {
        return status;
    }

    public String getType() {
        return type;
    }

    public int getWeek() {
        return week;
    }
}
