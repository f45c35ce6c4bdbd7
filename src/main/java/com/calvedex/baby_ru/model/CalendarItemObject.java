package com.calvedex.baby_ru.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * A calendar period: its area and block.
 */
public class CalendarItemObject implements Serializable {

    @SerializedName("area")
    private String area;
    @SerializedName("block")
    private int block;

    public String getArea() {
        return area;
    }

    public int getBlock() {
        return block;
    }
}
