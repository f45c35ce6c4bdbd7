package com.calvedex.baby_ru.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Base of every list item the server sends: its id and its type (read by the deserializer).
 */
public class PostObjectBase implements Serializable {

    @SerializedName("id")
    protected long id;
    @SerializedName("type")
    protected String type;
    private boolean isAdx;
    private boolean isAdxBig;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getType() {
        return type;
    }

    public boolean isAdx() {
        return isAdx;
    }

    public void setAdx(boolean adx) {
        isAdx = adx;
    }

    public boolean isAdxBig() {
        return isAdxBig;
    }

    public void setAdxBig(boolean adxBig) {
        isAdxBig = adxBig;
    }
}
